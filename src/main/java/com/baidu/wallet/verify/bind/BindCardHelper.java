/*
 * Opens card binding screens and prepares the BindFastRequest they read from BeanRequestCache.
 * startFirstBind and startBind reuse the request cached under "key_bind_card_request" or make a
 * new one, set mBindFrom and store it under its request id. They then open the verify card list or
 * BindCardImplActivity, passing the caller's extras plus the bind_is_first flag. bindCard instead
 * makes a fresh request holding the chosen card, and gives BindCardImplActivity a
 * GetCardInfoResponse built from that card. One lazily created instance is shared through
 * getInstance.
 */
package com.baidu.wallet.verify.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.wallet.base.datamodel.CardData.BondCard;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.wallet.paysdk.ui.BindCardImplActivity;
import com.baidu.wallet.verify.activity.WalletVerifyCardListActivity;

public class BindCardHelper {
    private static BindCardHelper instance;
    private static final String TAG = BindCardHelper.class.getSimpleName();
    
    /**
     * Fills card info and channel info from fields of the bound card, and sets an algorithm check
     * result of code 0 with msg "ok".
     */
    private GetCardInfoResponse buildResponse(BondCard bondCard) {
        GetCardInfoResponse response = new GetCardInfoResponse();
        
        GetCardInfoResponse.CardInfo cardInfo = new GetCardInfoResponse.CardInfo();
        cardInfo.bank_no = bondCard.bank_code;
        cardInfo.card_type = bondCard.card_type;
        cardInfo.bank_name = bondCard.bank_name;
        cardInfo.bank_logourl = bondCard.bank_url;
        response.card_info = cardInfo;
        
        GetCardInfoResponse.ChannelInfo channelInfo = new GetCardInfoResponse.ChannelInfo();
        channelInfo.card_item_required = bondCard.required_card_items;
        channelInfo.certificate_type_info = bondCard.certificate_type_info;
        response.channel_info = channelInfo;
        
        GetCardInfoResponse.Algorithm algorithm = new GetCardInfoResponse.Algorithm();
        algorithm.code = 0; algorithm.msg = "ok";
        response.algorithm_check_info = algorithm;
        
        return response;
    }
    
    public static BindCardHelper getInstance() {
        if(instance == null) {
            instance = new BindCardHelper();
        }
        
        return instance;
    }
    
    private void launch(Context context, Bundle bundle, Class cls) {
        Intent intent = new Intent(context, cls);
        // With a null bundle the activity is started with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void startFirstBind(Context context, Intent intent) {
        // Does nothing at all if either argument is null.
        if (context != null && intent != null) {
            Bundle bundle;
            bundle = intent.getExtras();
            if (null == bundle) {
                bundle = new Bundle();
            }
            bundle.putBoolean("bind_is_first", true);

            // A cached request is reused so fields already set on it carry over; only mBindFrom is
            // overwritten, to 10 here.
            BindFastRequest bindFastRequest = (BindFastRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("key_bind_card_request");
            if (null == bindFastRequest) {
                bindFastRequest = new BindFastRequest();
            }
            bindFastRequest.mBindFrom = 10;
            BeanRequestCache.getInstance().addBeanRequestToCache(bindFastRequest.getRequestId(), bindFastRequest);

            launch(context, bundle, WalletVerifyCardListActivity.class);
            // The caller closes without animation so the card list takes its place.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishWithoutAnim();
            }
        }
    }

    public void startBind(Context context, Intent intent, boolean isFirst) {
        Bundle bundle;
        if (null != intent) {
            bundle = intent.getExtras();
        } else {
            bundle = new Bundle();
        }

        // getExtras returns null for an intent without extras, so a fresh bundle is used in that
        // case too.
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putBoolean("bind_is_first", isFirst);

        BindFastRequest bindFastRequest = (BindFastRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("key_bind_card_request");
        if (null == bindFastRequest) {
            bindFastRequest = new BindFastRequest();
        }
        // Set to 9 here, while startFirstBind and bindCard use 10.
        bindFastRequest.mBindFrom = 9;
        BeanRequestCache.getInstance().addBeanRequestToCache(bindFastRequest.getRequestId(), bindFastRequest);

        launch(context, bundle, BindCardImplActivity.class);
        // Only a first bind closes the calling activity. From the card list, isFirst is false, so
        // the list stays open behind the bind screen.
        if (isFirst && context instanceof BaseActivity) {
            ((BaseActivity) context).finishWithoutAnim();
        }
    }

    public void bindCard(Context context, BondCard cardData) {
        
        // A new request is made here every time instead of reusing the cached one, and it carries
        // the selected card in mBondCard.
        BindFastRequest bindRequest = new BindFastRequest();
        bindRequest.mBindFrom = 10;
        bindRequest.mBondCard = cardData;
        
        GetCardInfoResponse response = buildResponse(cardData);
        
        BeanRequestCache.getInstance().addBeanRequestToCache(bindRequest.getRequestId(), bindRequest);
        
        Intent intent = new Intent(context, BindCardImplActivity.class);
        Bundle bundle = new Bundle();
        // BindCardImplActivity gets the card info prebuilt from the bound card, passed as a
        // Serializable under the "cardinforesponse" key.
        bundle.putSerializable("cardinforesponse", response);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
