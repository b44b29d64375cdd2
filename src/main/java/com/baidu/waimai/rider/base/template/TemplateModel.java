package com.baidu.waimai.rider.base.template;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable pair of texts; TemplateModelCreator reads it back in the order written here.
 */
public class TemplateModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TemplateModelCreator();

    public String first;
    public String second;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
