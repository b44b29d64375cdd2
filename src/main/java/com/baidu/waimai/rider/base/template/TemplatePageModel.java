/*
 * Page of String items whose total count arrives as text and is parsed on demand.
 */
package com.baidu.waimai.rider.base.template;

import com.baidu.waimai.rider.base.model.BasePageModel;

import java.util.List;

/**
 * <br><b>描述：</b>数据
 */

public class TemplatePageModel extends BasePageModel<String> {

    private String total;
    private List<String> items;

    @Override
    public List<String> getList() {
        return items;
    }

    @Override
    public void setList(List<String> list) {
        items = list;
    }

    @Override
    public int getTotal() {
        // Any parse failure, such as null, "abc" or a value beyond int range, leaves the result at
        // 0; "12" gives 12.
        int totalInt = 0;
        try {
            totalInt = Integer.parseInt(total);
        } catch (Exception e) {
            // ignore
        }
        return totalInt;
    }
}
