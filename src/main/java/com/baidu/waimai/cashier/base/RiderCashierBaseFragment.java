/*
 * Lets cashier fragments show and hide the loading dialog through the host activity; both calls do
 * nothing when the fragment is detached or its activity is of any other type.
 */
package com.baidu.waimai.cashier.base;

import android.support.v4.app.Fragment;

/**
 * 收银台Fragment基类：加载框由宿主Activity的DialogHelper显示
 */
public abstract class RiderCashierBaseFragment extends Fragment {

    public void showLoading() {
        if (getActivity() instanceof RiderCashierBaseFragmentActivity) {
            ((RiderCashierBaseFragmentActivity) getActivity()).getDialogHelper().showDialog();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof RiderCashierBaseFragmentActivity) {
            ((RiderCashierBaseFragmentActivity) getActivity()).dismissDialog();
        }
    }
}
