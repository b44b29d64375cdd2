/*
 * Read-only holder for a phone, a real name and an ID card number, each returned by a getter with
 * a different name.
 */
package com.baidu.waimai.balance.ui.model;

public class BandCardDetailModel {
    private String phone, realname, id_card_no;
    
    public BandCardDetailModel() {
        
    }
    
    public String getPhone() {
        return phone;
    }
    
    public String getName() {
        return realname;
    }
    
    public String getiIdCredit() {
        return id_card_no;
    }
}
