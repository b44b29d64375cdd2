/*
 * Keeps one process-wide instance that requests an A/B experiment assignment through GetABTestBean
 * and saves the returned Android group with BasicStoreTools. The two experiment checks later read
 * that saved ID back and compare it with fixed experiment names. The success callback uses the
 * bean and context set in getABTest. The instance also holds an A/B cookie in memory with an
 * absolute expiry.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;

import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.StringUtils;

public final class ABTestUtil implements IBeanResponseCallback {
    
    private static ABTestUtil instance = new ABTestUtil();
    
    private GetABTestBean abTestBean;
    
    private Context context;
    private String abCookie = "";
    private long abCookieExpireTime = 0; // absolute time in milliseconds
    public static final String COOKIE_NAME = "AB_EXPERIMENT";

    private ABTestUtil() {

    }
    
    public static ABTestUtil getInstance() {
        return instance;
    }
    
    public void getABTest(Context context){
        abTestBean = new GetABTestBean(context);
        abTestBean.setResponseCallback(this);
        abTestBean.execBean();
        this.context = context;
    }

    @Override
    public void onBeanExecSuccess(int resultId, Object obj, String tips) {
        // Results from other beans that reach this callback are ignored by comparing bean IDs.
        if (resultId == abTestBean.getBeanId()){
            GetABTestResponse response = (GetABTestResponse)obj;
            BasicStoreTools.getInstance().setExperimentID(context, response.group_android);
        }
    }

    @Override
    public void onBeanExecFailure(int resultId, int errCode, String failMsg) {
    }
    
    public final String getABCookie() {
        // An expiry of zero means no lifetime was ever set, so the cookie never lapses. A past
        // expiry clears the cookie, so later reads also return empty.
        if (this.abCookieExpireTime > 0 && this.abCookieExpireTime < System.currentTimeMillis()) {
            // 已经过期
            this.abCookie = "";
        }
        return this.abCookie;
    }

    public final void setABCookie(String abCookie, String expiredTime) {
        // A null cookie leaves both the cookie and its expiry unchanged.
        if (abCookie != null) {
            this.abCookie = abCookie;
            // expiredTime counts seconds from now, so "3600" puts the expiry one hour ahead.
            this.abCookieExpireTime = System.currentTimeMillis() + StringUtils.parseLong(expiredTime) * 1000L;
        }
    }
    
    public boolean doAutoFillPhone(Context context) {
        String experimentId = BasicStoreTools.getInstance().getExperimentID(context);
        // Only an exact match of the stored ID switches the experiment on; a missing ID gives
        // false.
        return "201506_autoPhoneNum".equals(experimentId);
    }
    
    public boolean doPayBtnExperiment(Context context) {
        String experimentId = BasicStoreTools.getInstance().getExperimentID(context);
        return "201506_noPayBtn".equals(experimentId);
    }
}
