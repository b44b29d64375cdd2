/*
 * Gathers the resource ids that the balance screens, dialogs and widgets look up into nested
 * holder classes named by resource type, so code writes BalanceResources.ViewIds.submit and the
 * like instead of R fields. Each field is assigned once from R when its holder class is first
 * initialized. A few resources appear twice under two names, such as R.id.close (close and CLOSE)
 * and the selected-text colour (selectedText and text_selected). One kind of resource can also be
 * split across two holders, such as Colors and ColorIds.
 */
package com.baidu.waimai.balance.ui;

/**
 * The balance screens' resource ids under the names their code uses. Each field points at the id
 * aapt generates in R (res/values/balance.xml and the balance layouts).
 */
public final class BalanceResources {

    /**
     * Private and empty, so the class is only a namespace for the holders below.
     */
    private BalanceResources() {
    }

    /**
     * Ids of the layout files for the balance screens, dialogs, list rows and wheel picker; field
     * names follow two naming styles, and callers depend on the exact spelling.
     */
    public static final class LayoutIds {
        public static final int balanceHome = R.layout.activity_balance_home;
        public static final int balanceListHeader = R.layout.balance_list_header;
        public static final int financeItem = R.layout.balance_item_finance;
        public static final int financeDetailItem = R.layout.balance_item_finance_detail;
        public static final int branchBankItem = R.layout.balance_item_branch_bank;
        public static final int wheelItem = R.layout.balance_wheel_item;
        public static final int wheelPicker = R.layout.balance_wheel_picker;
        public static final int applyCash = R.layout.balance_activity_apply_cash;
        /**
         * Same field name as ViewIds.recharge but a layout, not a view id; the holder class named
         * in the reference decides which resource a caller gets.
         */
        public static final int recharge = R.layout.balance_activity_apply_recharge;
        public static final int activity_balance_status = R.layout.activity_balance_status;
        public static final int activity_bind_bank_card = R.layout.activity_bind_bank_card;
        public static final int activity_bind_phone = R.layout.activity_bind_phone;
        public static final int activity_branch_bank_name_sug = R.layout.activity_branch_bank_name_sug;
        public static final int PAY_PASSWORD_DIALOG = R.layout.balance_dialog_pay_password;
        public static final int SET_PASSWORD_DIALOG = R.layout.balance_dialog_set_pay_password;
    }

    /**
     * View ids grouped under inline headings by the screen or widget that looks them up; several,
     * such as title, back, list and empty, are plain R.id names that any layout using the same
     * android:id would share.
     */
    public static final class ViewIds {
        // BalanceHomeActivity
        public static final int title = R.id.title;
        public static final int listParent = R.id.listParent;
        public static final int headerLayout = R.id.headerLayout;
        public static final int summaryLayout = R.id.summaryLayout;
        public static final int balance = R.id.balance;
        public static final int withdraw = R.id.withdraw;
        public static final int recharge = R.id.recharge;
        public static final int month = R.id.month;
        public static final int loading = R.id.loading;
        public static final int bindCard = R.id.bindCard;
        public static final int list = R.id.list;
        public static final int back = R.id.back;
        public static final int empty = R.id.empty;
        public static final int availableBalance = R.id.availableBalance;
        public static final int withdrawLabel = R.id.withdrawLabel;
        public static final int withdrawAmountLabel = R.id.withdrawAmountLabel;
        public static final int monthSelect = R.id.monthSelect;
        public static final int showAllCheckBox = R.id.showAllCheckBox;
        // bill rows
        public static final int inoutDate = R.id.inoutDate;
        public static final int inoutValue = R.id.inoutValue;
        public static final int inoutNote = R.id.inoutNote;
        public static final int inoutDetail = R.id.inoutDetail;
        public static final int topDivider = R.id.topDivider;
        public static final int detailName = R.id.detailName;
        public static final int detailValue = R.id.detailValue;
        public static final int branchBankName = R.id.branchBankName;
        // WheelPicker
        public static final int cancel = R.id.cancel;
        /**
         * Same value as CLOSE below, since both read R.id.close; a view with that id answers to
         * either name.
         */
        public static final int close = R.id.close;
        public static final int confirm = R.id.confirm;
        public static final int firstWheel = R.id.firstWheel;
        public static final int secondWheel = R.id.secondWheel;
        public static final int thirdWheel = R.id.thirdWheel;
        public static final int wheelItemText = R.id.wheelItemText;
        // ApplyCashActivity, ApplyRechargeActivity
        public static final int bankName = R.id.bankName;
        public static final int bankCard = R.id.bankCard;
        public static final int arrivalTime = R.id.arrivalTime;
        public static final int amountInput = R.id.amountInput;
        public static final int limit = R.id.limit;
        public static final int submit = R.id.submit;
        public static final int amount = R.id.amount;
        public static final int nextStep = R.id.nextStep;
        public static final int limitHint = R.id.limitHint;
        // BalanceStatusActivity, BindBankCardActivity, BindPhoneActivity, BranchBankNameSugActivity
        public static final int status_text = R.id.status_text;
        public static final int action_button = R.id.action_button;
        public static final int name_edit = R.id.name_edit;
        public static final int phone_edit = R.id.phone_edit;
        public static final int id_card_edit = R.id.id_card_edit;
        public static final int form_layout = R.id.form_layout;
        public static final int status_layout = R.id.status_layout;
        public static final int agreement_check = R.id.agreement_check;
        public static final int protocol_text = R.id.protocol_text;
        public static final int submit_text = R.id.submit_text;
        public static final int card_holder_text = R.id.card_holder_text;
        public static final int bank_type_text = R.id.bank_type_text;
        public static final int city_text = R.id.city_text;
        public static final int bank_text = R.id.bank_text;
        public static final int region_text = R.id.region_text;
        public static final int branch_text = R.id.branch_text;
        public static final int agreement_text = R.id.agreement_text;
        public static final int sms_code_edit = R.id.sms_code_edit;
        public static final int send_code_button = R.id.send_code_button;
        public static final int card_number_edit = R.id.card_number_edit;
        public static final int bank_info_text = R.id.bank_info_text;
        public static final int search_edit = R.id.search_edit;
        public static final int result_list = R.id.result_list;
        // PayPasswordDialog, SetPayPasswordDialog
        public static final int CLOSE = R.id.close;
        public static final int ACTION = R.id.action;
        public static final int MESSAGE_TITLE = R.id.message_title;
        public static final int DESCRIPTION = R.id.description;
        public static final int PASSWORD_INPUT = R.id.password_input;
    }

