/*
 * Holds a rider's balance account state: verification status, account type and protocol path at
 * the top level, with amounts, withdrawal limits and bank card data kept in a nested
 * SettlementModel. Most getters delegate to that nested object and turn its raw strings into
 * display text. Money arrives in fen and is shown in yuan. Status checks compare string flags such
 * as "1" or "2", so null, empty or any other value reads as false. getProtocolUrl adds the login
 * user, session token, a timestamp and a signature to build a full link.
 */
package com.baidu.waimai.rider.base.model;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.NumberUtils;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.net.RiderNetInterface;

public class BalanceInfoModel {
    /**
     * Values of settlement_verify_status; isOpenBalance compares against the literal "2", the same
     * value as OPENED.
     */
    public static final String CAN_OPEN = "0";
    public static final String ID_CARD_AUDIT_FAIL = "3";
    public static final String ID_CARD_AUDITING = "1";
    public static final String OPENED = "2";
    /**
     * Values of type: isRider matches 1 and isRaner matches 2, so any other value, including the
     * default 0, makes both false.
     */
    public static final int RANGER = 2;
    public static final int RECHARGE_DAY_LIMIT = 10000;
    public static final int RECHARGE_PER_LIMIT = 10000;
    public static final int RIDER = 1;
    private static final String DEFAULT_PROTOCOL_URL = "/static/wmdispatcher/stations/balanceagreement/index.html?a=1";
    private String bank_card_type;
    private String phone;
    private String protocol_url;
    /**
     * Created at construction, so the delegating getters have an object to call even when no
     * settlement data was assigned.
     */
    private SettlementModel settlement_account_info = new SettlementModel();
    private String settlement_verify_status;
    private int type;

    public BalanceInfoModel() {
    }

    public String getPhone() {
        return this.phone;
    }

    public String getBankCardType() {
        return this.bank_card_type;
    }

    public String getArrivalTime() {
        return this.settlement_account_info.getArrival_time();
    }

    public String getLeftTimes() {
        return this.settlement_account_info.getLeft_times();
    }

    public String getCashMin() {
        // Appending the empty string just turns the whole-yuan int into text; e.g. cash_min "150"
        // fen gives "1", because the integer division drops the remainder.
        return new StringBuilder().append(this.settlement_account_info.getCash_min_yuan()).append("").toString();
    }

    public String getCashMax() {
        return new StringBuilder().append(this.settlement_account_info.getCash_max_yuan()).append("").toString();
    }

    public boolean isExceedLimit() {
        // True when the remaining count is missing or parses to zero or less; e.g. "0" gives true
        // and "3" gives false.
        return AppUtils.isEmptyText(getLeftTimes()) || NumberUtils.toInt(getLeftTimes()) <= 0;
    }

    /**
     * Puts the remaining count and the min–max range in red HTML and converts the result to styled
     * text; a missing count is shown as 0.
     */
    public Spanned getCashLimit() {
        StringBuilder sb = new StringBuilder();
        sb.append("本周可提现<font color=#ff2b4d>");
        sb.append(AppUtils.defaultIfEmpty(getLeftTimes(), "0"));
        sb.append("</font>次，提现金额<font color=#ff2b4d>");
        sb.append(getCashMin());
        sb.append("</font>-<font color=#ff2b4d>");
        sb.append(getCashMax()).append("</font>元");
        return Html.fromHtml(sb.toString());
    }

    /**
     * Uses the same HTML approach for the arrival time, with a placeholder word when the value is
     * empty.
     */
    public Spanned getArrivalTimeTips() {
        StringBuilder sb = new StringBuilder();
        sb.append("到账时间<font color=#ff2b4d>");
        sb.append(AppUtils.defaultIfEmpty(getArrivalTime(), "无"));
        sb.append("</font>个工作日");
        return Html.fromHtml(sb.toString());
    }

    public String getBalanceHint() {
        StringBuilder sb = new StringBuilder();
        sb.append("可提现余额");
        // getBalance already converts fen to yuan, so an amount of 1234 shows as 12.34 here.
        sb.append(getBalance());
        sb.append("元");
        return sb.toString();
    }

