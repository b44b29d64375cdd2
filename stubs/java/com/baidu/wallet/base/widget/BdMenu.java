// Stand-in for the absent wallet SDK class com.baidu.wallet.base.widget.BdMenu: a popup menu under a view; the
// subclass makes the menu's view, fills it and places the popup.
package com.baidu.wallet.base.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BdMenu {
    protected View mViewToAttach;
    private boolean dismissOnClick;

    public BdMenu(View viewToAttach) {
        this.mViewToAttach = viewToAttach;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    protected abstract void ensureMenuLoaded(View menuView, List items);

    protected abstract View getMenuView(Context context);

    protected abstract void showMenu(PopupWindow popupWindow);
}
