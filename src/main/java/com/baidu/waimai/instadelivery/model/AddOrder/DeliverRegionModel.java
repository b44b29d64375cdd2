/*
 * Describes the delivery options for one shop and destination. The outer object holds the
 * distance, the account amount, flags and a list of DeliverModel entries, each with its prices,
 * availability and an optional WeighRule weight range. Most getters return the stored strings
 * unchanged. A few turn empty values into defaults or read "1" flags as booleans, and the yuan
 * price is recomputed from the cent field.
 */
package com.baidu.waimai.instadelivery.model.AddOrder;

import android.text.TextUtils;

import com.baidu.waimai.instadelivery.model.NameValue;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.NumberUtils;

import java.util.List;

public class DeliverRegionModel {
    private String delivery_distance_meter;
    private String account_amount;
    private String antispam_info;
    private String take_and_pay;

    private List<DeliverModel> service_list;
    private List<String> category_items;
    private String commend_delivery_party;

    public List<String> getCategory_items() {
        return category_items;
    }

    /**
     * Turns null or empty into "", so callers can compare or display the value without a null
     * check.
     */
    public String getCommend_delivery_party() {
        return TextUtils.isEmpty(commend_delivery_party) ? "" : commend_delivery_party;
    }

    public String getAntispam_info() {
        return antispam_info;
    }

    /**
     * True only when the value is exactly "1". Null, empty, "0" or any other text gives false.
     */
    public boolean isTake_and_pay() {
        return !TextUtils.isEmpty(take_and_pay) && take_and_pay.equals("1");
    }

    public String getDelivery_distance_meter() {
        return delivery_distance_meter;
    }

    public List<DeliverModel> getService_list() {
        return service_list;
    }

    /**
     * Null or empty becomes "0", so a missing amount is shown and parsed as zero.
     */
    public String getAccount_amount() {
        return TextUtils.isEmpty(account_amount) ? "0" : account_amount;
    }

    /**
     * Inner, not static, class: each instance is tied to an enclosing DeliverRegionModel, so
     * building one by hand needs an outer instance.
     */
    public class DeliverModel {
        private String final_price_cent;
        private String discount_info;
        private String premium_info;
        private String reduction_info;
        private String final_price_yuan;
        /**
         * Distance for this delivery option, kept apart from the outer object's own
         * delivery_distance_meter.
         */
        private String delivery_distance_meter;
        private String no_discount_price_yuan;
        private List<NameValue> final_price_list;
        private String delivery_time_cost;

        private String shop_deliver_region_id;
        private String delivery_party;
        /**
         * Stored as an int flag. isUseable and isOnlinePayUseable treat only 1 as true.
         */
        private int usable; // 是否可用
        private int online_pay_usable; // 是否可用来线上支付
        private String unavailable_reason;
        private String ui_name;// 平台名字
        private WeighRule weight_range;


        public String getReduction_info() {
            return reduction_info;
        }

        public String getDiscount_info() {
            return discount_info;
        }

        public String getPremium_info() {
            return premium_info;
        }

        public String getNo_discount_price_yuan() {
            return no_discount_price_yuan;
        }

        public WeighRule getWeight_range() {
            return weight_range;
        }

        public String getFinal_price_cent() {
            return final_price_cent;
        }

        public String getDelivery_time_cost() {
            return delivery_time_cost;
        }

        /**
         * Recomputed on each call, ignoring the stored final_price_yuan: the cent string is parsed
         * by AppUtils.parseMoney, divided by 100.00 and passed to NumberUtils.format. For example,
         * a parsed 1250 gives 12.5 before formatting.
         */
        public String getFinal_price_yuan() {
            return "" + NumberUtils.format(AppUtils.parseMoney(final_price_cent) / 100.00);
        }

        /**
         * Returns the yuan string exactly as received. It can differ from getFinal_price_yuan,
         * which derives its value from the cent field.
         */
        public String getFinal_price_yuan_ui() {
            return final_price_yuan;
        }

        public List<NameValue> getFinal_price_list() {
            return final_price_list;
        }

        public String getUi_name() {
            return ui_name;
        }

        /**
         * Raw flag value. Use isUseable for the yes/no check.
         */
        public int getUsable() {
            return usable;
        }

        public String getUnavailable_reason() {
            return unavailable_reason;
        }

        /**
         * Only the value 1 counts as usable. 0, a missing value (int default 0) or any other
         * number gives false.
         */
        public boolean isUseable() {
            return 1 == usable ? true : false;
        }

        /**
         * Same rule as isUseable, applied to online_pay_usable: only 1 allows online payment.
         */
        public boolean isOnlinePayUseable() {
            return 1 == online_pay_usable ? true : false;
        }

        public String getShop_deliver_region_id() {
            return shop_deliver_region_id;
        }

        public String getDelivery_distance_meter() {
            return delivery_distance_meter;
        }

        public String getDelivery_party() {
            return delivery_party;
        }
    }

    /**
     * Weight pricing rule of a delivery option. All limits and the unit price are kept as strings,
     * so callers must parse them before doing arithmetic.
     */
    public class WeighRule {
        private String cent_per_unit;
        private String init_g;
        private String base_g;
        private String max_g;

        public String getCent_per_unit() {
            return cent_per_unit;
        }

        public String getInit_g() {
            return init_g;
        }

        public String getBase_g() {
            return base_g;
        }

        public String getMax_g() {
            return max_g;
        }
    }

}
