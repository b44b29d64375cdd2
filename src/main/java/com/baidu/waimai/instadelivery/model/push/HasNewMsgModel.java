/*
 * Declares a nested Info type holding a single private string field num.
 */
package com.baidu.waimai.instadelivery.model.push;

public class HasNewMsgModel {

    public static class Info {

        private String num;

    }

}
