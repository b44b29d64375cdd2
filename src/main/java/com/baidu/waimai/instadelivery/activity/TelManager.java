package com.baidu.waimai.instadelivery.activity;

/**
 * Phone numbers the screens dial. The after-sales number is a placeholder: the real one is not
 * in the sources.
 */
final class TelManager {
    static final String TELEPHONE_WAIMAI_HTTP = "4000000000";
}