    /**
     * Joins the arrival time, the bank name and the card number in parentheses, then adds
     * bank_card_type only when it is non-empty; a null arrival time or bank name is appended by
     * StringBuilder as the text "null".
     */
    public String getApplySuccessMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append("您的提现申请已提交，系统将于").append(getArrivalTime());
        sb.append("个工作日内转账到").append(getBankName());
        sb.append("(").append(getBankCard()).append(")")
                .append(!AppUtils.isEmptyText(bank_card_type) ? bank_card_type : "");
        return sb.toString();
    }

    public String getBankName() {
        return this.settlement_account_info.getBank_name();
    }


    public String getBalanceStatus() {
        return this.settlement_verify_status;
    }

    public void setBalanceStatus(String status) {
        this.settlement_verify_status = status;
    }

    /**
     * Builds the link from the server protocol, host and port, then the stored path or the default
     * one, then the user name, session token, time and a signature. The parameters are added with
     * "&", which relies on the path already carrying a query, as the default one does.
     */
    public String getProtocolUrl() {
        long time = System.currentTimeMillis();
        // The same timestamp feeds both the signed params and the time parameter, so the two
        // agree.
        RequestParams pairs = AppUtils.buildRequestParams(time);
        StringBuilder sb = new StringBuilder();
        sb.append(RiderNetInterface.SERVER_PROTOCOL).append(RiderNetInterface.SERVER_URL).append(RiderNetInterface.SERVER_PORT);
        sb.append(AppUtils.isEmptyText(protocol_url) ? DEFAULT_PROTOCOL_URL : protocol_url);
        sb.append("&username=").append(UserInfoStore.getInstance().getLoginUserName());
        sb.append("&WMUSS=").append(PassManager.getInstance().getWMUss());
        sb.append("&time=").append(time).append("&k=")
                .append(AppUtils.signRequest(pairs));
        sb.append("&from=na-android&appid=APP_ID");
        return sb.toString();
    }

    public String getFrozenMsg() {
        return this.settlement_account_info.getFrozen_msg();
    }

    public String getBankCard() {
        return this.settlement_account_info.getBank_card_no();
    }

    public boolean isOpenBalance() {
        // A null or empty status counts as not opened.
        if (TextUtils.isEmpty(this.settlement_verify_status))
            return false;
        String status = this.settlement_verify_status;
        return "2".equals(status);
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBalance() {
        return this.settlement_account_info.getAmount();
    }

    public boolean isRider() {
        return this.type > 0 && this.type == 1;
    }

    public boolean isRaner() {
        return this.type > 0 && this.type == 2;
    }

    public boolean isFrozen() {
        // True only for the exact flag "1".
        return !AppUtils.isEmptyText(settlement_account_info.getIs_frozen())
                && "1".equals(settlement_account_info.getIs_frozen());
    }

    public boolean hasBindBankCard() {
        // Needs both the bind flag "1" and a non-empty card number; a bound flag without a card
        // number counts as unbound.
        return !AppUtils.isEmptyText(settlement_account_info.getHas_bind())
                && "1".equals(settlement_account_info.getHas_bind()) && !AppUtils.isEmptyText(getBankCard());
    }

    public boolean isBalanceInsufficient() {
        // Compares the yuan value from getBalance with zero, so only a negative balance counts.
        return !AppUtils.isEmptyText(getBalance()) && NumberUtils.toDouble(getBalance()) < 0;
    }

    public boolean isSetPwd() {
        return !AppUtils.isEmptyText(settlement_account_info.getHas_password())
                && "1".equals(settlement_account_info.getHas_password());
    }

    /**
     * Settlement part of the response, kept as raw strings; the money fields are in fen and are
     * converted when read.
     */
    private class SettlementModel {
        private String amount;
        private String arrival_time;
        private String bank_card_no;
        private String bank_name;
        private String cash_max;
        private String cash_min;
        private String frozen_msg;
        private String has_bind;
        private String has_password;
        private String is_frozen;
        private String left_times;

        public SettlementModel() {
        }

        public String getBank_card_no() {
            return this.bank_card_no;
        }

        public String getBank_name() {
            return this.bank_name;
        }

        public String getHas_bind() {
            return this.has_bind;
        }

        // Amounts arrive in fen; convert to yuan.
        public int getCash_min_yuan() {
            return NumberUtils.toInt(this.cash_min) / 100;
        }

        public int getCash_max_yuan() {
            return NumberUtils.toInt(this.cash_max) / 100;
        }

        public String getLeft_times() {
            return this.left_times;
        }

        public String getArrival_time() {
            return this.arrival_time;
        }

        public String getIs_frozen() {
            return this.is_frozen;
        }

        public String getFrozen_msg() {
            return this.frozen_msg;
        }

        public String getAmount() {
            // Divides the fen amount by 100.0 and prints the double; e.g. "1234" gives "12.34" and
            // "500" gives "5.0".
            return new StringBuilder().append(NumberUtils.toDouble(this.amount) / 100.0d).append("").toString();
        }

        public String getHas_password() {
            return this.has_password;
        }
    }
}
