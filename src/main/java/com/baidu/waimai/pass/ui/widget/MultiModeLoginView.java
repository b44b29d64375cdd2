/*
 * Builds a login screen that shows an app logo and name, an optional version line, and one or two
 * MixLoginView panels stacked in a single FrameLayout. In two-panel mode a pair of tabs switches
 * which panel is visible. Each switch also pushes that panel's LoginSetting custom arguments into
 * PassManager. Host configuration such as target activities, listeners and lifecycle calls is
 * fanned out to every panel that exists. The single-panel constructor leaves the second panel
 * null, which is why each fan-out method checks both panels for null.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.ui.LoginSetting;
import com.baidu.waimai.pass.ui.PassUIManager;
import com.baidu.waimai.pass.ui.R;

public class MultiModeLoginView extends LinearLayout {

    private Context mContext;
    private View mRootView;
    private ImageView mLogoViewIv;
    private TextView mAppNameTv;
    private LinearLayout mLogoLin;

    private TextView mFirstModeTv;

    private TextView mSecondModeTv;

    private MixLoginView mFirstModeLoginView;

    private MixLoginView mSecondModeLoginView;

    private FrameLayout mMixModeContainerFl;

    private LinearLayout mModeChangeTabContainerLin;

    private ScrollView mScrollView;

    private LinearLayout mVersionTextLin;

    private TextView mVersionTextTv;

    /**
     * Settings for each panel; in single-panel mode both stay null, because that constructor hands
     * its setting straight to the panel.
     */
    private LoginSetting mFirstLoginSetting;
    private LoginSetting mSecondLoginSetting;

    /**
     * 双模式登录
     *
     * @throws IllegalArgumentException 任一登录设置为空时
     */
    public MultiModeLoginView(Context context, LoginSetting firstLoginSetting
            , LoginSetting secondLoginSetting, LoginPassMode showMode) throws IllegalArgumentException {
        // The layout is inflated by init before the null checks, so a failing check throws after
        // the view has already been built.
        super(context);
        init(context);
        if (firstLoginSetting == null) {
            throw new IllegalArgumentException("firstLoginSetting为空");
        }
        if (secondLoginSetting == null) {
            throw new IllegalArgumentException("secondLoginSetting为空");
        }
        mFirstLoginSetting = firstLoginSetting;
        mSecondLoginSetting = secondLoginSetting;
        // Both settings are stored first because initMixModeView reads their tab titles and custom
        // arguments.
        initMixModeView(showMode);
    }

    /**
     * 单一模式登录
     *
     * @param firstLoginSetting 给第一种模式
     */
    public MultiModeLoginView(Context context, LoginSetting firstLoginSetting) {
        super(context);
        init(context);
        // The tabs are hidden since there is nothing to switch to; mSecondModeLoginView is not
        // created here and stays null.
        mModeChangeTabContainerLin.setVisibility(GONE);
        mFirstModeLoginView = new MixLoginView(context, firstLoginSetting, LoginPassMode.FIRST_MODE);
        mFirstModeLoginView.setScrollView(mScrollView);
        mMixModeContainerFl.addView(mFirstModeLoginView);
    }

    /**
     * Both panels are added to the same FrameLayout and overlap; selectTab then sets one of them
     * GONE. In this path only the first panel receives the scroll view.
     */
    private void initMixModeView(LoginPassMode showMode) {
        mModeChangeTabContainerLin.setVisibility(VISIBLE);
        mFirstModeTv.setText(mFirstLoginSetting.getTabTitle());
        mSecondModeTv.setText(mSecondLoginSetting.getTabTitle());
        mFirstModeLoginView = new MixLoginView(mContext, mFirstLoginSetting, LoginPassMode.FIRST_MODE);
        mSecondModeLoginView = new MixLoginView(mContext, mSecondLoginSetting, LoginPassMode.SECOND_MODE);
        mMixModeContainerFl.addView(mFirstModeLoginView);
        mMixModeContainerFl.addView(mSecondModeLoginView);
        // Any showMode other than SECOND_MODE, including null, opens on the first tab.
        if (showMode == LoginPassMode.SECOND_MODE) {
            selectTab(mSecondModeTv);
        } else {
            selectTab(mFirstModeTv);
        }
        mFirstModeLoginView.setScrollView(mScrollView);
    }

    private void init(Context context) {
        this.mContext = context;
        this.mRootView = View.inflate(mContext, R.layout.wmpass_layout_multi_mode_login, this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT
                , LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
        // Views must be looked up before listeners and styles are applied, since both steps use
        // them.
        initView();
        initListener();
        initStyle();
    }

    private void initStyle() {
        // setAppName reads the logo id directly from PassUIManager to decide whether the logo row
        // is shown, independent of what setLogo does next.
        setAppName(PassUIManager.getInstance().getAppName());
        setLogo(PassUIManager.getInstance().getAppLogo());
        setAppNameColor(PassUIManager.getInstance().getAppColor());

    }

    private void initView() {
        this.mLogoLin = (LinearLayout) mRootView.findViewById(R.id.ll_logo);
        this.mLogoViewIv = (ImageView) mRootView.findViewById(R.id.iv_logo);
        this.mAppNameTv = (TextView) mRootView.findViewById(R.id.tv_app_name);
        this.mScrollView = (ScrollView) mRootView.findViewById(R.id.sv_login_scroller);
        this.mModeChangeTabContainerLin = (LinearLayout) mRootView.findViewById(R.id.lin_mode_tab_container);
        this.mFirstModeTv = (TextView) mRootView.findViewById(R.id.tv_first_tab);
        this.mSecondModeTv = (TextView) mRootView.findViewById(R.id.tv_second_tab);
        this.mMixModeContainerFl = (FrameLayout) mRootView.findViewById(R.id.lin_mix_mode_view_container);
        this.mVersionTextLin = (LinearLayout) mRootView.findViewById(R.id.lin_version_container);
        this.mVersionTextTv = (TextView) mRootView.findViewById(R.id.tv_version_text);
        // The version row starts hidden, and only setVersionText makes it visible.
        mVersionTextLin.setVisibility(GONE);
    }

    private void initListener() {
        mFirstModeTv.setOnClickListener(mOnChangeModeListener);
        mSecondModeTv.setOnClickListener(mOnChangeModeListener);
    }

    /**
     * Being a field initializer, this listener is assigned before the constructor body runs, so it
     * is already set when init calls initListener.
     */
    private OnClickListener mOnChangeModeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            selectTab(v);
        }
    };

    /**
     * Matches by view id: the second tab's id selects the second panel, and any other view selects
     * the first. The chosen tab takes the app color and the other a fixed grey. The other panel is
     * set GONE, and PassManager's custom args are replaced with the chosen setting's, so
     * PassManager holds the arguments of the panel in view.
     */
    final void selectTab(View view) {
        if (mSecondModeTv.getId() == view.getId()) {
            mSecondModeTv.setTextColor(PassUIManager.getInstance().getAppColor());
            mFirstModeTv.setTextColor(getResources().getColor(R.color.wmpass_666666));
            mFirstModeLoginView.setVisibility(GONE);
            mSecondModeLoginView.setVisibility(VISIBLE);
            PassManager.getInstance().setCustomArgs(mSecondLoginSetting.getCustomArgs());
        } else {
            mFirstModeTv.setTextColor(PassUIManager.getInstance().getAppColor());
            mSecondModeTv.setTextColor(getResources().getColor(R.color.wmpass_666666));
            mFirstModeLoginView.setVisibility(VISIBLE);
            mSecondModeLoginView.setVisibility(GONE);
            PassManager.getInstance().setCustomArgs(mFirstLoginSetting.getCustomArgs());
        }
    }

    /**
     * 设置logo
     *
     * @param resId drawable文件夹下的logo图标id
     */
    public void setLogo(int resId) {
        // Ids of zero or below are ignored, leaving the current image.
        if (resId > 0) {
            mLogoViewIv.setImageResource(resId);
        }
    }

    /**
     * 修改AppName的字体颜色
     */
    public void setAppNameColor(int color) {
        mAppNameTv.setTextColor(color);
    }

    /**
     * 修改App字样
     */
    public void setAppName(String appName) {
        mAppNameTv.setText(appName);
        mAppNameTv.setVisibility(TextUtils.isEmpty(appName) ? GONE : VISIBLE);
        // The logo row is hidden only when the name is empty and the configured logo id is
        // negative. With id 0 and no name the row stays visible, while setLogo has skipped setting
        // the image.
        mLogoLin.setVisibility(TextUtils.isEmpty(appName)
                && PassUIManager.getInstance().getAppLogo() < 0 ? GONE : VISIBLE);
    }

    /**
     * 修改前台版本信息
     */
    public void setVersionText(String versionText) {
        // Empty or null text leaves the row as it was; once shown, this method does not hide it
        // again.
        if (!TextUtils.isEmpty(versionText)) {
            mVersionTextLin.setVisibility(VISIBLE);
            this.mVersionTextTv.setText(versionText);
        }
    }

    /**
     * 设置Logo图标大小
     */
    public void setLogoLayoutParams(int width, int height) {
        // Edits the logo's existing LayoutParams object in place instead of assigning a new one.
        ViewGroup.LayoutParams lp = mLogoViewIv.getLayoutParams();
        lp.height = height;
        lp.width = width;
    }

    /**
     * 配置短信登录界面activity
     */
    public void setSmsLoginActivity(Class<?> smsLoginActivity) {
        // Forwarded to each panel that exists, so in single-panel mode only the first one is
        // configured; the setters below follow the same pattern.
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setSmsLoginActivity(smsLoginActivity);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setSmsLoginActivity(smsLoginActivity);
        }
    }

    /**
     * 配置注册界面activity
     */
    public void setRegisterActivity(Class<?> registerActivity) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setRegisterActivity(registerActivity);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setRegisterActivity(registerActivity);
        }
    }

    /**
     * 配置忘记密码界面activity
     */
    public void setForgetPwdActivity(Class<?> forgetPwdActivity) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setForgetPwdActivity(forgetPwdActivity);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setForgetPwdActivity(forgetPwdActivity);
        }
    }

    /**
     * activity的onPause生命周期中调用
     */
    public void onPause() {
        // Both panels get the lifecycle call, including the hidden one.
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.onPause();
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.onPause();
        }
    }

    /**
     * activity的onResume生命周期中调用
     */
    public void onResume() {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.onResume();
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.onResume();
        }
    }

    /**
     * 为该页面添加【登录|登录】成功监听器
     *
     * @param listener 监听器类
     */
    public void setOnNormalLoginSuccessListener(MixLoginView.OnMultiModeLoginSuccessListener listener) {
        // The same listener instance serves both panels, so this wiring does not tell it which tab
        // completed the login.
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setOnMultiModeLoginSuccessListener(listener);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setOnMultiModeLoginSuccessListener(listener);
        }
    }

    /**
     * 设置弱密码监听
     */
    public void setOnWeakPwdListener(MixLoginView.OnWeakPwdListener listener) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setOnWeakPwdListener(listener);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setOnWeakPwdListener(listener);
        }
    }

    /**
     * 弱密码带手机号监听
     */
    public void setOnWeakPwdWithPhoneListener(MixLoginView.OnWeakPwdWithPhoneListener listener) {
        if (mFirstModeLoginView != null) {
            mFirstModeLoginView.setOnWeakPwdWithPhoneListener(listener);
        }
        if (mSecondModeLoginView != null) {
            mSecondModeLoginView.setOnWeakPwdWithPhoneListener(listener);
        }
    }

    /**
     * 获取Logo图标View
     *
     * @return ImageView
     */
    public ImageView getLogoViewIv() {
        return mLogoViewIv;
    }

    /**
     * 获取AppName文字View
     *
     * @return TextView
     */
    public TextView getAppNameTv() {
        return mAppNameTv;
    }

    /**
     * 获取第一模式标签View
     */
    public TextView getFirstModeTv() {
        return mFirstModeTv;
    }

    /**
     * 获取第二模式标签View
     */
    public TextView getSecondModeTv() {
        return mSecondModeTv;
    }

    /**
     * 获取版本信息View
     *
     * @return TextView
     */
    public TextView getVersionTextTv() {
        return mVersionTextTv;
    }

    /**
     * 获取第一登录布局
     */
    public MixLoginView getFirstModeLoginView() {
        return mFirstModeLoginView;
    }

    /**
     * 获取第二登录布局
     */
    public MixLoginView getSecondModeLoginView() {
        return mSecondModeLoginView;
    }
}
