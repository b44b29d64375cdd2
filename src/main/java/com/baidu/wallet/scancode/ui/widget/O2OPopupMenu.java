/*
 * A popup menu that drops down below the attached view and lists the given labels in an
 * O2OMenuView. It closes itself when an item is clicked; getMenuView builds the view and
 * ensureMenuLoaded fills it.
 */
package com.baidu.wallet.scancode.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.wallet.base.widget.BdMenu;
import com.baidu.wallet.paysdk.ui.widget.O2OMenuView;

import java.util.List;

public class O2OPopupMenu extends BdMenu {
    private O2OMenuView.OnMenuSelectListener menuSelectListener;
    private String[] menuItems;

    public O2OPopupMenu(View viewToAttach, String[] items) {
        super(viewToAttach);
        this.menuItems = items;
        setDismissOnClick(true);
    }

    /**
     * The listener reaches the view only inside ensureMenuLoaded, so it must be set before the
     * menu loads to take effect.
     */
    public void setMenuSelectListener(O2OMenuView.OnMenuSelectListener listener) {
        this.menuSelectListener = listener;
    }

    @Override
    protected void ensureMenuLoaded(View menuView, List list) {
        O2OMenuView omv = (O2OMenuView) menuView;
        omv.setMenuSelectListener(this.menuSelectListener);
        omv.layoutMenu(this.menuItems);
    }

    @Override
    protected View getMenuView(Context context) {
        return new O2OMenuView(context);
    }

    @Override
    protected void showMenu(PopupWindow popupWindow) {
        popupWindow.showAsDropDown(this.mViewToAttach);
    }
}
