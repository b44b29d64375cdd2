/*
 * Lets the user pick a shipping address from a shop list and returns it to the caller as JSON. A
 * shop id passed in, if present, becomes the list filter before the first refresh, and event code
 * 31 refreshes the list again. The back key goes through handleBack, which cancels when no id was
 * passed in and otherwise returns the list's selected shop. The right title button and the left
 * title button each get a listener that receives this activity.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.listview.ShopListView;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.google.gson.Gson;

@Deprecated
public class ChooseShopActivity extends BaseTitleActivity {

    @Bind(R.id.comlistview_shoplist)
    ShopListView mListView;
    @Bind(R.id.tv_shoplist_float)
    TextView mTvShoplistFloat;


    private String shopId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContentLayout(R.layout.activity_sendshop_list);
        // Binds again, this time against the whole activity window, after inflateContentLayout has
        // already bound to the content view.
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("wl_shopid");
        // The filter is applied only when an id was passed in; either way the list is refreshed
        // and then given its selection callback.
        if (shopId != null) {
            mListView.setFilter(shopId);
        }
        mListView.refresh();
        mListView.setCallback(new ShopItemSelectListener(this));
    }

    /**
     * A null shop finishes with result code 101 and no data; otherwise the shop is turned into
     * JSON with Gson under the extra key "shop" and returned with RESULT_OK.
     */
    protected final void finishWithShop(ShopListModel.Shop shop) {
        if (shop == null) {
            setResult(101);
            finish();
        } else {
            Intent data = new Intent();
            data.putExtra("shop", new Gson().toJson(shop));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected final String getTitleText() {
        return "选择发货地址";
    }

    @Override
    public void onEvent(EventMessage message) {
        super.onEvent(message);
        switch (message.getCode()) {
            case 31:
                mListView.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected final String getRightTitle() {
        return "新增地址";
    }

    @Override
    protected final View.OnClickListener getRightClickListener() {
        return new ShopAddressClickListener(this);
    }

    @Override
    protected final View.OnClickListener getLeftClickListener() {
        return new ChooseShopClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so a result is always set before finishing; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            handleBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    final void handleBack() {
        // With no shop id passed in, or with the list not yet bound, the screen finishes with
        // RESULT_CANCELED instead of returning a selection.
        if (TextUtils.isEmpty(shopId) || mListView == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        finishWithShop(mListView.getSelectedShop());
    }

    @Override
    protected final String getPageName() {
        return getLocalClassName();
    }
}
