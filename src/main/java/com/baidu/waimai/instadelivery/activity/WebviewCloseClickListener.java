/*
 * Click listener that closes the web view screen by finishing its activity, no matter which view
 * triggered it.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class WebviewCloseClickListener
        implements View.OnClickListener
{
    WebviewCloseClickListener(InstaWebviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final InstaWebviewActivity activity;
}
