/*
 * Wraps a list of pick times stored as Long values, returned as stored.
 */
package com.baidu.waimai.instadelivery.model;

import java.util.List;

public class PicktimeList {

    private List<Long> pick_time_list;

    public List<Long> getPick_time_list() {
        return pick_time_list;
    }

}
