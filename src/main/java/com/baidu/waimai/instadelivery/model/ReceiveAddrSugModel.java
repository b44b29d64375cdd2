/*
 * Holds two suggestion lists for a receive address, one from history and one from the map, each
 * returned as stored and possibly null.
 */
package com.baidu.waimai.instadelivery.model;

import java.util.List;

public class ReceiveAddrSugModel {

    private List<HistorySugListModel> history_sug_list;
    private List<MapSugListModel> map_sug_list;

    public List<HistorySugListModel> getHistory_sug_list() {
        return history_sug_list;
    }

    public List<MapSugListModel> getMap_sug_list() {
        return map_sug_list;
    }

}
