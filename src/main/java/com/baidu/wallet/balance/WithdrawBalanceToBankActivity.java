/*
 * Withdraws wallet balance to a bound bank card. onCreate restores the pay response from saved
 * state or PayDataCache and builds the views. loadBindCards then fills the card list and fires the
 * quota request (bean 2). The quota response sets the withdrawable maximum and may show an offline
 * dialog, a banner or a time tip. The withdraw button, after an optional prompt dialog, calls
 * startWithdraw, which caches a WithdrawRequest and opens PwdPayActivity. Bean 6 in
 * requestUserInfo reloads the pay response and then the cards, and dialogs are filled from
 * quotaResponse and the card lists each time they are shown.
 */
package com.baidu.wallet.balance;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.wallet.balance.beans.BalanceBeanFactory;
import com.baidu.wallet.balance.beans.WithdrawQuotaBean;
import com.baidu.wallet.balance.datamodel.WithDrawQuotaResponse;
import com.baidu.wallet.balance.ui.widget.WithdrawQuotaInfoDialog;
import com.baidu.wallet.base.datamodel.CardData;
import com.baidu.wallet.base.widget.NetImageView;
import com.baidu.wallet.base.widget.PromptDialog;
import com.baidu.wallet.core.beans.BeanConstants;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.eventbus.EventBus;
import com.baidu.wallet.core.plugins.pluginfake.PluginBeanActivity;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.utils.StringUtils;
import com.baidu.wallet.paysdk.beans.PayBeanFactory;
import com.baidu.wallet.paysdk.beans.UserInfoBean;
import com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse;
import com.baidu.wallet.paysdk.datamodel.WithdrawRequest;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.ui.BankCardDialog;
import com.baidu.wallet.paysdk.ui.PwdPayActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WithdrawBalanceToBankActivity extends PluginBeanActivity implements OnClickListener {
    /**
     * Request code for the PwdPayActivity launch in startWithdraw.
     */
    public static final int WITHDRAW_REQUEST = 1;
    /**
     * 对话框 id
     */
    private static final int DLG_WITHDRAW_QUOTA_TIPS = 65519;
    /**
     * The ids chain from 65520, so DLG_ADD_PROMPT is 65521, the literal onClick passes for the
     * prompt dialog, and DLG_BANK_LIST is 65522.
     */
    private static final int DLG_BALANCE_OFFLINE = 65520;
    private static final int DLG_ADD_PROMPT = DLG_BALANCE_OFFLINE + 1;
    private static final int DLG_BANK_LIST = DLG_ADD_PROMPT + 1;
    /**
     * Pay content holding the user's account and bound cards. It is saved and restored under the
     * key mUserInfoContent.
     */
    private DirectPayContentResponse payResponse;
    TextView timeTipView;
    /**
     * Card the withdrawal goes to. loadBindCards sets it to the first non-null bound card.
     */
    CardData.BondCard selectedCard;
    /**
     * Fixed-size view of bind_card_arr from Arrays.asList, which may hold null entries.
     */
    List bindCards;
    WithDrawQuotaResponse quotaResponse;
    private UserInfoBean userInfoBean;
    /**
     * bankDialogItems and bankNames are built in the same loop from the non-null cards only, so
     * their positions line up with the index findSelectedCardIndex counts.
     */
    private List bankDialogItems = new ArrayList();
    private final List bankNames = new ArrayList();
    /**
     * Amounts in yuan. The 2000 defaults hold until a quota response arrives, and maxAmount
     * changes only when the pay response has an account.
     */
    float maxAmount = 2000;
    float userQuota = 2000;
    float availableAmount = 0;
    /**
     * Latest text of amountInput, kept by the text watcher and converted to fen in startWithdraw.
     */
    String amountText;

    private TextView cardTypeView;
    private TextView bankNameView;
    private TextView cardNumView;
    private LinearLayout bankLayout;
    private TextView selectedBankView;
    NetImageView bankIcon;
    EditText amountInput;
    Button withdrawButton;
    private View clearAmountView;
    private View bannerLayout;
    private TextView bannerText;
    TextView quotaTipsView;

    /**
     * Flags 0 and 1 each pick one of two arrow drawables; any other flag returns without changing
     * the view.
     */
    private void setIndicatorArrow(int flag) {
        if (selectedBankView != null) {
            Drawable selectIcon;
            switch (flag) {
                case 0:
                    selectIcon = ResUtils.getDrawable(
                            mAct, "wallet_base_indicator_arrow");
                    break;
                case 1:
                    selectIcon = ResUtils.getDrawable(
                            mAct, "wallet_base_arrow_expand_order");
                    break;
                default:
                    return;
            }
            // setCompoundDrawables draws within the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the arrow would not appear.
            selectIcon.setBounds(0, 0, selectIcon.getMinimumWidth(), selectIcon.getMinimumHeight());
            selectedBankView.setCompoundDrawables(null, null, selectIcon, null);
        }
    }

    /**
     * Fills the card row for one card. A null card leaves the previous values in place.
     */
    private void showSelectedCard(CardData.BondCard address) {
        if (null != address) {
            bankNameView.setText(address.bank_name);
            // Shows only the last four characters of account_no after a prefix string, e.g. an
            // account_no ending in 001234 shows 1234.
            cardNumView.setText(ResUtils.getString(mAct, "bd_wallet_withdraw_sel_bank_card_weihao") + address.account_no.substring(address.account_no.length() - 4));
            String cardType = "";
            // card_type 1 maps to credit text and 2 to debit text; any other type leaves the type
            // label empty.
            if (address.card_type == 1) {
                cardType = ResUtils.getString(mAct, "wallet_base_mode_credit");
            } else if (address.card_type == 2) {
                cardType = ResUtils.getString(mAct, "wallet_base_mode_debit");
            }
            cardTypeView.setText(cardType);
            bankIcon.setImageUrl(address.bank_url);
        }
    }

    /**
     * Makes the banner visible with the given text. A click handler that opens banner_url in an
     * ACTION_VIEW intent is attached only when that URL is non-empty.
     */
    private void showBanner(String banner) {
        bannerLayout.setVisibility(View.VISIBLE);
        bannerText.setText(banner);
        if (!TextUtils.isEmpty(quotaResponse.banner_url)) {
            bannerLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(quotaResponse.banner_url));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Runs only when payResponse carries pay.easypay.bind_card_arr. It starts the quota request
     * before rebuilding the card lists, and the quota response arrives later in handleResponse
     * case 2.
     */
    private void loadBindCards(boolean isFirst) {
        if (null != payResponse) {
            if (null != payResponse.pay
                    && null != payResponse.pay.easypay
                    && null != payResponse.pay.easypay.bind_card_arr) {
                // The progress dialog is shown only on the first load; on the reload after
                // requestUserInfo, that method's dialog is still showing.
                if (isFirst) {
                    GlobalUtils.safeShowDialog(mAct, -1, "");
                }
                WithdrawQuotaBean bb = (WithdrawQuotaBean) BalanceBeanFactory
                        .getInstance().getBean(mAct,
                                2,
                                "WithdrawBalanceToBankActivity");
                bb.setResponseCallback(this);
                bb.execBean();
                bindCards = Arrays
                        .asList(payResponse.pay.easypay.bind_card_arr);
                bankDialogItems.clear();
                if (null != bindCards && bindCards.size() > 0) {
                    // The first non-null card found in the loop replaces this get(0) pick, so a
                    // null first element never stays selected.
                    selectedCard = (CardData.BondCard) bindCards.get(0);
                    boolean flag = false;
                    String bankUrl;
                    String label;
                    // Null entries are skipped entirely, so e.g. cards [null, A, B] give two
                    // dialog items, with A selected at index 0.
                    for (CardData.BondCard bc : (List<CardData.BondCard>) bindCards) {
                        if (bc != null) {
                            if (!flag) {
                                flag = true;
                                selectedCard = bc;
                            }

                            bankUrl = bc.bank_url;
                            label = formatCardLabel(bc);
                            bankDialogItems.add(new BankCardDialog.BankCardItem(bankUrl, label, bc.card_state, bc.bank_card_msg));

                            bankNames.add(label);
                        }
                    }
                    // The bank row becomes clickable and shows the first arrow only when the card
                    // array is non-empty.
                    bankLayout.setOnClickListener(this);
                    setIndicatorArrow(0);
                    showSelectedCard(selectedCard);
                }
            }
        }
    }

    /**
     * Builds "bank_name type ****last4". For example, a debit card of bank ABC ending in 5678
     * gives "ABC <debit text> ****5678". An empty account_no leaves a trailing space, a null
     * bank_name becomes the text null, and a null card gives an empty string.
     */
    private String formatCardLabel(CardData.BondCard bc) {
        if (bc != null) {
            String bankType = "";
            String bankNum = "";
            String bankName = bc.bank_name;
            String label = "" + bankName;

            if (bc.card_type == 1) {
                bankType = ResUtils.getString(mAct, "wallet_base_mode_credit");
            } else if (bc.card_type == 2) {
                bankType = ResUtils.getString(mAct, "wallet_base_mode_debit");
            }

            label = label + " " + bankType;

            if (!TextUtils.isEmpty(bc.account_no)) {
                bankNum =
                        "****" + bc.account_no.substring(bc.account_no.length() - 4);
            }

            label = label + " " + bankNum;
            return label;
        }
        return "";
    }

    /**
     * Shows the progress dialog, then creates the user-info bean (id 6) once, reuses it on later
     * calls and executes it. The reply comes back through handleResponse case 6 or handleFailure.
     */
    final void requestUserInfo() {
        GlobalUtils.safeShowDialog(mAct, -1, "");
        if (null == userInfoBean) {
            userInfoBean = (UserInfoBean) PayBeanFactory.getInstance()
                    .getBean(mAct, 6,
                            "WithdrawBalanceToBankActivity");
        }
        userInfoBean.setResponseCallback(this);
        userInfoBean.execBean();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved pay response is used and stored again through storeResponse;
        // otherwise it is read from PayDataCache.
        if (null != savedInstanceState) {
            payResponse = (DirectPayContentResponse) savedInstanceState
                    .getSerializable("mUserInfoContent");
            payResponse.storeResponse(mAct);
        } else {
            payResponse = PayDataCache.getInstance().getPayResponse();
        }
        // The views must exist before loadBindCards runs, because it writes to bankLayout and the
        // card row.
        setContentView(ResUtils.layout(mAct, "wallet_balance_withdraw"));
        initActionBar("bd_wallet_withdraw");
        initViews();
        loadBindCards(true);
    }

    /**
     * Looks up each view by resource name, wires click handlers, and hides the banner and quota
     * tips at start.
     */
    private void initViews() {
        bannerLayout = findViewById(ResUtils.id(mAct, "bd_wallet_banner_layout"));
        bannerLayout.setVisibility(View.GONE);
        bannerText = (TextView) findViewById(ResUtils.id(mAct, "top_txt_banner"));

        timeTipView = (TextView) findViewById(ResUtils.id(mAct, "bd_wallet_time_tip"));

        withdrawButton = (Button) findViewById(ResUtils.id(mAct, "bd_wallet_withdraw_btn"));
        withdrawButton.setOnClickListener(this);

        cardTypeView = (TextView) findViewById(ResUtils.id(mAct,
                "wallet_personal_my_bank_card_type"));
        bankNameView = (TextView) findViewById(ResUtils.id(mAct,
                "wallet_personal_my_bank_card_name"));
        cardNumView = (TextView) findViewById(ResUtils.id(mAct,
                "wallet_personal_my_bank_card_num"));
        bankLayout = (LinearLayout) findViewById(ResUtils.id(mAct,
                "bd_wallet_withdraw_bank_layout"));
        quotaTipsView = (TextView) findViewById(ResUtils.id(mAct, "bd_wallet_quota_tips"));
        quotaTipsView.setVisibility(View.GONE);
        quotaTipsView.setOnClickListener(this);

        selectedBankView = (TextView) findViewById(ResUtils.id(mAct,
                "bd_wallet_withdraw_selected_bank"));

        bankIcon = (NetImageView) findViewById(ResUtils.id(mAct,
                "wallet_balance_my_bank_card_icon"));
        amountInput = (EditText) findViewById(ResUtils.id(mAct,
                "bd_wallet_withdraw_how_much"));
        // Keeps the clear icon's visibility and the withdraw button's enabled state in step with
        // whether the amount field is empty, and copies the text to amountText.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentLength = s.toString().length();
                clearAmountView.setVisibility(currentLength > 0 ? View.VISIBLE : View.GONE);
                withdrawButton.setEnabled(currentLength > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                amountText = s.toString();
            }
        });
        // Assigned after the watcher is added; the watcher reads it only on a text change, by
        // which time it is set.
        clearAmountView = findViewById(ResUtils.id(mAct, "bd_wallet_clear_withdraw_amount"));
        clearAmountView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Withdraw click: the button stays unclickable for 300 ms to block repeated taps. The
        // withdrawal then starts directly or through the prompt dialog.
        if (v.getId() == ResUtils.id(mAct, "bd_wallet_withdraw_btn")) {
            /* 端前按钮重复点击处理 */
            withdrawButton.setClickable(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    withdrawButton.setClickable(true);
                }
            }, 300);
            if (selectedCard != null) {
                // The prompt dialog (65521) is shown only when quotaResponse exists with
                // prompt_switch "1" and a non-empty prompt_msg; that dialog's button then calls
                // startWithdraw.
                if (quotaResponse == null || !"1".equals(quotaResponse.prompt_switch) || TextUtils.isEmpty(quotaResponse.prompt_msg)) {
                    startWithdraw();
                } else {
                    GlobalUtils.safeShowDialog(mAct, 65521, "");
                }
            }
        } else if (v.getId() == ResUtils.id(mAct, "bd_wallet_clear_withdraw_amount")) {
            amountInput.setText("");
        } else if (v.getId() == ResUtils.id(mAct, "bd_wallet_withdraw_bank_layout")) {
            // The bank list opens only when there are card labels to show.
            if (null != bankNames && bankNames.size() != 0) {
                GlobalUtils.safeShowDialog(mAct, DLG_BANK_LIST, "");
            }
        } else if (v.getId() == ResUtils.id(mAct, "bd_wallet_quota_tips")) {
            GlobalUtils.safeShowDialog(mAct, DLG_WITHDRAW_QUOTA_TIPS, "");
        }
    }

    /**
     * Returns the position of selectedCard among the non-null cards, matched by account_no, so it
     * lines up with bankDialogItems. For example, [A, null, B] with B selected gives 1. It falls
     * back to 0 when nothing matches.
     */
    private int findSelectedCardIndex() {
        int index = 0;
        for (int i = 0; i < bindCards.size(); i++) {
            CardData.BondCard bc = (CardData.BondCard) bindCards.get(i);
            if (bc == null) {
                continue;
            }
            if (selectedCard != null && selectedCard.account_no.equals(bc.account_no)) {
                return index;
            }
            index++;
        }
        return 0;
    }

    /**
     * Converts amountText from yuan to fen, caches the request under its id, registers for
     * ev_withdraw_exit on the main thread, then opens PwdPayActivity for a result.
     */
    final void startWithdraw() {
        WithdrawRequest request = new WithdrawRequest();
        request.mAmount = StringUtils.yuan2Fen(amountText);
        request.mSelectedCard = selectedCard;
        BeanRequestCache.getInstance().addBeanRequestToCache(
                request.getRequestId(), request);
        EventBus.getInstance().register(this,
                "ev_withdraw_exit",
                0, EventBus.ThreadMode.MainThread);
        Intent intent = new Intent(mAct, PwdPayActivity.class);
        // The plugin load flag is 0 when BeanConstants.isBalancePlugin is set, otherwise 2.
        int flag = BeanConstants.isBalancePlugin ? 0 : 2;
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG", flag);
        intent.putExtra("key_activity_theme", 1);
        intent.putExtra("withdraw_flag", true);
        startActivityForResultWithoutAnim(intent, WITHDRAW_REQUEST);
    }

    /**
     * Failures of the quota (2) and user-info (6) beans close the progress dialog and toast
     * errMsg; other ids go to the base class.
     */
    @Override
    public void handleFailure(int bid, int errorNo, String errMsg) {
        switch (bid) {
            case 2:
                GlobalUtils.safeDismissDialog(mAct, -1);
                GlobalUtils.toast(mAct, errMsg);
                break;
            case 6:
                GlobalUtils.safeDismissDialog(mAct, -1);
                GlobalUtils.toast(mAct, errMsg);
                break;
            default:
                super.handleFailure(bid, errorNo, errMsg);
                break;
        }
    }

    @Override
    public void handleResponse(int id, Object response, String statusDesc) {
        switch (id) {
            case 2:
                GlobalUtils.safeDismissDialog(mAct, -1);
                quotaResponse = (WithDrawQuotaResponse) response;
                if (amountInput != null && null != quotaResponse && null != quotaResponse.user_quota) {
                    // Quota and available amount are divided by 100 to get yuan. Division by 100
                    // is exact, so divide needs no rounding mode.
                    BigDecimal mQuotaDecimal = new BigDecimal(quotaResponse.user_quota.quota);
                    userQuota = mQuotaDecimal.divide(new BigDecimal("100")).floatValue();
                }
                if (null != payResponse && null != payResponse.user && null != payResponse.user.account) {
                    BigDecimal mAvaliableAmountDecimal = new BigDecimal(payResponse.user.account.available_withdraw_amount);
                    availableAmount = mAvaliableAmountDecimal.divide(new BigDecimal("100")).floatValue();
                    // maxAmount is the smaller of the two. For example, quota 500000 and available
                    // 123456 give 5000.0 and 1234.56, so maxAmount is 1234.56.
                    maxAmount = userQuota > availableAmount ? availableAmount : userQuota;
                }
                // The hint shows maxAmount through formatAmount, or the 2000 default when no
                // account data was present.
                if (amountInput != null) {
                    amountInput.setHint(String.format(ResUtils.getString(mAct, "bd_wallet_how_much_can_withdraw"),
                            StringUtils.formatAmount(Float.toString(maxAmount))));
                }
                // An offline_switch of "1" with a non-empty message shows the offline dialog and
                // skips the banner and the time tip.
                if (quotaResponse != null && "1".equals(quotaResponse.offline_switch) && !TextUtils.isEmpty(quotaResponse.offline_msg)) {
                    // 服务端控制线上不可用状态显示
                    GlobalUtils.safeShowDialog(mAct, DLG_BALANCE_OFFLINE, "");
                } else {
                    if (quotaResponse != null && "1".equals(quotaResponse.banner_switch) && !TextUtils.isEmpty(quotaResponse.banner_msg)) {
                        showBanner(quotaResponse.banner_msg);
                    }
                    if (quotaResponse != null && !TextUtils.isEmpty(quotaResponse.estimated_msg)) {
                        timeTipView.setText(quotaResponse.estimated_msg);
                    }
                }
                break;
            case 6:
                // The user-info reply replaces payResponse, decrypts its user and easypay parts
                // and stores it. It then reloads the cards without a second progress dialog.
                payResponse = (DirectPayContentResponse) response;
                payResponse.user.decrypt();
                payResponse.pay.easypay.decrypt();
                payResponse.storeResponse(mAct);
                loadBindCards(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops each bean created under this activity's tag, the same tag used for the quota and
        // user-info beans.
        BeanManager.getInstance().removeAllBeans("WithdrawBalanceToBankActivity");
        super.onDestroy();
    }

    /**
     * Sets RESULT_OK on mAct and closes without animation when an event is delivered.
     */
    public void onModuleEvent(EventBus.Event event) {
        mAct.setResult(Activity.RESULT_OK);
        finishWithoutAnim();
    }

    /**
     * Only the quota tips and bank list dialogs are built here; other ids, including the offline
     * and prompt dialogs, go to the base class.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        if (id == DLG_WITHDRAW_QUOTA_TIPS) {
            return new WithdrawQuotaInfoDialog(mAct);
        } else if (id == DLG_BANK_LIST) {
            return new BankCardDialog(mAct);
        } else {
            return super.onCreateDialog(id);
        }
    }

    /**
     * Runs each time a dialog is shown, so messages and lists reflect the latest quotaResponse and
     * card lists.
     */
    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        if (id == DLG_WITHDRAW_QUOTA_TIPS) {
            WithdrawQuotaInfoDialog d = (WithdrawQuotaInfoDialog) dialog;
            if (quotaResponse != null && quotaResponse.user_quota != null
                    && quotaResponse.user_quota.user_prompt != null) {
                d.setQuotaInfoMessage(quotaResponse.user_quota.user_prompt);
            } else {
                // 服务端未返回提示时使用默认文本
                d.setQuotaInfoMessage(ResUtils.getString(mAct, "bd_wallet_balance_default_quota_info"));
            }
        } else if (id == DLG_BALANCE_OFFLINE) {
            // The offline dialog keeps only a positive button, which finishes the activity;
            // without an offline_msg it is left unconfigured.
            PromptDialog d = (PromptDialog) dialog;
            if (quotaResponse != null && quotaResponse.offline_msg != null) {
                d.setMessage(quotaResponse.offline_msg);
                d.hideNegativeButton();
                d.setPositiveBtn(ResUtils.getString(mAct, "ebpay_know"), new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } else if (id == DLG_ADD_PROMPT) {
            // The prompt dialog's single button starts the withdrawal.
            PromptDialog d = (PromptDialog) dialog;
            if (quotaResponse != null && quotaResponse.prompt_msg != null) {
                d.setMessage(quotaResponse.prompt_msg);
                d.hideNegativeButton();
                d.setPositiveBtn(ResUtils.getString(mAct, "ebpay_know"), new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startWithdraw();
                    }

                });
            }
        } else if (id == DLG_BANK_LIST) {
            // Passes the items, the selected index and whether adding cards is allowed. On
            // dismiss, the card row is redrawn from selectedCard.
            BankCardDialog d = (BankCardDialog) dialog;
            d.setBankList(bankDialogItems, findSelectedCardIndex(),
                    PayDataCache.getInstance().enableAddBondCards(), false);
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    showSelectedCard(selectedCard);
                }
            });
        } else {
            super.onPrepareDialog(id, dialog);
        }
    }

    /**
     * Saves payResponse under the key that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        outstate.putSerializable("mUserInfoContent", payResponse);
    }
}
