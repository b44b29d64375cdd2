/*
 * Searches branch bank names within one bank, province and city. These come from the "no", "name",
 * "province_id", "province_name", "city_id" and "city_name" extras. A text watcher on searchEdit
 * drives searches through searchBranches, which sends the keyword with those ids to
 * getBranchBankList. BranchBankListCallBack receives the results, and refreshSuggestions shows
 * them in the adapter or hides the list. The title bar replaces the back icon with a "取消" text
 * button and adds "确定" on the right, each with its own listener class.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.balance.ui.adapter.BranchBankAdapter;
import com.baidu.waimai.balance.ui.model.BranchBankItemModel;
import com.baidu.waimai.balance.ui.model.BranchBankListModel;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * 支行名称
 */
public class BranchBankNameSugActivity extends BaseTitleActivity {

    Activity hostActivity;
    QuickDelEditView searchEdit;
    ListView resultList;
    private TextView titleText;

    BranchBankAdapter adapter;
    BranchBankListModel branchList;
    BranchBankItemModel selectedBranch;

    String bankNo;
    private String bankName;
    String cityId;
    String provinceId;
    private String cityName;
    private String provinceName;
    InputMethodManager inputMethodManager;

    boolean searching = false;

    static void searchBranches(BranchBankNameSugActivity activity, String keyword) {
        // Arguments go in the order province id, city id, bank number, keyword. Results arrive
        // through BranchBankListCallBack.
        activity.getNetInterface().getBranchBankList(activity.provinceId, activity.cityId, activity.bankNo, keyword,
                new BranchBankListCallBack(activity, activity));
    }

    static void hideSuggestions(BranchBankNameSugActivity activity) {
        AppUtils.hide(activity.resultList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        initContentView(BalanceResources.LayoutIds.activity_branch_bank_name_sug);

        Intent intent = getIntent();
        if (null != intent) {
            bankNo = intent.getStringExtra("no");
            bankName = intent.getStringExtra("name");
            cityId = intent.getStringExtra("city_id");
            cityName = intent.getStringExtra("city_name");
            provinceName = intent.getStringExtra("province_name");
            provinceId = intent.getStringExtra("province_id");
        }

        titleText = (TextView) $(BalanceResources.ViewIds.bank_info_text);
        searchEdit = (QuickDelEditView) $(BalanceResources.ViewIds.search_edit);
        resultList = (ListView) $(BalanceResources.ViewIds.result_list);

        // String concatenation writes a missing extra as "null". For example, with no "city_name"
        // extra the header ends in ">null".
        titleText.setText(bankName + ">" + provinceName + ">" + cityName);

        // 设置标题栏颜色
        getTitleView().setBarColor(AppUtils.getColor2(BalanceResources.Colors.title_bar));
        getTitleView().setTitleTextColor(AppUtils.getColor2(BalanceResources.ColorIds.textPrimary));

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        adapter = new BranchBankAdapter(this);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new BranchBankItemClickListener(this));
        resultList.setOnScrollListener(new BranchBankListScrollListener(this));

        // The watcher is assigned to QuickDelEditView's textListener field directly, not added
        // through addTextChangedListener.
        searchEdit.textListener = new BranchBankNameTextWatcher(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted 500 ms after every resume on a new Handler created on the main thread, so it runs
        // on the main looper.
        new Handler().postDelayed(new ShowSoftInputRunnable(this), 500);
    }

    @Override
    protected String getRightTitleText() {
        return "确定";
    }

    @Override
    protected View.OnClickListener getRightClickListener() {
        // Each call builds a new listener bound to this activity.
        return new BranchBankConfirmClickListener(this);
    }

    @Override
    protected String getLeftTitleText() {
        return "取消";
    }

    @Override
    protected int getLeftIconResId() {
        return -1;
    }

    @Override
    protected View.OnClickListener getLeftClickListener() {
        return new BranchBankCloseClickListener(this);
    }

    @Override
    protected String getTitleName() {
        return "支行名称";
    }

    @Override
    protected String getLogTag() {
        return "BranchBankNameSugActivity";
    }

    static void refreshSuggestions(BranchBankNameSugActivity activity) {
        // A null result hides the list. Otherwise the list is shown and the adapter gets the
        // model's list, even when that list is empty.
        if (null == activity.branchList) {
            AppUtils.hide(activity.resultList);
        } else {
            AppUtils.show(activity.resultList);
            activity.adapter.setData(activity.branchList.getList());
        }
    }
}
