/*
 * Click listener for the web view screen that does nothing; the activity reference is stored but
 * never read.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class WebviewNoopClickListener
        implements View.OnClickListener
{
    WebviewNoopClickListener(InstaWebviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    }

    final InstaWebviewActivity activity;
}
