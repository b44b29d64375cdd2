/*
 * Holds a signed-in user's name, phone, password-strength flag and rule text, WMSTOKEN and
 * no-password status. It can be carried two ways: as an Android Parcel or as a JSON string.
 * writeToParcel and the Parcel constructor handle the same six fields in the same order, and
 * toJSON and fromJSON use the same six keys; WMUSS is in neither path. The boolean helpers turn
 * the "1" string flags into true or false.
 */
package com.baidu.waimai.pass.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PassAccount implements Parcelable {
    private static final String TAG = "PassAccount";
    /**
     * 账户名
     */
    private String uname;

    /**
     * 手机
     */
    private String phone;

    /**
     * 是否满足强度
     */
    private String is_strong_pass;

    /**
     * 密码难度等级说明
     */
    private String strong_rule_msg;

    /**
     * wm token
     */
    private String WMSTOKEN;

    /**
     * 免密开通状态，1为已开通
     */
    private String is_no_pass;

    /**
     * 登录凭证，LoginCallback 存入 PassManager，不随 session 保存
     */
    private String WMUSS;

    public PassAccount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the contract with the Parcel constructor below. A new field must be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uname);
        out.writeString(phone);
        out.writeString(is_strong_pass);
        out.writeString(strong_rule_msg);
        out.writeString(WMSTOKEN);
        out.writeString(is_no_pass);
    }

    public PassAccount(Parcel in) {
        uname = in.readString();
        phone = in.readString();
        is_strong_pass = in.readString();
        strong_rule_msg = in.readString();
        WMSTOKEN = in.readString();
        is_no_pass = in.readString();
    }

    /**
     * Returns "" instead of throwing if building the JSON fails. JSONObject.put drops a null
     * value, so a null field comes back as "" after a round trip through fromJSON, not as null.
     */
    public String toJSON() {
        String string = "";
        JSONObject json = new JSONObject();
        try {
            json.put("uname", uname);
            json.put("phone", phone);
            json.put("is_strong_pass", is_strong_pass);
            json.put("strong_rule_msg", strong_rule_msg);
            json.put("WMSTOKEN", WMSTOKEN);
            json.put("is_no_pass", is_no_pass);
            string = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
        return string;
    }

    /**
     * Returns null for null or empty input and for text that is not a JSON object. Missing keys
     * read as "" through optString, so once parsing succeeds no field of the result is null.
     */
    public static PassAccount fromJSON(String string) {
        PassAccount account = null;
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject json = new JSONObject(string);
                account = new PassAccount();
                account.uname = json.optString("uname");
                account.phone = json.optString("phone");
                account.is_strong_pass = json.optString("is_strong_pass");
                account.strong_rule_msg = json.optString("strong_rule_msg");
                account.WMSTOKEN = json.optString("WMSTOKEN");
                account.is_no_pass = json.optString("is_no_pass");
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }
        return account;
    }

    public static final Parcelable.Creator<PassAccount> CREATOR
            = new Parcelable.Creator<PassAccount>() {

        /** 从Parcel中读取对象 */
        @Override
        public PassAccount createFromParcel(Parcel in) {
            return new PassAccount(in);
        }

        /** array 序列化 **/
        @Override
        public PassAccount[] newArray(int size) {
            return new PassAccount[size];
        }
    };

    public String getUname() {
        return uname;
    }

    public String getPhone() {
        return phone;
    }


    public String getStrongRuleMsg() {
        return strong_rule_msg;
    }

    public String getIsStrongPass() {
        return is_strong_pass;
    }

    /**
     * Only the exact string "1" counts as strong; null, "" and "0" all give false.
     */
    public boolean isStrongPass() {
        return TextUtils.isEmpty(is_strong_pass) ? false : "1".equals(is_strong_pass);
    }


    public String getIsNoPass() {
        return is_no_pass;
    }

    /**
     * Follows the same rule as isStrongPass: true only when the flag is "1".
     */
    public boolean isNoPass() {
        return TextUtils.isEmpty(is_no_pass) ? false : "1".equals(is_no_pass);
    }

    public void setNoPass(String is_no_pass) {
        this.is_no_pass = is_no_pass;
    }
    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStrongRuleMsg(String strong_rule_msg) {
        this.strong_rule_msg = strong_rule_msg;
    }
    public void setIsStrongPass(String is_strong_pass) {
        this.is_strong_pass = is_strong_pass;
    }

    public String getWMUSS() {
        return WMUSS;
    }

    public String getWMSTOKEN() {
        return WMSTOKEN;
    }

    public void setWMSTOKEN(String STOKEN) {
        this.WMSTOKEN = STOKEN;
    }

    /**
     * Both token fields, WMSTOKEN and WMUSS, are left out of this text.
     */
    @Override
    public String toString() {
        return "PassAccount [uname=" + uname + ", phone=" + phone
                + ", is_strong_pass=" + is_strong_pass
                + ", strong_rule_msg=" + strong_rule_msg + ", is_no_pass=" + is_no_pass +"]";
    }

}
