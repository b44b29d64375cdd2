/*
 * Shows the cancellation terms for one order and submits the cancellation. onCreate binds the
 * views, reads the order id from the intent and starts loadData. When offline, loadData shows the
 * empty view; otherwise it requests the cancel detail with a callback. showCancelDetail then
 * stores the detail, turns the reason strings into dialog items and fills the labels. The reason
 * dialog's listener and cancel share selectedReason, and cancel reads cancelDetail, so submitting
 * needs the detail to have been loaded first.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.OrderCanceledDetailModel;
import com.baidu.waimai.instadelivery.widge.QuickDelWithEditIvView;
import com.baidu.waimai.rider.base.model.DialogItemModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderCanceledDetailActivity extends BaseTitleActivity {

    @Bind(R.id.tv_submit)
    TextView mTvSubmit;

    @Bind(R.id.tv_cancel_type)
    TextView mTvCancelType;

    @Bind(R.id.tv_kefu_cancel)
    TextView mTvKefuCancel;

    @Bind(R.id.tv_chargeback_instruc)
    TextView mTvChargeBckInstruc;

    @Bind(R.id.tv_select)
    TextView mTvSelect;

    @Bind(R.id.rl_cancel_reason)
    RelativeLayout mRlCancelReason;

    @Bind(R.id.et_cancel_reason)
    QuickDelWithEditIvView mEtOtherReason;

    @Bind(R.id.iv_edit)
    ImageView mIvEdit;

    @Bind(R.id.rl_charge_message)
    RelativeLayout mRlChargeMessage;

    String kefuPhone;
    List<String> reasonList;
    List<DialogItemModel> reasonItems;
    DialogItemModel selectedReason;
    String orderId;
    OrderCanceledDetailModel cancelDetail;

    //取消详情加载完成后刷新界面
    static void showCancelDetail(OrderCanceledDetailActivity activity, OrderCanceledDetailModel detail) {
        activity.cancelDetail = detail;
        activity.reasonList = activity.cancelDetail.getReason_list();
        if (activity.reasonList != null && activity.reasonList.size() > 0) {
            List<String> reasons = activity.reasonList;
            List<DialogItemModel> items;
            if (reasons == null) {
                items = null;
            } else {
                items = new ArrayList<>();
                for (int i = 0; i < reasons.size(); i++) {
                    items.add(new DialogItemModel(String.valueOf(i), reasons.get(i), false));
                }
            }
            activity.reasonItems = items;
        }
        // A null or empty charge message hides the whole charge row rather than showing a blank
        // label.
        if (activity.cancelDetail.getCharge_message() != null && !"".equals(activity.cancelDetail.getCharge_message())) {
            activity.mTvChargeBckInstruc.setText(activity.cancelDetail.getCharge_message());
        } else {
            activity.mRlChargeMessage.setVisibility(View.GONE);
        }
        // kefuPhone is only assigned here, so the call dialog gets null if it is opened before the
        // detail has arrived.
        activity.kefuPhone = activity.cancelDetail.getKefu_phone();
        activity.mTvCancelType.setText(activity.cancelDetail.getKefu_cancel_message());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_order_canceled_detail);
        ButterKnife.bind(self);

        // orderId stays null when there is no intent or no "order_id" extra, and that null is then
        // passed to both the detail request and the cancel request.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("order_id");
        }

        loadData();

        //设置空白页重试按钮监听
        setRetryListener(new OrderCanceledRetryClickListener(this));
    }

    @Override
    protected final String getTitleText() {
        return "取消订单";
    }

    //加载数据
    final void loadData() {
        // Loading is shown first. When the network is unavailable, it is hidden again at once and
        // the empty view appears; its retry listener is registered in onCreate right after this
        // call. Otherwise the request runs with an OrderCanceledDetailCallback that holds this
        // activity.
        showLoading();
        if (!AppUtils.isNetworkAvailable()) {
            AppUtils.showToast("暂无网络");
            hideLoading();
            showEmptyView();
        } else {
            getBusinessManagerSafe()
                    .getOrderCancelDetail(orderId, new OrderCanceledDetailCallback(this, this));
        }
    }

    //拨打客服电话取消
    @OnClick(R.id.tv_kefu_cancel)
    void kefuCancel() {
        Dialogs.showCallDialog(self, "客服电话?", kefuPhone);
    }

    //选择取消原因
    @OnClick(R.id.tv_select)
    void cancelReasonSelect() {

        Dialogs.showSingleChoiceDialog(self, reasonItems,
                new OrderCancelReasonSelectListener(this));
    }

    //点击了提交取消订单，判断原因是否正常，其他原因是否为空
    @OnClick(R.id.tv_submit)
    void cancel() {

        // The checks run in order. No reason picked, or the picked item no longer selected, gives
        // the choose-a-reason toast. The "其它" reason with an empty text field gives the
        // explain-the-reason toast. Only after both checks does the request go out, carrying the
        // reason value, the free text and the charge from the loaded detail.
        String otherReasonText = mEtOtherReason.getText();
        if (selectedReason == null || !selectedReason.isSelected()) {
            ToastHelper.getInstance().showShort("请选择取消原因");
        } else if ("其它".equals(selectedReason.getValue()) && "".equals(otherReasonText)) {
            ToastHelper.getInstance().showShort("请补充说明原因");
        } else {
            getBusinessManagerSafe().cancelOrder(orderId, selectedReason.getValue(),
                    mEtOtherReason.getText() + "", cancelDetail.getCancel_charge(),
                    new OrderCancelCallback(this, this));
        }
    }
}
