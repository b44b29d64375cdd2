/*
 * Provides a base activity whose screen is a shared frame holding a title bar, an empty-state
 * panel with a retry button and a loading overlay, with subclass content added into a title root
 * container. onCreate inflates that frame, looks up the shared views and styles the title bar from
 * overridable hooks: title text, left icon, right text, right-icon color and click listeners.
 * Subclasses must call super.onCreate before inflateContentLayout or any show/hide helper, because
 * those use fields that onCreate sets. The visibility helpers each change one view only, so
 * showing loading does not hide the empty view.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.TitleView;

/**
 * @Description: 基础具有标题栏的Activity,继承该类可简单定制标题文字
 */
public abstract class BaseTitleActivity extends BaseActivity {
    /**
     * 重试按钮
     */
    private Button retryButton;
    /**
     * 空布局
     */
    private ViewGroup emptyView;
    /**
     * 加载view
     */
    private ViewGroup loadingView;
    /**
     * 标题栏
     */
    private TitleView titleView;

    /**
     * Inflated shared frame, installed as the activity's content view in onCreate.
     */
    private ViewGroup rootView;
    /**
     * Container inside rootView that inflateContentLayout adds subclass content to.
     */
    private ViewGroup titleRootView;

    /**
     * Subclass content view; null until inflateContentLayout runs, and it decides whether onCreate
     * searches it or the whole activity for the title bar.
     */
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so setContentView supplies the frame's layout parameters.
        rootView = (ViewGroup) View.inflate(this, R.layout.activity_base_title, null);
        setContentView(rootView);
        titleRootView = (ViewGroup) rootView.findViewById(R.id.title_rootview);
        // 重试按钮设置
        retryButton = (Button) findViewById(R.id.btn_retry);
        // 空view 设置
        emptyView = (ViewGroup) findViewById(R.id.rl_empty_view);
        // 加载中view
        loadingView = (ViewGroup) findViewById(R.id.fl_loading_view);
        // 设置标题栏
        titleView = (TitleView) ((contentView != null) ? contentView.findViewById(R.id.title_view) : super.findViewById(R.id.title_view));
        titleView.setBackgroundColor(AppUtils.getColor2(R.color.white));
        titleView.setTitle(getTitleText());
        titleView.getTitleText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.getTitleText().setTextColor(AppUtils.getColor2(R.color.black));
        titleView.getRightButton().getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        titleView.setIconColor(AppUtils.getColor2(R.color.black));
        // A subclass returning a positive color resource tints the right icon; the default of -1
        // falls back to black.
        if (getTitleColorRes() > 0) {
            titleView.setRightIcon(AppUtils.getColor2(getTitleColorRes()));
        } else {
            titleView.setRightIcon(AppUtils.getColor2(R.color.black));
        }
        if (!AppUtils.isEmptyText((CharSequence) "")) {// 首先显示左标题
            titleView.setLeftText("");
        } else if (getLeftIconRes() >= 0) {
            // A non-negative resource id becomes the left badge; the default is the left-arrow
            // drawable, so an override must return a negative value to show no badge.
            titleView.setLeftBadge(getLeftIconRes());
        }
        // The right text is set only when the subclass returns non-empty text; the default empty
        // string leaves the right button's text unchanged.
        if (!AppUtils.isEmptyText((CharSequence) getRightTitle())) {// 如果有需要：设置右标题
            titleView.setRightText(getRightTitle());
        }
        // 设置左键单击
        titleView.setLeftClickListener(getLeftClickListener());
        // 设置右键单击
        titleView.setRightClickListener(getRightClickListener());
    }

    /**
     * 显示空布局
     */
    protected final void showEmptyView() {
        // Shows the retry button together with the panel; hideEmptyView changes only the panel,
        // not the button's own visibility.
        retryButton.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏空view
     */
    protected final void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }


    /**
     * 显示/隐藏加载中view
     */
    protected final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    protected final void hideLoading() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 增加retry 事件
     */
    protected final void setRetryListener(View.OnClickListener retryLister) {
        retryButton.setOnClickListener(retryLister);
    }

    /**
     * Inflates the subclass layout, adds it to the title root so it fills its parent, then binds
     * this activity's annotated fields against it; titleRootView is set in onCreate, so this must
     * come after super.onCreate.
     */
    protected final void inflateContentLayout(int resId) {
        contentView = View.inflate(this, resId, null);
        titleRootView.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, contentView);
        ButterKnife.bind(this, contentView);
    }

    public final TitleView getTitleView() {
        return titleView;
    }

    /**
     * 获取标题栏title
     */
    protected abstract String getTitleText();

    /**
     * Default left icon; an override returning a negative value means no badge is set.
     */
    protected int getLeftIconRes() {
        return R.drawable.orderlist_arrow_left;
    }

    protected String getRightTitle() {
        return "";
    }

    /**
     * The default left action is the inherited backClickListener.
     */
    protected View.OnClickListener getLeftClickListener() {
        return backClickListener;
    }

    /**
     * Null by default, so the right button gets no click handler unless a subclass overrides this.
     */
    protected View.OnClickListener getRightClickListener() {
        return null;
    }

    /**
     * Replaces the icon tint applied in onCreate; calling this before onCreate has run throws,
     * because titleView is not yet set.
     */
    protected final void setTitleColorRed() {
        titleView.setRightIcon(AppUtils.getColor2(R.color.red));
    }

    /**
     * -1 means no custom color; see the positive check in onCreate.
     */
    protected int getTitleColorRes() {
        return -1;
    }

    protected final void hideRightView() {
        // INVISIBLE hides the right button but keeps its layout space.
        titleView.getRightButton().setVisibility(View.INVISIBLE);
    }
}
