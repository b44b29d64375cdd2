/*
 * Shows the status history of one order, identified by the order_id intent extra, as a vertical
 * list that refreshes on pull-down. onCreate sets up the list and installs an adapter over an
 * empty feedList through refreshFeedList. It then calls loadOrderStatus, which shows the empty
 * page with a retry button when offline, or asks the business manager for the feed. bindFeedItem
 * fills each row: because rows are reused, it first puts back colours, copy visibility and
 * listeners that an earlier bind may have changed. It then applies the state for this position and
 * model.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.adapter.OrderStatusBaseAdapter;
import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;
import com.baidu.waimai.instadelivery.model.OrderStatusModel.OrderFeedFlowModel;
import com.baidu.waimai.logisticslib.view.recyclerview.ComLogicRecyclerView;
import com.baidu.waimai.logisticslib.view.recyclerview.PullToRefreshRecyclerView;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态流转页
 */
public class OrderStatusActivity extends BaseActivity {

    /**
     * 电话
     */
    String servicePhone;

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * The list handed to the adapter. refreshFeedList creates it only when it is null, so later
     * calls keep the same list.
     */
    List<OrderFeedFlowModel> feedList;
    private OrderStatusBaseAdapter<OrderFeedFlowModel> feedAdapter;

    /**
     * bindFeedItem treats position itemCount - 1 as the last row and hides its connecting line
     * there.
     */
    int itemCount;
    private ComLogicRecyclerView recyclerView;

    @Bind(R.id.prl_order_status_feed)
    PullToRefreshRecyclerView mPullRefreshView;
    @Bind(R.id.btn_retry)
    Button mBtnRetry;
    @Bind(R.id.common_empty)
    RelativeLayout mEmptyPager;

    void showEmptyPager() {
        AppUtils.show(mEmptyPager);
    }

    void hideEmptyPager() {
        AppUtils.hide(mEmptyPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status_list);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            this.orderId = getIntent().getStringExtra("order_id");
        }

        // The pull view wraps the ComLogicRecyclerView, and the list is configured through that
        // inner view.
        recyclerView = (ComLogicRecyclerView) mPullRefreshView.getRefreshableView();
        recyclerView.setVerticalScrollBarEnabled(false);
        mPullRefreshView.setFadingEdgeLength(0);
        // 禁止上拉刷新
        mPullRefreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The pull-down header gets empty labels and no loading image.
        mPullRefreshView.getLoadingLayoutProxy(true, false).setPullLabel("");
        mPullRefreshView.getLoadingLayoutProxy(true, false).setRefreshingLabel("");
        mPullRefreshView.getLoadingLayoutProxy(true, false).setReleaseLabel("");
        mPullRefreshView.getLoadingLayoutProxy(true, false).setLoadingDrawable(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // An adapter is installed before loading, so the list has one while the request is pending
        // or when the device is offline.
        refreshFeedList();

        mPullRefreshView.setOnRefreshListener(new OrderStatusPullRefreshListener(this));
        loadOrderStatus();
    }

    /**
     * 加载订单状态流，无网络时显示重试页
     */
    final void loadOrderStatus() {
        // When offline, a toast, the empty page and the retry button are shown, the retry button
        // gets a listener, and no request is made.
        if (!AppUtils.isNetworkAvailable()) {
            AppUtils.showToast("暂无网络");
            AppUtils.show(mEmptyPager);
            AppUtils.show((View) mBtnRetry);
            mBtnRetry.setOnClickListener(new OrderStatusRefreshClickListener(this));
        }
        else {
            AppUtils.hide(mEmptyPager);
            // When online, the empty page is hidden first, then the feed for orderId is requested
            // and the result goes to OrderStatusCallback.
            getBusinessManagerSafe().getOrderFeedFlow(orderId,
                    new OrderStatusCallback(OrderStatusActivity.this, this));
        }
    }

