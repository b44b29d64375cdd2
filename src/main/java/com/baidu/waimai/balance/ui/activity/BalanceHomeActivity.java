/*
 * Shows the balance account and a paged list of finance records, and routes to withdrawal,
 * recharge, bank-card binding and identity validation. onCreate takes a BalanceInfoModel from the
 * "balance_model" extra; with one, the balance is shown and the list is requested at once, and
 * without one only loadBalanceInfo runs and its callback, given this activity, takes over. Each
 * list query is built from shared state: filterApplied with the month text, the show-all check
 * box, and the pager's page and size. The month picker's wheels are built from the loaded
 * financeList, and onResume swaps in the balance model held by UserInfoStore whenever it is set.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.balance.ui.adapter.FinanceAdapter;
import com.baidu.waimai.balance.ui.model.FinanceItemModel;
import com.baidu.waimai.balance.ui.model.FinanceListModel;
import com.baidu.waimai.balance.ui.model.WheelItemModel;
import com.baidu.waimai.balance.ui.widge.WheelPicker;
import com.baidu.waimai.rider.base.BaseActivity;
import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.ViewUtils;
import com.baidu.waimai.rider.base.helper.PageLoader;
import com.baidu.waimai.rider.base.widge.ComLoadingListViewPull;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BalanceHomeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected String getLogTag() {
        return "BalanceHomeActivity";
    }

    private TextView titleView;
    private TextView bindCardButton;

    private TextView backButton;
    ComLoadingListViewPull listView;
    LinearLayout emptyLayout;
    RelativeLayout listParent;
    TextView availableBalanceView;
    private TextView withdrawLabelView;
    private TextView withdrawAmountLabel;
    LinearLayout loadingLayout;
    private RelativeLayout monthSelectLayout;
    private CheckBox showAllCheckBox;
    LinearLayout headerLayout;
    /**
     * Header height in dp, converted with dpToPx for the collapse animation and for the empty
     * view's bottom padding.
     */
    int headerHeight = 170;
    LinearLayout summaryLayout;
    /**
     * Stays false until setupHeaderLayout runs, so until then every onFinanceListLoaded adds
     * another global layout listener to listParent.
     */
    boolean layoutDone = false;
    /**
     * Only read in this class, by animateHeader, which animates only when the requested state
     * differs from this flag.
     */
    boolean headerShown = true;
    TextView balanceView;
    WheelPicker datePickerDialog;
    private TextView withdrawButton;
    private TextView rechargeButton;
    private TextView monthView;

    BalanceInfoModel balanceInfo;
    FinanceListModel financeList;

    PageLoader<FinanceItemModel> pager;

    FinanceAdapter adapter;
    WheelItemModel selectedYearItem;
    WheelItemModel selectedMonthItem;
    /**
     * Inclusive count of years from 2016 to the device's current year, fixed once when the class
     * loads.
     */
    static final int yearCount = Calendar.getInstance().get(Calendar.YEAR) - 2016 + 1;
    private List<WheelItemModel> yearItems = new ArrayList<>();
    List<WheelItemModel> monthItems = new ArrayList<>();
    /**
     * Months 1 up to the current month only, used for the last year on the first wheel.
     */
    List<WheelItemModel> monthsOfCurrentYear = new ArrayList<>();

    WheelItemModel defaultYearItem;
    WheelItemModel defaultMonthItem;

    /**
     * Only when true does loadFinanceList send the month shown in monthView; this class only reads
     * it.
     */
    boolean filterApplied = false;
    float scale;

    private void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.INVISIBLE);
    }

    void showEmptyLayout() {
        loadingLayout.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike ApplyCashActivity, names SecuritySettingsActivity as the source, adds the purpose as
     * "for_what", and keeps this screen open.
     */
    void goToValidateIdCard(String forWhat) {
        Intent intent = new Intent(this, ValidateIdCardActivity.class);
        intent.putExtra("from", "SecuritySettingsActivity");
        intent.putExtra("for_what", forWhat);
        intentTo(intent);
    }

    /**
     * Collapses or expands the header, only when the requested state differs from the current one.
     */
    void animateHeader(boolean show) {
        // Below API 11 the header never animates.
        if (Build.VERSION.SDK_INT >= 11 && (!show || !headerShown) && (show || headerShown)) {
            ViewUtils.animateTranslation(show, AppUtils.dpToPx((float) headerHeight),
                    new BalanceToggleRunnable(this), headerLayout, summaryLayout);
        }
    }

    /**
     * Runs once the first layout has stretched listParent, so later loads register no further
     * layout listener.
     */
    static void setupHeaderLayout(BalanceHomeActivity activity) {
        activity.layoutDone = true;
    }

    /**
     * With the header shown, the empty view sits headerHeight - 50 dp above the stretched list's
     * bottom, as in showBalanceInfo; with it collapsed the whole list is on screen.
     */
    static void expandHeader(BalanceHomeActivity activity) {
        // With the default headerHeight of 170 the empty view gets 120 dp of bottom padding,
        // converted to pixels.
        activity.listView.setEmptyPaddingBottom(AppUtils.dpToPx((float) (activity.headerHeight - 50)));
    }

    static void collapseHeader(BalanceHomeActivity activity) {
        // No padding while collapsed, since the whole list area is visible.
        activity.listView.setEmptyPaddingBottom(0);
    }

    void onFinanceListLoaded() {
        // A null financeList leaves the adapter's current items in place but still resets the list
        // views.
        if (financeList != null) {
            adapter.setItems(financeList.getList());
        }
        listView.initViews();
        // Loading from the end is offered only while the pager reports more data; otherwise only
        // pull-to-refresh from the start remains.
        listView.getListView().setMode(pager.isNoMoreData() ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        if (!layoutDone) {
            listParent.getViewTreeObserver().addOnGlobalLayoutListener(new BalanceLayoutListener(this));
        }
        // Refreshes the month label, which uses the list's month when no wheel item is picked.
        setMonthText(getDisplayMonth());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BalanceResources.LayoutIds.balanceHome);
        if (getIntent() != null) {
            String data = getIntent().getStringExtra("balance_model");
            if (!AppUtils.isEmptyText(data)) {
                balanceInfo = (BalanceInfoModel) AppUtils.fromJson(data,
                        BalanceInfoModel.class);
            }
        }
        titleView = (TextView) $(BalanceResources.ViewIds.title);
        listParent = (RelativeLayout) $(BalanceResources.ViewIds.listParent);
        headerLayout = (LinearLayout) $(BalanceResources.ViewIds.headerLayout);
        summaryLayout = (LinearLayout) $(BalanceResources.ViewIds.summaryLayout);
        balanceView = (TextView) $(BalanceResources.ViewIds.balance);
        withdrawButton = (TextView) $(BalanceResources.ViewIds.withdraw);
        rechargeButton = (TextView) $(BalanceResources.ViewIds.recharge);
        monthView = (TextView) $(BalanceResources.ViewIds.month);
        loadingLayout = (LinearLayout) $(BalanceResources.ViewIds.loading);
        bindCardButton = (TextView) $(BalanceResources.ViewIds.bindCard);
        listView = (ComLoadingListViewPull) $(BalanceResources.ViewIds.list);
        backButton = (TextView) $(BalanceResources.ViewIds.back);
        emptyLayout = (LinearLayout) $(BalanceResources.ViewIds.empty);
        availableBalanceView = (TextView) $(BalanceResources.ViewIds.availableBalance);
        withdrawLabelView = (TextView) $(BalanceResources.ViewIds.withdrawLabel);
        withdrawAmountLabel = (TextView) $(BalanceResources.ViewIds.withdrawAmountLabel);
        monthSelectLayout = (RelativeLayout) $(BalanceResources.ViewIds.monthSelect);
        showAllCheckBox = (CheckBox) $(BalanceResources.ViewIds.showAllCheckBox);

        adapter = new FinanceAdapter(this);
        // Offset-based paging from a reset state and default page size; loadFinanceList reads the
        // current page and size from it.
        pager = new PageLoader<FinanceItemModel>()
                .useOffsetLoading()
                .reset().resetPageSize();


        backButton.setOnClickListener(this);
        bindCardButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        monthView.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        monthSelectLayout.setOnClickListener(this);
        listView.setEmptyText("无账单记录");
        listView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.getListView().setOnRefreshListener(new PullRefreshListener(this));
        listView.setRetryListener(new RefreshClickListener(this));
        listView.getListView().setOnPullEventListener(new PullEventListener(this));
        listView.getListView().getRefreshableView().setOnTouchListener(new BalanceTouchListener(this));
        listView.getListView().setOnItemClickListener(new TradeItemClickListener(this));


        // The header is added before setAdapter, because on older Android ListView refuses
        // addHeaderView once an adapter is set.
        View headerView = AppUtils.inflate(BalanceResources.LayoutIds.balanceListHeader);
        listView.getListView()
                .getRefreshableView()
                .addHeaderView(headerView);
        listView.getListView().setAdapter(adapter);
        // Without a model the list load is left to the balance-info callback; with one, the list
        // is requested right away.
        if (null == balanceInfo) {
            showLoadingDialog();
            loadBalanceInfo();
        } else {
            showBalanceInfo();
            showLoadingDialog();
            pager.setRefreshing(true);
            showLoadingDialog();
            loadFinanceList();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == BalanceResources.ViewIds.back) {
            doFinish();
        } else if (v.getId() == BalanceResources.ViewIds.bindCard) {
            // Both the bind-card and withdraw paths need the model and show a retry hint when it
            // is missing.
            if (null == balanceInfo) {
                AppUtils.showToast("数据获取失败,请重新进入该页面");
                return;
            }
            // validateAccountStatus returns true once it has shown a blocking message or screen,
            // so only false goes on to card settings.
            boolean isInvalid = validateAccountStatus();
            if (!isInvalid) {
                Intent intent = new Intent(this, SecuritySettingsActivity.class);
                intent.putExtra("name", balanceInfo.getBankName());
                intent.putExtra("no", balanceInfo.getBankCard());
                intent.putExtra("has_bind", balanceInfo.hasBindBankCard());
                intentTo(intent);
            }

        } else if (v.getId() == BalanceResources.ViewIds.month) {
            // The two-wheel picker is created once; its confirm and first-wheel scroll listeners
            // are attached only then.
            if (null == datePickerDialog) {
                datePickerDialog = new WheelPicker(this, getWindow().getDecorView(),
                        2);
                datePickerDialog.setConfirmListener(new WithdrawClickListener(this));
                datePickerDialog.getFirstWheel().addScrollingListener(new WheelScrollListener(this));
            }
            // Wheels are built on demand; the second check catches the case where financeList has
            // not loaded yet.
            if (yearItems.isEmpty()) {
                buildWheelItems();
            }
            if (yearItems.isEmpty()) {
                AppUtils.showToast("数据获取失败,请重新进入该页面");
                return;
            }
            // The last year index is the current year, so it gets only the months so far; other
            // years get all twelve.
            if (selectedYearItem != null) {
                if (selectedYearItem.getPosition() == yearCount - 1) {
                    datePickerDialog.setSecondItems(monthsOfCurrentYear);
                } else {
                    datePickerDialog.setSecondItems(monthItems);
                }
            }
            // With no earlier pick, items are set and the picker opens on the last year and its
            // last month, the latest period; otherwise the earlier items stay and the picked
            // positions are restored.
            if (selectedYearItem == null || selectedMonthItem == null) {
                datePickerDialog.setItems(yearItems, monthsOfCurrentYear);
                datePickerDialog.setFirstIndex(yearCount - 1);
                datePickerDialog.setSecondIndex(monthsOfCurrentYear.size() - 1);
            } else {
                datePickerDialog.setFirstIndex(selectedYearItem.getPosition());
                datePickerDialog.setSecondIndex(selectedMonthItem.getPosition());
            }
            datePickerDialog.show();
        } else if (v.getId() == BalanceResources.ViewIds.withdraw) {
            if (null == balanceInfo) {
                AppUtils.showToast("数据获取失败,请重新进入该页面");
            } else {
                boolean isInvalid = validateAccountStatus();
                if (!isInvalid) {
                    // An account without a bound card gets a dialog offering to bind one instead
                    // of the withdrawal screen.
                    if (!balanceInfo.hasBindBankCard()) {
                        Dialogs.showActionDialog(this, "您尚未绑定银行卡，无法提现余额", "去绑定", new BankSettingsDialogListener(this));
                    } else {
                        Intent intent = new Intent(this, ApplyCashActivity.class);
                        // The model goes as JSON under "data", which ApplyCashActivity parses in
                        // its onCreate.
                        intent.putExtra("data", AppUtils.toJson(balanceInfo));
                        intentTo(intent);
                    }
                }
            }
        } else if (v.getId() == BalanceResources.ViewIds.monthSelect) {
            // Tapping the row flips the check box, and its new state becomes the "1" or "0"
            // show-all flag of the reload below.
            showAllCheckBox.setChecked(!showAllCheckBox.isChecked());
            showLoadingDialog();
            pager.setRefreshing(true);
            loadFinanceList();
        } else if (v.getId() == BalanceResources.ViewIds.recharge) {
            StatService.onEvent(mActivity, "myBalance.recharge.click", "eventLabel", 1);
            Intent intent = new Intent(this, ApplyRechargeActivity.class);
            // Started with request code 0; onActivityResult reloads the list for result code 1
            // whatever the request code.
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 验证提现流程当前进行到哪一步
     */
    private boolean validateAccountStatus() {
        // Checks run in order and the first match wins: frozen account, no phone, balance status
        // "0", "1" or "3", then no payment password.
        if (balanceInfo.isFrozen()) {
            AppUtils.showToast("账号已冻结");
            return true;
        } else if (TextUtils.isEmpty(balanceInfo.getPhone())) {
            //手机没绑定
            Dialogs.showCancelableConfirmDialog(mActivity,
                    getString(BalanceResources.StringIds.bindPhoneHint), null);
            return true;
        } else if ("0".equals(balanceInfo.getBalanceStatus())) {
            BalanceStatusActivity.start(mActivity, balanceInfo);
            return true;
        } else if ("1".equals(balanceInfo.getBalanceStatus())) {
            //验证中
            AppUtils.showToast("系统正在验证您的身份...请等候十几秒后刷新本页面");
            // After the toast the balance info is fetched again, so a later tap can see an updated
            // status.
            loadBalanceInfo();
            return true;
        } else if ("3".equals(balanceInfo.getBalanceStatus())) {
            BalanceStatusActivity.start(mActivity, balanceInfo);
            return true;
        } else if (!balanceInfo.isSetPwd()) {
            // 需要设置支付密码
            Dialogs.showActionDialog(this, getString(BalanceResources.StringIds.setPasswordHint), "去设置", new SetPasswordDialogListener(this));
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This pair only updates the cached status to "1" without any request; a result code of 1
        // from any other request reloads the list.
        if (resultCode == BalanceStatusActivity.DEFAULT_AMOUNT
                && 2222 == requestCode) {
            if (null != balanceInfo) {
                balanceInfo.setBalanceStatus("1");//身份认证中
            }
        } else if (1 == resultCode) {
            showLoadingDialog();
            pager.setRefreshing(true);
            loadFinanceList();
        }
    }

    final void setMonthText(String month) {
        // The given month is shown only when neither wheel item is picked; if one is picked, the
        // other adds an empty string.
        if (selectedYearItem == null && selectedMonthItem == null) {
            monthView.setText(month);
        } else {
            String yearText = selectedYearItem != null ? selectedYearItem
                    .getValue() : "";
            String monthText = selectedMonthItem != null ? selectedMonthItem
                    .getValue() : "";
            monthView.setText(yearText + monthText);
        }
    }

    /**
     * Does nothing while financeList is null. It is called whenever the picker opens with empty
     * wheels, so they fill once a list has loaded. Positions are 0-based wheel indexes, and years
     * ascend so index yearCount - 1 is the server's current year. A current month of 3 gives three
     * items at positions 0 to 2.
     */
    private void buildWheelItems() {
        if (null != financeList) {
            // Counts back from the list's current year, so with yearCount 3 and current year Y the
            // first wheel lists Y-2, Y-1, Y at positions 0 to 2.
            int minYear = financeList.getCurrentYear() - yearCount + 1;
            int maxMonth = financeList.getCurrentMonth();
            for (int i = 0; i < yearCount; i++) {
                yearItems.add(new WheelItemModel(i, String.valueOf(minYear + i),
                        minYear + i + "年"));
            }
            // All twelve months at positions 0 to 11, for any year except the last.
            for (int i = 1; i <= 12; i++) {
                monthItems.add(new WheelItemModel(i - 1, String.valueOf(i),
                        AppUtils.formatTwoDigits(i) + "月"));
            }
            // A current month of 0 or less leaves this wheel empty.
            for (int i = 1; i <= maxMonth; i++) {
                monthsOfCurrentYear.add(new WheelItemModel(i - 1, String
                        .valueOf(i), AppUtils.formatTwoDigits(i) + "月"));
            }
        }
    }

    final void loadBalanceInfo() {
        getNetInterface().getBalanceInfo(new BalanceHomeCallBack(this, this));
    }

    final void loadFinanceList() {
        // With no filter an empty month is sent, so the query is not limited to one month.
        String month = "";
        if (filterApplied && !AppUtils.isEmptyTextView(monthView)) {
            // Text in the form yyyy年MM月 becomes yyyy-MM-01, the first day of the chosen month.
            month = AppUtils.getTrimmedTextView(monthView)
                    .replace("年", "-")
                    .replace("月", "-")
                    + "01";
        }
        getNetInterface().financelist(month,
                showAllCheckBox.isChecked() ? "1" : "0",
                pager.getCurrentPage(),
                pager.getPageSize(),
                new FinanceListCallBack(this, this));
    }

    final void showBalanceInfo() {
        if (null == balanceInfo) {
            AppUtils.showToast("余额账户信息获取失败");
        } else {
            // Insufficient balance switches the label to a recharge prompt; an empty balance
            // string shows "无" in both balance views.
            if (null != balanceInfo) {
                withdrawAmountLabel.setText(balanceInfo
                        .isBalanceInsufficient() ? "可提现金额(余额不足，请尽快充值)"
                        : "可提现金额(元)");
                String balanceText = balanceInfo.getBalance();
                if (!AppUtils.isEmptyText(balanceText)) {
                    balanceView.setText(balanceInfo.getBalance());
                    availableBalanceView.setText("可提现余额：" + balanceInfo.getBalance() + "元");
                } else {
                    balanceView.setText("无");
                    availableBalanceView.setText("可提现余额：无");
                }
            }

            // After resetting, the empty view is padded as in expandHeader, matching the expanded
            // header.
            resetListState();
            listView.setEmptyPaddingBottom(AppUtils.dpToPx((float) (headerHeight - 50)));
        }
    }

    final void resetListState() {
        listView.getListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setEmptyText("无账单记录");
        // Restores the list's default empty text and icon, enables the month row, sets the text
        // colours, and refreshes the month label.
        listView.setEmptyIcon(BalanceResources.DrawableIds.emptyIcon);
        monthSelectLayout.setEnabled(true);
        withdrawLabelView.setTextColor(AppUtils.getColorById(BalanceResources.ColorIds.textPrimary));
        monthView.setTextColor(AppUtils.getColorById(BalanceResources.ColorIds.textSecondary));
        titleView.setTextColor(AppUtils.getColorById(BalanceResources.ColorIds.textPrimary));
        setMonthText(getDisplayMonth());
    }

    final String getDisplayMonth() {
        // Until a list has loaded, falls back to the device's current month in the same yyyy年MM月
        // form that loadFinanceList parses.
        return financeList != null ? financeList.getMonth() : AppUtils.formatDate(
                System.currentTimeMillis(), "yyyy年MM月");
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        if (null != event) {
            // Code 23 fetches the balance info again, code 24 posts ShowAmountDialogRunnable with
            // the event after 500 ms on the activity handler, and other codes are ignored.
            switch (event.getCode()) {
                case 23:
                    loadBalanceInfo();
                    break;
                case 24:
                    getHandler().postDelayed(new ShowAmountDialogRunnable(this, event), 500);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the field is replaced; the views keep their text until showBalanceInfo runs again.
        if (null != UserInfoStore.getInstance().getBalanceInfo()) {
            this.balanceInfo = UserInfoStore.getInstance().getBalanceInfo();
        }
    }
}
