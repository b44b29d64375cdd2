/*
 * Reply to the dynamic-key request; validity depends only on
 * PayCodeCache.checkTokenInfo(token_info), and storeResponse keeps nothing.
 */
package com.baidu.scancode.datamodel;

import android.content.Context;

import com.baidu.scancode.cache.PayCodeCache;
import com.baidu.wallet.core.beans.IBeanResponse;

/**
 *
 * 客户端获取动态key接口响应Response类定义：
 */
public class GetOTPKeyAndBfbIdResponse implements IBeanResponse {

    public String token_info;

    @Override
    public boolean checkResponseValidity() {
        return PayCodeCache.checkTokenInfo(token_info);
    }

    @Override
    public void storeResponse(Context context) {

    }

}
