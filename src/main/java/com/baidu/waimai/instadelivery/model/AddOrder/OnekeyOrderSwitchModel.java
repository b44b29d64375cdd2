/*
 * Holds on/off switches for three source platforms as strings. Each getter returns true only when
 * its value equals "1", so null or any other text reads as off.
 */
package com.baidu.waimai.instadelivery.model.AddOrder;

public class OnekeyOrderSwitchModel {
    private final String OPEN = "1";
    private String baidu;
    private String meituan;
    private String eleme;

    public OnekeyOrderSwitchModel() {
    }

    public boolean getBaidu() {
        return OPEN.equals(baidu);
    }

    public boolean getMeituan() {
        return OPEN.equals(meituan);
    }

    public boolean getEleme() {
        return OPEN.equals(eleme);
    }
}
