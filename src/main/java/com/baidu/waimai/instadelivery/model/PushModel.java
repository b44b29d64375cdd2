/*
 * Describes one push message: a type code, an id, a business id, a title, content, a url and an
 * optional action carrying button labels, an action string and extra text. The is... methods
 * compare type against the string constants declared at the top. The dialog helpers classify the
 * action by which button labels are present. Getters that feed display replace missing text with
 * "" or a fixed default, so callers get null only from the plain getters.
 */
package com.baidu.waimai.instadelivery.model;

import android.text.TextUtils;

import com.baidu.waimai.rider.base.ui.AppUtils;

public class PushModel {

    /**
     * Type codes, compared as exact strings against type; a type that matches none of them makes
     * every is... check false.
     */
    public static final String ORDER_GET = "1001";
    public static final String ORDER_CANCEL_CROWDSOURCING = "1103";
    public static final String ORDER_FINISH = "1102";
    public static final String ORDER_CANCEL_BAIDU = "1104";
    public static final String ORDER_CANCEL_WITHDRAW = "1105";
    public static final String ORDER_CANCEL = "1106";
    private String id;
    private String type;

    private String alert_title;
    public PushActionModel action;

    private String android_raw;

    private String url;

    private String bid;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getAndroid_raw() {
        return TextUtils.isEmpty(android_raw) ? "" : android_raw;
    }
    public String getUrl() {
        return url;
    }

    public String getBusinessID() {
        return bid;
    }

    public String getAlert_title() {
        return TextUtils.isEmpty(alert_title) ? "" : alert_title;
    }

    /**
     * Content sent with the push wins. Otherwise the type picks a fixed text, checking the finish
     * code before the cancel code, and any other type yields "".
     */
    public String getContent() {
        return !AppUtils.isEmptyText(content) ? content :
                isFinishOrder() ? "系统为您追加了顺路单，您可以优先接单，请尽快查看！" :
                        isCancelOrder() ? "您有订单被取消，请尽快查看！" : "";
    }

    private String content;

    public PushActionModel getAction() {
        return action;
    }

    /**
     * Checks action for null before reading it, so a push without an action gives "" instead of
     * throwing.
     */
    public String getActionUrl() {
        return action == null || AppUtils.isEmptyText(action.getAction()) ? "" : action.getAction();
    }


    public boolean isGetOrder() {
        return !AppUtils.isEmptyText(type) && ORDER_GET.equals(type);
    }
    public boolean isFinishOrder() {
        return !AppUtils.isEmptyText(type) && ORDER_FINISH.equals(type);
    }
    public boolean isCancelOrder() {
        return !AppUtils.isEmptyText(type) && ORDER_CANCEL.equals(type);
    }
    public String getOrderId() {
        return !AppUtils.isEmptyText(bid) ? bid :"";
    }
    public boolean isCancelByZhongbao(){
        return !AppUtils.isEmptyText(type) && ORDER_CANCEL_CROWDSOURCING.equals(type);
    }
    public boolean isCancelByBaidu(){
        return !AppUtils.isEmptyText(type) && ORDER_CANCEL_BAIDU.equals(type);
    }
    public boolean isWithdrawOrder(){
        return !AppUtils.isEmptyText(type) && ORDER_CANCEL_WITHDRAW.equals(type);
    }
    /**
     * All three dialog checks return false when action is null, so with no action none of them is
     * true.
     */
    public boolean isNoneButtonDialog() {
        return action != null ? action.isNoneButtonDialog() : false;
    }

    public boolean isOneButtonDialog() {
        return action != null ? action.isOneButtonDialog() : false;
    }

    public boolean isTwoButtonDialog() {
        return action != null ? action.isTwoButtonDialog() : false;
    }
    public String getOneButtonText(){
        return action == null || AppUtils.isEmptyText(action.getLb()) ? "确定" : action.getLb();
    }
    /**
     * Reads lb, the same label getOneButtonText uses, but falls back to a different text when it
     * is empty.
     */
    public String getLeftButtonText(){
        return action == null || AppUtils.isEmptyText(action.getLb()) ? "取消" : action.getLb();
    }
    public String getRightButtonText(){
        return action == null || AppUtils.isEmptyText(action.getRb()) ? "确定" : action.getRb();
    }
    public String getActionExtra(){
        return action == null || AppUtils.isEmptyText(action.extra) ? "" : action.extra;
    }
    public static final class PushActionModel {

        private String lb;
        private String rb;
        private String action;
        private String extra;

        public final String getLb() {
            return lb;
        }

        public final String getRb() {
            return rb;
        }

        public final String getAction() {
            return action;
        }
        /**
         * The three checks split on lb and rb: both empty is none, only lb set is one, both set is
         * two. A push with only rb set matches none of the three.
         */
        public final boolean isNoneButtonDialog(){
            return AppUtils.isEmptyText(lb) && AppUtils.isEmptyText(rb);
        }
        public final boolean isOneButtonDialog(){
            return !AppUtils.isEmptyText(lb) && AppUtils.isEmptyText(rb) ;
        }
        public final boolean isTwoButtonDialog(){
            return !AppUtils.isEmptyText(lb) && !AppUtils.isEmptyText(rb);
        }

    }
}