    /**
     * Colour resource ids; these are ids, so callers still resolve them to colour values through
     * the app's resources.
     */
    public static final class Colors {
        public static final int amount = R.color.balance_amount;
        public static final int passwordBorder = R.color.balance_password_border;
        public static final int passwordDot = R.color.balance_password_dot;
        public static final int selectedText = R.color.balance_selected_text;
        /**
         * Alias of selectedText: both hold the id of balance_selected_text.
         */
        public static final int text_selected = R.color.balance_selected_text;
        public static final int title_bar = R.color.balance_title_bar;
    }

    /**
     * A second colour holder, separate from Colors; references name the holder, so moving a field
     * between the two breaks its callers.
     */
    public static final class ColorIds {
        public static final int textPrimary = R.color.balance_text_primary;
        public static final int textSecondary = R.color.balance_text_secondary;
    }

    /**
     * Dimension ids for the password input's border, corners and dots, resolved to sizes at
     * runtime.
     */
    public static final class Dimens {
        public static final int passwordBorderWidth = R.dimen.balance_password_border_width;
        public static final int passwordCornerRadius = R.dimen.balance_password_corner_radius;
        public static final int passwordDotMargin = R.dimen.balance_password_dot_margin;
        public static final int passwordDotRadius = R.dimen.balance_password_dot_radius;
    }

    public static final class Integers {
        /**
         * Id of the integer resource that holds the password length, not the length itself.
         */
        public static final int passwordLength = R.integer.balance_password_length;
    }

    /**
     * Icons named for the failed and verifying states.
     */
    public static final class Drawables {
        public static final int ic_status_failed = R.drawable.balance_ic_status_failed;
        public static final int ic_status_verifying = R.drawable.balance_ic_status_verifying;
    }

    public static final class DrawableIds {
        public static final int emptyIcon = R.drawable.balance_empty_icon;
    }

    /**
     * String ids for the bind-phone and set-password hints.
     */
    public static final class StringIds {
        public static final int bindPhoneHint = R.string.balance_bind_phone_hint;
        public static final int setPasswordHint = R.string.balance_set_password_hint;
    }

    /**
     * Lower-case holder named like R's own inner classes; it holds only the no-network message,
     * while StringIds holds the hints.
     */
    public static final class string {
        public static final int no_network = R.string.balance_no_network;
    }

    public static final class StyleIds {
        public static final int DIALOG_STYLE = R.style.BalanceDialog;
    }

    public static final class Anims {
        public static final int popupIn = R.anim.balance_popup_in;
    }

    /**
     * Mirrors R.styleable for the password input: the int[] is the attribute set to pass to
     * obtainStyledAttributes, and each int is an index into the TypedArray it returns.
     */
    public static final class Styleables {
        public static final int[] PasswordEditText = R.styleable.PasswordEditText;
        /**
         * Each index is only meaningful with the PasswordEditText array above; the field names
         * drop the balancePwd prefix that the attributes carry in R.
         */
        public static final int PasswordEditText_borderColor = R.styleable.PasswordEditText_balancePwdBorderColor;
        public static final int PasswordEditText_borderWidth = R.styleable.PasswordEditText_balancePwdBorderWidth;
        public static final int PasswordEditText_cornerRadius = R.styleable.PasswordEditText_balancePwdCornerRadius;
        public static final int PasswordEditText_dotColor = R.styleable.PasswordEditText_balancePwdDotColor;
        public static final int PasswordEditText_dotMargin = R.styleable.PasswordEditText_balancePwdDotMargin;
        public static final int PasswordEditText_dotRadius = R.styleable.PasswordEditText_balancePwdDotRadius;
        public static final int PasswordEditText_passwordLength = R.styleable.PasswordEditText_balancePwdLength;
    }
}
