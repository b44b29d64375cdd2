/*
 * Holds one page of an order list: paging numbers plus the orders of that page, each as a nested
 * Order with getters only. The paging fields are ints that read 0 when never set, while the list
 * may be null. Within Order, the poi name and address getters turn empty values into "" through
 * AppUtils.isEmptyText. Every other getter returns the raw, possibly null, field.
 */
package com.baidu.waimai.instadelivery.model;

import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.List;

public class OrderListModel {

    /**
     * Page number, page size and total count as reported with the list; nothing here checks that
     * they agree with the list length.
     */
    private int page;
    private int perpage;
    private int total;
    private List<Order> list;

    public int getPage() {
        return page;
    }

    public int getPerpage() {
        return perpage;
    }

    public int getTotal() {
        return total;
    }

    public List<Order> getList() {
        return list;
    }

    /**
     * One row of the list. Ids, codes and prices stay as text, so any numeric use needs parsing by
     * the caller.
     */
    public static class Order {

        private String order_index;
        private String pickup_code;
        private String ui_status;
        private String shop_poi_name;
        private String shop_name;
        private String shop_id;
        private String user_name;
        private String user_address;
        private String user_phone;
        private String shop_price_yuan;
        private String order_id;
        private String shop_phone;
        private String shop_address;
        private String user_poi_name;
        private String ui_delivery_name;

        public String getOrder_index() {
            return order_index;
        }

        public String getPickup_code() {
            return pickup_code;
        }

        public String getUi_delivery_name() {
            return ui_delivery_name;
        }

        public String getUi_status() {
            return ui_status;
        }

        /**
         * Empty values become ""; the same rule applies to user_address, shop_poi_name and
         * shop_address, but not to the phone or name fields.
         */
        public String getUser_poi_name() {
            return AppUtils.isEmptyText(user_poi_name) ? "" : user_poi_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getUser_address() {
            return AppUtils.isEmptyText(user_address) ? "" : user_address;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getShop_price_yuan() {
            return shop_price_yuan;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_poi_name() {
            return AppUtils.isEmptyText(shop_poi_name) ? "" : shop_poi_name;
        }

        public String getShop_address() {
            return AppUtils.isEmptyText(shop_address) ? "" : shop_address;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getShop_name() {
            return shop_name;
        }

    }
}
