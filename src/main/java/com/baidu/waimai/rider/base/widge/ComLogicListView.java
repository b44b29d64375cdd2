/*
 * Base list for network-backed pages. It extends LogicListView to fix how responses are parsed:
 * errno, errmsg and data keys, with errno 0 meaning success. It also styles the pull-to-refresh
 * list for pulling both ways and supplies the loading, empty and error views. A loading flag drops
 * refresh calls while one is in flight; showData, onRequestFailed or onRequestCancelled clears it.
 * Subclasses choose the empty message through createTextView.
 */
package com.baidu.waimai.rider.base.widge;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.lbs.uilib.widget.logic.LogicListView;
import com.baidu.lbs.uilib.widget.logic.LogicNetView;
import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.callback.VoidCallback;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.IOException;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * <br><b>描述：</b>ListView视图。集成了loading、error状态
 */
public abstract class ComLogicListView<T> extends LogicListView<T> {

    private Button retryButton;
    /**
     * True from an accepted refresh until the request ends; while it is set, refresh does nothing.
     */
    private boolean loading;
    /**
     * Field initialisers run after super returns and before initRefreshView, so this is non-null
     * when it is attached to the retry button.
     */
    private View.OnClickListener retryClickListener = new LogicListClickListener(this);

    public ComLogicListView(Context context) {
        super(context);
        initRefreshView();
    }

    public ComLogicListView(Context context, AttributeSet attr) {
        super(context, attr);
        initRefreshView();
    }

    @Override
    public void refresh() {
        // A second refresh while one is pending is ignored until showData, a failure or a cancel
        // clears the flag.
        if (loading) {
            return;
        }
        loading = true;

        super.refresh();
    }

    @Override
    public final void showData(List data, boolean hasMore) {
        super.showData(data, hasMore);

        loading = false;
    }

    protected String createTextView() {
        return getContext().getString(R.string.tip_data_empty);
    }

    protected void initRefreshView() {
        if (isInEditMode()) {
            return;
        }
        // retryButton is assigned in createErrorView, so that must already have run before the
        // last line here.
        getListView().getRefreshableView().setPadding(0, 0, 0, 0);
        getListView().getRefreshableView().setClipToPadding(false);
        getListView().getRefreshableView().setSelector(R.drawable.list_item_selector);
        getListView().getRefreshableView().setDivider(new ColorDrawable(AppUtils.getColor2(R.color.transparent)));
        getListView().getRefreshableView().setDividerHeight(AppUtils.dpToPx(0f));
        // BOTH enables pull-down and pull-up.
        getListView().setMode(PullToRefreshBase.Mode.BOTH);
        getListView().getLoadingLayoutProxy().setLoadingDrawable(context.getResources().getDrawable(R.drawable.common_refresh_loading_green));
        retryButton.setOnClickListener(retryClickListener);
    }

    //region handle response

    @Override
    public final LogicNetView.NetParseTypeEnum getParseType() {
        return LogicNetView.NetParseTypeEnum.DATA;
    }

    @Override
    public final String getErrnoKey() {
        return "errno";
    }

    @Override
    public final String getErrmsgKey() {
        return "errmsg";
    }

    @Override
    public final String getDataKey() {
        return "data";
    }

    @Override
    public final boolean isSuccess(int errno) {
        return errno == 0;
    }

    @Override
    public final void onRequestFailed(int errno, String errmsg, Throwable throwable) {
        super.onRequestFailed(errno, errmsg, throwable);

        // Errno 200043 is posted to EventPoster as event 3, with no toast; every other errno shows
        // a toast.
        switch (errno) {
            case 200043:
                // 该错误码交由事件分发处理
                EventPoster.getInstance().post(3);
                break;
            default:
                // Timeouts, refused connections and other I/O errors share one generic network
                // message; any other failure shows the server's errmsg.
                if (throwable instanceof ConnectTimeoutException) {
                    AppUtils.showToast("网络访问出错");
                } else if (throwable instanceof HttpHostConnectException) {
                    AppUtils.showToast("网络访问出错");
                } else if (throwable instanceof IOException) {
                    AppUtils.showToast("网络访问出错");
                } else {
                    AppUtils.showToast(errmsg);
                }
                break;
        }
        // Cleared on every failure path, so a later refresh is accepted.
        loading = false;
    }

    @Override
    public final void onRequestCancelled() {
        super.onRequestCancelled();

        loading = false;
    }

    //endregion

    //region show something

    protected VoidCallback callback;

    public final void setCallback(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public final View createLoadingView() {
        View view = View.inflate(context, R.layout.view_empty_error_loading, null);
        // The loading, empty and error views each turn off clicking and install their own touch
        // listener bound to this view.
        view.setClickable(false);
        view.setOnTouchListener(new LogicListTouchBlocker(this));
        return view;
    }

    @Override
    public final View createEmptyView() {
        View view = View.inflate(context, R.layout.view_empty_error, null);
        TextView textView = (TextView) view.findViewById(R.id.secondary_text);
        // The message comes from createTextView, which subclasses can override; by default it is
        // tip_data_empty.
        textView.setText(createTextView());
        Button button = (Button) view.findViewById(R.id.retry_button);
        textView.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
        view.setClickable(false);
        view.setOnTouchListener(new LogicListTouchBlockerAlt(this));
        return view;
    }

    @Override
    public final View createErrorView() {
        View view = View.inflate(context, R.layout.view_empty_error, null);
        TextView textView = (TextView) view.findViewById(R.id.secondary_text);
        retryButton = (Button) view.findViewById(R.id.retry_button);
        textView.setVisibility(View.VISIBLE);
        // Unlike the empty view, the error view shows its retry button.
        retryButton.setVisibility(View.VISIBLE);
        view.setClickable(false);
        view.setOnTouchListener(new LogicListTouchBlockerSecond(this));
        return view;
    }

    //endregion
}
