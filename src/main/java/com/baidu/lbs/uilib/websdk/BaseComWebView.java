/*
 * Abstract LinearLayout base whose one constructor takes no arguments and passes a null Context.
 */
package com.baidu.lbs.uilib.websdk;

import android.widget.LinearLayout;

public abstract class BaseComWebView extends LinearLayout{

    protected BaseComWebView(){
        super((android.content.Context) null);

    }


}
