/*
 * Shows one bill's detail: its sign-prefixed amount, whether it is an order, and a form list.
 * onCreate reads the trade code from the "id" extra, attaches the list adapter and an error-view
 * retry listener, then calls loadDetail. loadDetail starts the network request with
 * FinanceDetailCallBack; showDetail renders whatever detailModel holds, so detailModel must be set
 * before it is called.
 */
package com.baidu.waimai.balance.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.R;
import com.baidu.waimai.balance.ui.adapter.FinanceDetailAdapter;
import com.baidu.waimai.balance.ui.model.FinanceDetailListModel;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.NoScrollListView;

/**
 * 账单详情
 */
public class FinanceDetailActivity extends BaseTitleActivity {

	TextView tradeTypeView;
	TextView amountView; // 账单金额
	NoScrollListView detailListView; // 交易详情列表
	/**
	 * Read by showDetail; it stays null until set from outside onCreate, and null makes showDetail
	 * show a failure toast.
	 */
	FinanceDetailListModel detailModel; // 账单详情
	FinanceDetailAdapter detailAdapter;
	/**
	 * Trade code taken from the "id" extra; TradeItemClickListener fills this extra from the
	 * tapped item's trade code.
	 */
	private String tradeId; // 交易码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initContentView(R.layout.activity_finance_detail);

		tradeTypeView = (TextView) $(R.id.tv_trade_type);
		amountView = (TextView) $(R.id.tv_amount);
		detailListView = (NoScrollListView) $(R.id.lv_detail);

		if (getIntent() != null) {
			tradeId = getIntent().getStringExtra("id");
		}

		detailAdapter = new FinanceDetailAdapter(this);
		detailListView.setAdapter(detailAdapter);
		// The retry listener gets this activity, so tapping the error view can run the load again.
		setErrorViewClick(new FinanceDetailRefreshClickListener(this));
		loadDetail();
	}

	final void loadDetail() {
		// With no trade code there is nothing to ask for, so only a toast is shown and no loading
		// dialog is opened.
		if (AppUtils.isEmptyText(tradeId)) {
			AppUtils.showToast("获取账单详情失败，请重试");
		} else {
			showLoadingDialog();
			getNetInterface().getTradeDetail(tradeId, new FinanceDetailCallBack(this, this));
		}
	}

	/**
	 * 显示已加载的账单详情
	 */
	void showDetail() {
		if (detailModel == null) {
			AppUtils.showToast("获取账单详情失败");
		} else {
			hideErrorView();
			// Defaults used when the bill is neither income nor outcome: empty text in the default
			// colour.
			String amountText = "";
			int amountColor = AppUtils.getColor(R.color.amount_default);
			if (detailModel.isIncome()) {
				amountColor = AppUtils.getColor(R.color.amount_highlight);
				// An income amount of "12.00" is shown highlighted as "+ 12.00"; an outcome is
				// shown as "- 12.00".
				amountText = "+ " + detailModel.getAmount();
			} else if (detailModel.isOutcome()) {
				amountColor = AppUtils.getColor(R.color.amount_highlight);
				amountText = "- " + detailModel.getAmount();
			}
			AppUtils.setVisible(tradeTypeView, detailModel.isOrder());
			amountView.setText(amountText);
			amountView.setTextColor(amountColor);
			detailAdapter.setData(detailModel.getForm());
			// Scrolls the detail list back to its first row after new data is set.
			detailListView.setSelection(0);
		}
	}

	@Override
	protected String getTitleName() {
		return "账单详情";
	}

	@Override
	protected String getLogTag() {
		return "FinanceDetailActivity";
	}
}
