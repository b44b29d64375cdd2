package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class LoadingScrollViewPull extends RelativeLayout {


    protected LoadingScrollViewPull() {
        super((Context) null);
    }


}
