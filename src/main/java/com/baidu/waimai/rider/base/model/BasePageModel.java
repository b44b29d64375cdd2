/*
 * Base for paged results: addItems appends a page to the list exposed by subclasses and creates
 * that list on first use. Null or empty pages are ignored.
 */
package com.baidu.waimai.rider.base.model;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageModel<T> {
    public void addItems(List<T> list) {
        if (list == null || list.size() <= 0)
            return;
        if (getList() == null) {
            setList(new ArrayList<T>());
        }
        getList().addAll(list);
    }

    public abstract List<T> getList();

    public abstract int getTotal();

    public abstract void setList(List<T> list);
}
