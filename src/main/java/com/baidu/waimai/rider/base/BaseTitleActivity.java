/*
 * Builds the screen in code as a vertical LinearLayout with a TitleView on top and a FrameLayout
 * filling the rest. The hidden error view sits in that frame, and subclasses add their content
 * beneath it through initContentView. The title bar is filled from the overridable getters while
 * onCreate runs, and the subclass's own onCreate code runs only after that. Those getters must
 * therefore not rely on fields the subclass sets in its onCreate.
 */
package com.baidu.waimai.rider.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.TitleView;

/**
 * A BaseActivity with the title bar (TitleView) above the content, and an error view with a retry
 * button laid over the content.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    private TitleView mTitleView;
    private FrameLayout mContentFrame;
    private View mErrorView;

    protected abstract String getTitleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TitleView(this);
        root.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mContentFrame = new FrameLayout(this);
        // Height 0 with weight 1 gives the frame all the height left below the title bar.
        root.addView(mContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mErrorView = View.inflate(this, R.layout.view_empty_error, null);
        mErrorView.setVisibility(View.GONE);
        // The error view is added first and content is later inserted at index 0, below it. A
        // visible error view therefore covers the content.
        mContentFrame.addView(mErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        mTitleView.setTitle(getTitleName());
        // Empty text (the default "") leaves the TitleView's left text untouched.
        if (!AppUtils.isEmptyText(getLeftTitleText())) {
            mTitleView.setLeftText(getLeftTitleText());
        }
        // An override returning 0 or less skips setting an icon; the default is the back arrow.
        if (getLeftIconResId() > 0) {
            mTitleView.setLeftIconResource(getLeftIconResId());
        }
        if (!AppUtils.isEmptyText(getRightTitleText())) {
            mTitleView.setRightText(getRightTitleText());
        }
        // Both listeners are set unconditionally, so the right side gets null unless
        // getRightClickListener is overridden.
        mTitleView.setLeftClickListener(getLeftClickListener());
        mTitleView.setRightClickListener(getRightClickListener());
    }

    protected void initContentView(int layoutResId) {
        initContentView(View.inflate(this, layoutResId, null));
    }

    /**
     * mContentFrame exists only after onCreate, so this must be called after super.onCreate. Each
     * call inserts at index 0, beneath views added earlier.
     */
    protected void initContentView(View view) {
        mContentFrame.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TitleView getTitleView() {
        return mTitleView;
    }

    protected int getLeftIconResId() {
        return R.drawable.ic_title_back;
    }

    protected String getLeftTitleText() {
        return "";
    }

    protected String getRightTitleText() {
        return "";
    }

    protected View.OnClickListener getLeftClickListener() {
        return new ActivityFinishClickListener(this);
    }

    protected View.OnClickListener getRightClickListener() {
        return null;
    }

    public void showErrorView() {
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    public void setErrorViewClick(View.OnClickListener listener) {
        // The button is looked up on each call, so view_empty_error must contain retry_button.
        mErrorView.findViewById(R.id.retry_button).setOnClickListener(listener);
    }
}
