/*
 * Adapts a shop list to BasePageModel by storing the items in the field slipper and routing
 * getList and setList to it. getTotal reports the size of that list, not a count of all shops
 * across pages. Each Shop holds coordinates, contact, address and city as text with plain getters.
 */
package com.baidu.waimai.instadelivery.model;

import com.baidu.waimai.rider.base.model.BasePageModel;

import java.util.List;

public class ShopListModel extends BasePageModel<ShopListModel.Shop> {

    /**
     * Backing list for getList and setList; it stays null until it is set.
     */
    private List<Shop> slipper;

    @Override
    public List<Shop> getList() {
        return slipper;
    }

    @Override
    public void setList(List<Shop> list) {
        this.slipper = list;
    }

    /**
     * Counts only the entries currently held: a list of 10 gives 10, whatever other pages exist.
     */
    @Override
    public int getTotal() {
        int total = 0;
        try {
            total = slipper.size();
        } catch (Exception e) {
            // the list may be null; the total then stays 0
        }
        return total;
    }


    public static class Shop {

        private String shop_latitude;
        private String shop_longitude;
        private String name;
        private String phone;
        private String address;
        private String detail_address;
        private String city_id;
        private String city_name;
        private String create_place;
        private String wl_shop_id;

        public String getCity_name() {
            return city_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getCreate_place() {
            return create_place;
        }

        public String getShop_latitude() {
            return shop_latitude;
        }

        public String getShop_longitude() {
            return shop_longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getWl_shop_id() {
            return wl_shop_id;
        }
    }


}
