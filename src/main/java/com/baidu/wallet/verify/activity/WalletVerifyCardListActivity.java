/*
 * Lists the bound cards cached in PayDataCache so the user can pick one to verify, with a title
 * header and an add-card footer. onCreate fills a BondCardAdapter from the cache, adds the header
 * and footer as non-selectable views, then sets the adapter and an ItemClickListener. Tapping a
 * usable card goes to BindCardHelper.bindCard, and tapping the footer goes through
 * AddCardClickListener. Whether adding cards is enabled is read from the cache separately for the
 * footer's alpha, the footer's visibility, the footer click and the last row's divider. Back
 * reports a verification failure and leaves the pay flow.
 */
package com.baidu.wallet.verify.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.base.datamodel.CardData.BondCard;
import com.baidu.wallet.base.widget.BdActionBar;
import com.baidu.wallet.base.widget.NetImageView;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.core.beans.BeanActivity;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.DisplayUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.utils.support.ViewHelper;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.ui.widget.BindCardHeadView;

public class WalletVerifyCardListActivity extends BeanActivity {
    private BdActionBar actionBar;
    private ListView listView;
    private BondCardAdapter adapter;
    private BindCardHeadView headView;

    @Override
    public void handleResponse(int action, Object response, String rpcId) {
    }

    @Override
    public void onBackPressed() {
        PayController.getInstance().verifyFail("");
        BeanRequestCache.getInstance().clearPaySdkRequestCache();
        BaseActivity.exitEbpay();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFlagPaySdk();
        setContentView(ResUtils.layout(getActivity(),
                "wallet_base_verify_card_list_layout"));
        actionBar = (BdActionBar) findViewById(ResUtils.id(getActivity(), "bdactionbar"));

        adapter = new BondCardAdapter(getActivity());
        // setCards keeps the array reference itself; a null array gives zero rows through
        // getCount.
        adapter.setCards(PayDataCache.getInstance().getBondCards());
        listView = (ListView) findViewById(ResUtils.id(getActivity(), "lv_bond_card_list"));
        AddCardFooterView addCardJoin = new AddCardFooterView(getActivity(), null);
        // When adding is disabled, the footer is dimmed to 0.4 alpha, the same value used for
        // unusable card rows.
        if (!PayDataCache.getInstance().enableAddBondCardsVerify()) {
            ViewHelper.setAlpha(addCardJoin, 0.4F);
        }
        listView.addFooterView(addCardJoin, null, false);
        headView = new BindCardHeadView(getActivity());
        headView.setLineVisiable(true);
        headView.setTitle(ResUtils.getString(getActivity(), "bd_wallet_verify_card_list"));
        // Header and footer are added before setAdapter, which older Android versions require.
        // Passing false for isSelectable keeps both from firing the item click listener.
        listView.addHeaderView(headView, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
        initActionBar("bd_wallet_verify_card");
    }

    /**
     * Turns the bound-card array into list rows. Positions here are card indices, because ListView
     * offsets them past the header before calling the adapter.
     */
    private final class BondCardAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private BondCard[] cards;

        private BondCardAdapter(final Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * The catch turns a null array or an out-of-range index into a null result. getView and
         * ItemClickListener both depend on getting null instead of an exception.
         */
        public final BondCard getBondCard(final int position) {
            BondCard bondCard = null;
            try {
                bondCard = this.cards[position];
            } catch (final Exception e) {
            }
            return bondCard;
        }

        public final void setCards(BondCard[] cards) {
            this.cards = cards;
        }

        @Override
        public final int getCount() {
            return this.cards != null ? this.cards.length : 0;
        }

        @Override
        public final Object getItem(int position) {
            return getBondCard(position);
        }

        @Override
        public final long getItemId(int position) {
            // Ids are just positions; stable ids are not declared.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            BondCard bondCard = getBondCard(position);
            ViewHolder viewHolder;
            // A row is inflated only when none is recycled, and its subviews are cached in a
            // ViewHolder kept as the row's tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(ResUtils.layout(getActivity(), "ebpay_list_item_bond_card_select"), null);
                viewHolder.logoView = (NetImageView) convertView.findViewById(ResUtils.id(getActivity(), "bankcard_logo"));
                viewHolder.bankNameView = (TextView) convertView.findViewById(ResUtils.id(getActivity(),
                        "tv_bank_name"));
                viewHolder.cardNoView = (TextView) convertView.findViewById(ResUtils.id(getActivity(),
                        "tv_card_no"));
                viewHolder.selectedIcon = (ImageView) convertView.findViewById(ResUtils.id(getActivity(),
                        "tv_selected"));
                viewHolder.disableTipView = (TextView) convertView.findViewById(ResUtils.id(getActivity(),
                        "disable_tip"));
                viewHolder.dividerView = (ImageView) convertView.findViewById(ResUtils.id(getActivity(),
                        "divider"));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // For a null card the row is returned untouched, so a recycled row keeps whatever it
            // showed before.
            if (bondCard != null) {
                viewHolder.logoView.setImageUrl(bondCard.bank_url);
                // card_type 2 appends the wallet_base_mode_debit string and 1 appends
                // wallet_base_mode_credit. Any other value shows the bank name alone.
                if (bondCard.card_type == 2) {
                    viewHolder.bankNameView.setText(bondCard.bank_name
                            + ResUtils.getString(getActivity(), "wallet_base_mode_debit"));
                } else if (bondCard.card_type == 1) {
                    viewHolder.bankNameView.setText(bondCard.bank_name + ResUtils.getString(getActivity(),
                            "wallet_base_mode_credit"));
                } else {
                    viewHolder.bankNameView.setText(bondCard.bank_name);
                }

                // Shows only the last four characters behind a mask, so "12345678" becomes "
                // **** 5678". Values of four characters or fewer, and empty or null ones, are
                // shown as they are.
                if (!TextUtils.isEmpty(bondCard.account_no) && bondCard.account_no.length() > 4) {
                    viewHolder.cardNoView.setText("   **** "
                            + bondCard.account_no.substring(bondCard.account_no.length() - 4));
                } else {
                    viewHolder.cardNoView.setText(bondCard.account_no);
                }
                // Both the tip text and the alpha are reset on every bind, because a recycled row
                // may still carry another card's state.
                viewHolder.disableTipView.setText("");
                if ("1".equals(bondCard.status)) {
                    ViewHelper.setAlpha(convertView, 1.0f);
                    viewHolder.disableTipView.setVisibility(View.GONE);
                } else {
                    ViewHelper.setAlpha(convertView, 0.4f);
                    viewHolder.disableTipView.setVisibility(View.VISIBLE);
                    viewHolder.disableTipView.setText(bondCard.disabled_msg);
                }
                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) viewHolder.dividerView
                        .getLayoutParams();
                // The last card's divider runs edge to edge only when adding is disabled. In every
                // other case the divider starts 15dp in, converted to pixels.
                if (position == getCount() - 1 && !PayDataCache.getInstance().enableAddBondCardsVerify()) {
                    dividerParams.setMargins(0, 0, 0, 0);
                } else {
                    dividerParams.setMargins(DisplayUtils.dip2px(getActivity(), 15.0F), 0, 0, 0);
                }
                // Setting the changed params back on the view is what makes the new margin take
                // effect.
                viewHolder.dividerView.setLayoutParams(dividerParams);
            }
            return convertView;
        }
    }

