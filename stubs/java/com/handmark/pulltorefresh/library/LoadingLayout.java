// Part of the Android-PullToRefresh stand-in: the header/footer row, a line of text (with the loading icon) telling the
// pull's state; its height follows the pull.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

final class LoadingLayout extends TextView implements ILoadingLayout {
    private CharSequence pullLabel = "下拉刷新";
    private CharSequence releaseLabel = "松开刷新";
    private CharSequence refreshingLabel = "正在载入...";
    private PullToRefreshBase.State state = PullToRefreshBase.State.RESET;

    LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setHeight(0);
    }

    void show(PullToRefreshBase.State state) {
        this.state = state;
        switch (state) {
            case PULL_TO_REFRESH:
                setText(pullLabel);
                break;
            case RELEASE_TO_REFRESH:
                setText(releaseLabel);
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                setText(refreshingLabel);
                break;
            default:
                setText("");
                break;
        }
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        // The icon sits still beside the text here; the library shows it in its own image view and
        // turns it while pulling and refreshing.
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void setPullLabel(CharSequence label) {
        pullLabel = label;
        show(state);
    }

    @Override
    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
        show(state);
    }

    @Override
    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
        show(state);
    }
}
