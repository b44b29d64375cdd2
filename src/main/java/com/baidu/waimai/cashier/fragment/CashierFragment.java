/*
 * Shows the cashier screen. It reads the payment parameters from the host activity's intent and
 * asks the server for the order and its payment platforms. The platforms are listed under a header
 * that shows the goods name, the amount and a countdown. The load result goes to
 * CashierLoadCallback, taps on a platform row go to PayPlatItemClickListener, and the back and pay
 * buttons share one HeaderClickListener, whose pay request is answered by GoToPayCallback. Those
 * classes read and write this fragment's package-private fields directly, so the fields are state
 * shared between them.
 */
package com.baidu.waimai.cashier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.cashier.CashierResIds;
import com.baidu.waimai.cashier.adapter.PayPlatAdapter;
import com.baidu.waimai.cashier.base.RiderCashierBaseFragment;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.model.RiderCashierModel;
import com.baidu.waimai.cashier.model.RiderPayPlatItemModel;
import com.baidu.waimai.cashier.net.CashierRequest;
import com.baidu.waimai.cashier.util.DialogUtils;
import com.baidu.waimai.cashier.view.CashierHeaderView;
import com.baidu.waimai.cashier.view.RedTitleBar;

public class CashierFragment extends RiderCashierBaseFragment {

    /**
     * Host activity captured in onCreate; it is the context for the adapter, the header view and
     * the exit dialog.
     */
    private Activity activity;

    /**
     * Request string taken from the intent extra "cashier_params"; it stays null when the extra is
     * absent and is still passed to both the load and the pay request.
     */
    String cashierParams;

    /**
     * Set by CashierLoadCallback when loading succeeds; PayPlatItemClickListener reads its
     * platform list.
     */
    RiderCashierModel cashierModel;

    PayPlatAdapter adapter;

    /**
     * One instance serves both the title bar back click and the pay button, and tells them apart
     * by comparing the clicked view.
     */
    private View.OnClickListener clickListener = new HeaderClickListener(this);

    CashierHeaderView headerView;

    LinearLayout contentLayout;

    RelativeLayout loadingLayout;

    /**
     * Platform the pay button will use. It starts null, is set on load to the first row flagged
     * selected, and is replaced on each tap of an enabled row; while it is null the pay button
     * does nothing.
     */
    RiderPayPlatItemModel selectedPayPlat;

    private RedTitleBar titleBar;

    ImageButton backButton;

    private ListView listView;

    TextView amountText;

    LinearLayout payButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The adapter starts empty; CashierLoadCallback fills it with the platform list.
        adapter = new PayPlatAdapter(activity);
        Intent intent = activity.getIntent();
        if(intent.hasExtra("cashier_params")){
            cashierParams = intent.getStringExtra("cashier_params");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(CashierResIds.layout.cashierFragment, null);
        headerView = new CashierHeaderView(activity);
        loadingLayout = (RelativeLayout)view.findViewById(CashierResIds.id.loadingLayout);
        contentLayout = (LinearLayout)view.findViewById(CashierResIds.id.contentLayout) ;
        listView = (ListView)view.findViewById(CashierResIds.id.payPlatList);
        // The header becomes list position 0, so platform rows start at position 1; it is added
        // before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        titleBar = (RedTitleBar)view.findViewById(CashierResIds.id.titleBar);
        backButton = (ImageButton) titleBar.findViewById(CashierResIds.id.back_button);
        titleBar.setTitle("");
        titleBar.setBackClickListener(clickListener);
        listView.setOnItemClickListener(new PayPlatItemClickListener(this));
        amountText = (TextView) view.findViewById(CashierResIds.id.amountText);
        payButton = (LinearLayout) view.findViewById(CashierResIds.id.payButton);
        payButton.setOnClickListener(clickListener);
        // The loading state stays until CashierLoadCallback.onFinish hides it.
        showLoading();

        // Sends the intent params with the platforms the manager reports as supported; the
        // callback fills the header, amount and list once the server answers.
        CashierRequest.getInstance().loadCashierInfo(cashierParams,RiderCashierManager.getInstance().getSupportedPlatforms(), new CashierLoadCallback(this));
        return view;
    }

    /**
     * Asks whether to leave: the positive button only closes the dialog, while the negative button
     * cancels the payment and finishes the activity.
     */
    public final void showExitDialog() {
        DialogUtils.showConfirmDialog(
                activity,
                "",
                "",
                "",
                new DismissDialogListener(this),
                new FinishActivityListener(this));
    }

    @Override
    public void onDestroy() {
        if (headerView != null) {
            // Stops the countdown that CashierLoadCallback started, so it does not keep running
            // after the fragment is destroyed.
            headerView.cancelCountDown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wave animation runs only while the fragment is resumed; headerView is created in
        // onCreateView, which runs before onResume.
        headerView.startWaveAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        headerView.stopWaveAnimation();
    }

}