    /**
     * Holds a row's subviews so findViewById runs only when the row is first inflated.
     */
    class ViewHolder {
        public NetImageView logoView;
        public TextView bankNameView;
        public TextView cardNoView;
        public ImageView selectedIcon;
        public TextView disableTipView;
        public ImageView dividerView;
    }

    /**
     * Footer that inflates the add-card layout into itself. Clicks go to AddCardClickListener,
     * which reaches the enclosing activity through getHostActivity.
     */
    class AddCardFooterView extends RelativeLayout {

        public AddCardFooterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            inflateLayout(context);
        }

        private void inflateLayout(Context context) {
            // With this as root, inflate attaches the layout and returns this view. The visibility
            // therefore applies to the whole footer, which stays invisible but keeps its space
            // when adding is disabled.
            LayoutInflater.from(context).inflate(
                    ResUtils.layout(context, "ebpay_layout_add_card_layout_for_selelctbindcard"), this)
                    .setVisibility(PayDataCache.getInstance().enableAddBondCardsVerify() ? View.VISIBLE : View.INVISIBLE);
            setOnClickListener(new AddCardClickListener(this));
        }

        // The activity that owns this footer
        WalletVerifyCardListActivity getHostActivity() {
            return WalletVerifyCardListActivity.this;
        }
    }
}
