/*
 * Does nothing; the location dialog's cancel button relies on its wrapper to close.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.DialogInterface;

final class NoOpClickListener
        implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
