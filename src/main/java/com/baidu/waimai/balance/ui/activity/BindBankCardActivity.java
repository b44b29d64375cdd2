/*
 * Collects a bank card binding: card number, bank, province and city, branch, and an SMS code. It
 * submits either a new binding or a change, depending on the "type" extra. onCreate wires the
 * views, two WheelPickers and the listener classes, then requests the card detail, province list
 * and bank list. Provinces and banks are fetched into fields, and the bankLoading and
 * provinceLoading flags stop a second request while one is pending. showBankPicker and
 * showCityPicker turn those lists into WheelItemModel lists. The branch comes back from another
 * screen through onActivityResult with request code 1002. validateStep gates each stage before
 * requestSmsCode or submitBind send a request.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.balance.ui.model.BandCardDetailModel;
import com.baidu.waimai.balance.ui.model.BankItemModel;
import com.baidu.waimai.balance.ui.model.BranchBankItemModel;
import com.baidu.waimai.balance.ui.model.CityItemModel;
import com.baidu.waimai.balance.ui.model.CityListModel;
import com.baidu.waimai.balance.ui.model.ProvinceItemModel;
import com.baidu.waimai.balance.ui.model.WheelItemModel;
import com.baidu.waimai.balance.ui.widge.WheelPicker;
import com.baidu.waimai.pass.ui.widget.CountDownButton;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.CaptchaDialog;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseTitleActivity {

    /**
     * validateStep compares these values by equality, not by order. With STEP_CARD only the card
     * number is checked, STEP_CITY adds the bank, STEP_BRANCH adds province and city, and STEP_SMS
     * adds the branch. Any other value checks everything, including the SMS code.
     */
    static int STEP_CARD = 1;
    static int STEP_CITY = 2;
    static int STEP_BRANCH = 3;
    static int STEP_SMS = 4;
    static int SMS_CODE_LENGTH = 6;

    TextView agreementText;
    private TextView confirmText;
    TextView bankTypeText;

    QuickDelEditView cardNumberEdit;
    TextView cardHolderText;
    TextView bankText;

    TextView cityText;
    TextView regionText;
    private TextView branchText;

    QuickDelEditView smsCodeEdit;
    CountDownButton sendCodeButton;
    CaptchaDialog keyboardHelper;

    InputMethodManager inputMethodManager;

    /**
     * Set to this in onCreate. The network callbacks receive it as their Activity.
     */
    Activity hostActivity;

    BranchBankItemModel selectedBranch;
    private String token;
    /**
     * Read from the "password" extra and passed unchanged to both bind requests.
     */
    String password;
    /**
     * requestSmsCode does nothing while this is null.
     */
    BandCardDetailModel cardDetail;

    List<BankItemModel> bankList;
    /**
     * Rebuilt from bankList each time showBankPicker runs. Each item's position is its index in
     * bankList.
     */
    List<WheelItemModel> bankWheelItems = new ArrayList<WheelItemModel>();
    WheelItemModel selectedBank;
    WheelPicker bankPicker;

    List<ProvinceItemModel> provinceList;
    List<CityItemModel> cityList;
    WheelPicker cityPicker;
    List<WheelItemModel> provinceWheelItems = new ArrayList<WheelItemModel>();
    /** BindBankRegionClickListener keeps the city (second wheel) here and the province in selectedProvince. */
    WheelItemModel selectedCity;
    List<WheelItemModel> cityWheelItems = new ArrayList<WheelItemModel>();
    WheelItemModel selectedProvince;
    /**
     * onCreate overwrites this default with the "type" extra. If that extra is absent it becomes
     * null, and neither the "1" nor the "2" branch in requestSmsCode or submitBind matches.
     */
    String bindType = "1";
    /**
     * Confirm listener of the city picker, kept in a field as well as installed.
     */
    View.OnClickListener pickerListener;

    /**
     * Each flag is true from its load call until the matching clear method resets it. While a flag
     * is true, the show methods do not start another request.
     */
    boolean bankLoading = false;
    boolean provinceLoading = false;
    int retryCount = 0;

    /**
     * Replaces the city items only when the list is non-null, so a null list leaves the previous
     * province's cities in place. Each position is the index in the source list, and null entries
     * are skipped.
     */
    static void fillCityWheelItems(BindBankCardActivity activity, CityListModel cityListModel) {
        if (null != cityListModel.getList()) {
            activity.cityWheelItems.clear();
            for (int i = 0; i < cityListModel.getList().size(); i++) {
                CityItemModel city = (CityItemModel) cityListModel.getList().get(i);
                if (null != city) {
                    activity.cityWheelItems.add(new WheelItemModel(i, city.getCityId(), city.getCityName()));
                }
            }
        }
    }

    /**
     * Once cleared, the next showCityPicker can request provinces again. The result is false in
     * every case.
     */
    static boolean clearProvinceLoading(BindBankCardActivity activity) {
        activity.provinceLoading = false;
        return false;
    }

    // 按步骤校验已填写的信息
    final boolean validateStep(int step) {
        // The card number must be non-empty and at least 8 characters after trimming, whatever the
        // step. Each later check is skipped when step equals that stage. For example, STEP_CITY
        // passes once a bank is chosen, even with no city. validateStep(0) with everything but the
        // SMS code fails with "请填写短信验证码". Each failure shows exactly one toast and returns false.
        BindBankCardActivity activity = this;
        boolean valid = false;
        if (!AppUtils.isEmptyEditText(activity.cardNumberEdit)
                && AppUtils.getTrimmedEditText(activity.cardNumberEdit).length() >= 8) {
            if (STEP_CARD != step) {
                if (null == activity.selectedBank) {
                    AppUtils.showToast("请先选择银行名称");
                    return valid;
                }
                if (STEP_CITY != step) {
                    if (null == activity.selectedProvince || null == activity.selectedCity) {
                        AppUtils.showToast("请先选择开户行所在城市");
                        return valid;
                    }
                    if (STEP_BRANCH != step) {
                        if (null == activity.selectedBranch) {
                            AppUtils.showToast("请先选择支行名称");
                            return valid;
                        }
                        // With STEP_SMS the code field may still be empty, since this is the check
                        // run before requesting a code.
                        if (STEP_SMS != step && AppUtils.isEmptyEditText(activity.smsCodeEdit)) {
                            AppUtils.showToast("请填写短信验证码");
                            return valid;
                        }
                    }
                }
            }
            valid = true;
        } else {
            AppUtils.showToast("请先填写正确的银行卡号");
        }
        return valid;
    }

    static boolean clearBankLoading(BindBankCardActivity activity) {
        activity.bankLoading = false;
        return false;
    }

    /**
     * With no bank list yet, this only starts a load (unless one is pending) and shows nothing.
     * Items are set on the picker only when no bank is chosen; with a chosen bank, only the first
     * index moves to its position over the items already set.
     */
    static void showBankPicker(BindBankCardActivity activity) {
        if (null == activity.bankList) {
            if (!activity.bankLoading) {
                activity.loadBanks();
            }
        } else {
            if (null != activity.bankList) {
                activity.bankWheelItems.clear();
                for (int i = 0; i < activity.bankList.size(); i++) {
                    BankItemModel bank = activity.bankList.get(i);
                    if (null != bank) {
                        activity.bankWheelItems.add(new WheelItemModel(i, bank.getBankCode(), bank.getBankName()));
                    }
                }
            }
            if (null != activity.selectedBank) {
                activity.bankPicker.setFirstIndex(activity.selectedBank.getPosition());
            } else {
                activity.bankPicker.setItems(activity.bankWheelItems, null);
                activity.bankPicker.setFirstIndex(0);
            }
            activity.bankPicker.show();
        }
    }

    /**
     * Works like showBankPicker, and also starts a city load without a loading dialog. With a
     * saved selection, it loads cities for the chosen province; otherwise it loads cities for the
     * first province, if any. The second wheel receives whatever cityWheelItems holds when
     * setItems runs.
     */
    static void showCityPicker(BindBankCardActivity activity) {
        if (null == activity.provinceList) {
            if (!activity.provinceLoading) {
                activity.loadProvinces();
            }
        } else {
            if (null != activity.provinceList) {
                activity.provinceWheelItems.clear();
                for (int i = 0; i < activity.provinceList.size(); i++) {
                    ProvinceItemModel province = activity.provinceList.get(i);
                    if (null != province) {
                        activity.provinceWheelItems.add(new WheelItemModel(i, province.getProvinceId(),
                                province.getProvinceName()));
                    }
                }
            }
            if (null != activity.selectedCity && null != activity.selectedProvince) {
                activity.cityPicker.setFirstIndex(activity.selectedProvince.getPosition());
                activity.cityPicker.setSecondIndex(activity.selectedCity.getPosition());
                activity.loadCities(activity.selectedProvince.getKey(), false);
            } else {
                activity.cityPicker.setItems(activity.provinceWheelItems, activity.cityWheelItems);
                activity.cityPicker.setFirstIndex(0);
                activity.cityPicker.setSecondIndex(0);
                if (null != activity.provinceWheelItems && !activity.provinceWheelItems.isEmpty()) {
                    activity.loadCities(activity.provinceWheelItems.get(0).getKey(), false);
                }
            }
            activity.cityPicker.show();
        }
    }

    /**
     * bindType "1" maps to SMS type "3" and "2" maps to "4". Any other value still sends the
     * request, with an empty type.
     */
    static void requestSmsCode(BindBankCardActivity activity) {
        if (null != activity.cardDetail) {
            String smsType = "";
            if ("1".equals(activity.bindType)) {
                smsType = "3";
            } else if ("2".equals(activity.bindType)) {
                smsType = "4";
            }
            activity.showLoadingDialog();
            activity.getNetInterface().getSmsCode(smsType, new BindBankSmsCodeCallback(activity, activity.hostActivity));
        }
    }

    /**
     * selectedCity, selectedBank and selectedBranch are dereferenced without checks. validateStep
     * with a value other than the four step constants guarantees they are set. The loading dialog
     * is shown even when bindType matches neither branch.
     */
    static void submitBind(BindBankCardActivity activity) {
        activity.showLoadingDialog();
        // Both requests take the same arguments in the same order (SMS code, city key, password,
        // card number, bank key, branch name, branch id). Only the endpoint and the callback
        // differ.
        if ("1".equals(activity.bindType)) {
            activity.getNetInterface()
                    .bindBankCard(AppUtils.getTrimmedEditText(activity.smsCodeEdit), activity.selectedCity.getKey(),
                            activity.password, AppUtils.getTrimmedEditText(activity.cardNumberEdit),
                            activity.selectedBank.getKey(), activity.selectedBranch.getBranchBankName(),
                            activity.selectedBranch.getBranchBankId(),
                            new BindBankSubmitCallback(activity, activity.hostActivity));
        } else if ("2".equals(activity.bindType)) {
            activity.getNetInterface()
                    .cardBindChange(AppUtils.getTrimmedEditText(activity.smsCodeEdit), activity.selectedCity.getKey(),
                            activity.password, AppUtils.getTrimmedEditText(activity.cardNumberEdit),
                            activity.selectedBank.getKey(), activity.selectedBranch.getBranchBankName(),
                            activity.selectedBranch.getBranchBankId(),
                            new BindBankSecondSubmitCallback(activity, activity.hostActivity));
        }
    }

    static void loadBalanceInfo(BindBankCardActivity activity) {
        // The result is handled by BindBankResultCallback, with this activity passed twice.
        activity.getNetInterface().getBalanceInfo(new BindBankResultCallback(activity, activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;

        initContentView(BalanceResources.LayoutIds.activity_bind_bank_card);

        getTitleView().setBarColor(AppUtils.getColor2(BalanceResources.Colors.title_bar));

        cardHolderText = (TextView) $(BalanceResources.ViewIds.card_holder_text);
        bankTypeText = (TextView) $(BalanceResources.ViewIds.bank_type_text);
        cityText = (TextView) $(BalanceResources.ViewIds.city_text);
        bankText = (TextView) $(BalanceResources.ViewIds.bank_text);
        regionText = (TextView) $(BalanceResources.ViewIds.region_text);
        branchText = (TextView) $(BalanceResources.ViewIds.branch_text);
        agreementText = (TextView) $(BalanceResources.ViewIds.agreement_text);
        smsCodeEdit = (QuickDelEditView) $(BalanceResources.ViewIds.sms_code_edit);
        sendCodeButton = (CountDownButton) $(BalanceResources.ViewIds.send_code_button);
        cardNumberEdit = (QuickDelEditView) $(BalanceResources.ViewIds.card_number_edit);
        confirmText = (TextView) $(BalanceResources.ViewIds.submit_text);

        // Both pickers are anchored to the window's decor view. Only the city picker gets a
        // scrolling listener, below.
        bankPicker = new WheelPicker(hostActivity, getWindow().getDecorView(), 1);
        cityPicker = new WheelPicker(hostActivity, getWindow().getDecorView(), 2);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        bankText.setOnClickListener(new BindBankNameClickListener(this));
        regionText.setOnClickListener(new BindBankPhoneClickListener(this));
        branchText.setOnClickListener(new BindBankBranchClickListener(this));
        sendCodeButton.setOnClickListener(new BindBankCaptchaClickListener(this));
        confirmText.setOnClickListener(new BindBankSubmitClickListener(this));
        bankPicker.setConfirmListener(new BindBankBankSelectClickListener(this));
        pickerListener = new BindBankRegionClickListener(this);
        cityPicker.setConfirmListener(pickerListener);

        // Scrolling the first (province) wheel is reported to BindBankWheelListener.
        cityPicker.getFirstWheel().addScrollingListener(new BindBankWheelListener(this));

        keyboardHelper = new CaptchaDialog(this);
        keyboardHelper.setOnConfirmListener(new BindBankDialogListener(this));
        keyboardHelper.setOnCancelListener(new BindBankHideKeyboardClickListener(this));

        Intent intent = getIntent();
        // The extras are read and the card detail is requested only when there is an intent. The
        // loading dialog is shown before that request.
        if (null != intent) {
            token = intent.getStringExtra("token");
            password = intent.getStringExtra("password");
            bindType = intent.getStringExtra("type");

            // 加载银行卡详情
            showLoadingDialog();
            getNetInterface().getBankCardDetail(new BindBankCardDetailCallback(this, this));
        }

        // Provinces and banks load even without an intent. Both calls set their loading flags, and
        // loadBanks also shows the loading dialog.
        loadProvinces();
        loadBanks();
    }

    final void loadProvinces() {
        provinceLoading = true;
        getNetInterface().getProvinceList(new BindBankProvinceCallback(this, hostActivity));
    }

    final void loadCities(String provinceId, boolean showLoading) {
        // showLoading is passed straight through, so the show methods can load cities without a
        // dialog.
        getNetInterface().getCityList(provinceId, showLoading, new BindBankCityListCallback(this, hostActivity));
    }

    final void loadBanks() {
        showLoadingDialog();
        bankLoading = true;

        getNetInterface().getBankList(new BindBankListCallback(this, hostActivity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown stops before super.onPause and resumes after super.onResume. It does not
        // tick while the activity is paused.
        if (null != sendCodeButton) {
            sendCodeButton.resumeCountDown();
        }
    }

    @Override
    public void onPause() {
        if (null != sendCodeButton) {
            sendCodeButton.stopCountDown();
        }
        super.onPause();
    }

    @Override
    protected String getTitleName() {
        return "绑定银行卡";
    }

    @Override
    protected String getLogTag() {
        return "BindBankCardActivity";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with data under request code 1002 counts. The branch model built
        // from the "branch_bank_name" and "branch_bank_no" extras is what validateStep checks as
        // selectedBranch.
        if (Activity.RESULT_OK == resultCode && null != data) {
            if (1002 == requestCode) {
                selectedBranch = new BranchBankItemModel(data.getStringExtra("branch_bank_name"),
                        data.getStringExtra("branch_bank_no"));
                branchText.setText(data.getStringExtra("branch_bank_name"));
                branchText.setTextColor(AppUtils.getColor2(BalanceResources.Colors.text_selected));
            }
        }
    }

}