    final void refreshFeedList() {
        if (feedList == null) {
            feedList = new ArrayList<OrderFeedFlowModel>();
        }
        // Each call makes a new adapter over the same feedList and sets it on the list.
        // onRefreshComplete then ends any pull-to-refresh in progress.
        feedAdapter = new OrderFeedFlowAdapter(OrderStatusActivity.this, self, feedList);
        recyclerView.setAdapter(feedAdapter);
        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
            mPullRefreshView.onRefreshComplete();
        }
    }

    @OnClick(R.id.iv_back)
    void returnBack() {
        finish();
    }

    @OnClick(R.id.iv_call)
    void phoneCall() {
        // Does nothing while servicePhone is null; otherwise a call dialog offers that number.
        if (servicePhone != null) {
            Dialogs.showCallDialog(self, "客服电话?", servicePhone);
        }
    }

    /**
     * 绑定单条状态流数据，第一条高亮显示
     */
    void bindFeedItem(ItemViewHolder holder, OrderFeedFlowModel model, int position) {
        TextView statusView = (TextView) holder.findView(R.id.tv_order_status);
        TextView timeView = (TextView) holder.findView(R.id.tv_order_time);
        TextView riderView = (TextView) holder.findView(R.id.tv_rider);
        TextView telView = (TextView) holder.findView(R.id.tv_tel_num);
        TextView copyView = (TextView) holder.findView(R.id.tv_copy);
        RelativeLayout copyLayout = (RelativeLayout) holder.findView(R.id.rl_copy);
        ImageView statusIcon = (ImageView) holder.findView(R.id.iv_order_status);
        View verticalLine = holder.findView(R.id.v_vertical_line);
        // A null model leaves the row untouched.
        if (model != null) {
            statusView.setText(model.getAction_name());
            timeView.setText(model.getAction_time());
            riderView.setText(model.getAction_desc().getName());
            telView.setText(model.getAction_desc().getContent());
            String type = model.getAction_desc().getType();
            String icon = model.getIcon();
            // Rows are reused, so the default text colours are put back first, before position 0
            // or type "3" may turn them red.
            restoreTextColor(statusView);
            restoreTextColor(timeView);
            restoreTextColor(telView);
            // On first bind, the copy label's visibility is stored in its tv_copy tag; each later
            // bind restores it, before type "1" may make the label visible.
            Object copyVisibility = copyView.getTag(R.id.tv_copy);
            if (copyVisibility == null) {
                copyView.setTag(R.id.tv_copy, copyView.getVisibility());
            } else {
                copyView.setVisibility((Integer) copyVisibility);
            }
            // Listeners left by an earlier model are removed, so only this model's type can add
            // one.
            copyLayout.setOnClickListener(null);
            copyLayout.setClickable(false);
            telView.setOnClickListener(null);
            telView.setClickable(false);
            // With itemCount 4, position 3 hides the connecting line and positions 0 to 2 show it.
            if (position == itemCount - 1) {
                verticalLine.setVisibility(View.INVISIBLE);
            } else {
                verticalLine.setVisibility(View.VISIBLE);
            }
            boolean isLatest;
            // Position 0 is the latest entry: its status and time turn red, and the icon switch
            // below uses the red variant for it.
            if (position == 0) {
                statusView.setTextColor(getResources().getColor(R.color.red_ff2d4b));
                timeView.setTextColor(getResources().getColor(R.color.red_ff2d4b));
                isLatest = true;
            } else {
                isLatest = false;
            }
            // Type "1" shows the copy label, gives the copy area a listener and greys the phone
            // text. Type "2" makes the phone text call its content when tapped. Type "3" turns the
            // phone text red. Other values keep the defaults just restored.
            switch (type) {
                case "1":
                    copyView.setVisibility(View.VISIBLE);
                    copyLayout.setOnClickListener(new OrderFeedCopyClickListener(this, model));
                    telView.setClickable(false);
                    telView.setTextColor(getResources().getColor(R.color.black_99));
                    break;
                case "2": {
                    String content = model.getAction_desc().getContent();
                    telView.setOnClickListener(new OrderStatusCallPhoneClickListener(this, content));
                    break;
                }
                case "3":
                    telView.setTextColor(getResources().getColor(R.color.red_ff2d4b));
                    break;
                default:
                    break;
            }
            // Icons "1" to "4" pick the user, rider, money or system-cancel image, in red for the
            // latest row. Any other value leaves the image unchanged, so it may still show an
            // image from an earlier bind.
            switch (icon) {
                case "1":
                    if (isLatest) {
                        statusIcon.setImageResource(R.drawable.user_red);
                        break;
                    }
                    statusIcon.setImageResource(R.drawable.user);
                    break;
                case "2":
                    if (isLatest) {
                        statusIcon.setImageResource(R.drawable.rider_red);
                        break;
                    }
                    statusIcon.setImageResource(R.drawable.rider);
                    break;
                case "3":
                    if (isLatest) {
                        statusIcon.setImageResource(R.drawable.money_red);
                        break;
                    }
                    statusIcon.setImageResource(R.drawable.money_black_bg);
                    break;
                case "4":
                    if (isLatest) {
                        statusIcon.setImageResource(R.drawable.system_cancel_red);
                        break;
                    }
                    statusIcon.setImageResource(R.drawable.system_cancel);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Keeps the layout's own text colours on first bind and puts them back on later binds.
     */
    private void restoreTextColor(TextView view) {
        // The tv_order_status id serves only as a tag key here; each TextView keeps its own saved
        // ColorStateList under it.
        Object saved = view.getTag(R.id.tv_order_status);
        if (saved == null) {
            view.setTag(R.id.tv_order_status, view.getTextColors());
        } else {
            view.setTextColor((ColorStateList) saved);
        }
    }

}
