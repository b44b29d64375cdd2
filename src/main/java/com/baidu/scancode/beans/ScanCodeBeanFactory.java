/*
 * A lazily created singleton turns scan-code bean ids into new bean instances. Each instance is
 * registered with BeanManager under the caller's module name, so it can later be removed with that
 * module. An id without a case yields null, and nothing is registered.
 */
package com.baidu.scancode.beans;

import android.content.Context;

import com.baidu.wallet.core.beans.BaseBean;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.beans.IBeanFactory;

/**
 * 扫码Bean工厂类
 *
 */
public final class ScanCodeBeanFactory implements IBeanFactory {
    private static ScanCodeBeanFactory instance = null;

    /**
     * Ids run consecutively from 53249 to 53256. Some select a bean class in getBean, while
     * CREATE_FIRST_SCAN_CODE is passed as a bean id through setBeanParams.
     */
    public static final int OPEN_SCAN_CODE = 53249; // 开通二维码支付

    public static final int GET_PAY_TYPE_INFO_CODE = 53250; // 查询支付界面信息bean

    public static final int SCAN_CODE_PAY = 53251; // 二维码支付请求bean

    public static final int QUERY_SCAN_CODE_RESULT = 53252; // 订单查询

    public static final int CREATE_FIRST_SCAN_CODE = 53253; // 首次创建返回支付码

    public static final int CREATE_SCAN_CODE_ONLINE_AUTO = 53254; // 二维码在线自动创建

    public static final int GET_KEY_AND_BFB_ID = 53255; // 获取动态key和百付宝id

    public static final int CREATE_SCAN_CODE_ONLINE_MANPOWER = 53256; // 二维码在线人为创建

    private ScanCodeBeanFactory() {
    }

    /**
     * Synchronized so that concurrent first calls still produce a single instance.
     */
    public static synchronized ScanCodeBeanFactory getInstance() {
        if (instance == null) {
            instance = new ScanCodeBeanFactory();
        }
        return instance;
    }

    @Override
    public final BaseBean getBean(Context context, int beanId, String module) {
        BaseBean baseBean = null;
        switch (beanId) {

            case OPEN_SCAN_CODE:
                baseBean = new OpenScanCodeBean(context);
                break;

            case GET_PAY_TYPE_INFO_CODE:
                baseBean = new GetPayTypeInfoBean(context);
                break;

            case SCAN_CODE_PAY:
                baseBean = new ScanCodePayBean(context);
                break;

            case QUERY_SCAN_CODE_RESULT:
                baseBean = new QueryScanCodeResultBean(context);
                break;

            case GET_KEY_AND_BFB_ID:
                baseBean = new KeyAndBfbIdBean(context);
                break;
            default:
                break;
        }
        if (baseBean != null) {
            // Registration ties the bean to module, so BeanManager.removeAllBeans(module) can
            // release it later.
            BeanManager.getInstance().addBean(module, baseBean);
        }
        return baseBean;
    }
}
