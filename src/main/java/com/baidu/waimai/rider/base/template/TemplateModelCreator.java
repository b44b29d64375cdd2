/*
 * Rebuilds a TemplateModel from a Parcel by reading two strings into first and then second, which
 * must be the order they were written in.
 */
package com.baidu.waimai.rider.base.template;

import android.os.Parcel;
import android.os.Parcelable;

final class TemplateModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        /*
         * 必须按对象的属性写入的顺序读取(First Last -> First Last)
         */
        TemplateModel item = new TemplateModel();
        item.first = source.readString();
        item.second = source.readString();
        return item;
    }

    @Override
    public final Object[] newArray(int size) {
        return null;
    }
}
