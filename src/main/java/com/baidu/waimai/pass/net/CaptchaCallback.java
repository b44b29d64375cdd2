/*
 * Receives the data field as a raw string and decodes it as a base64 image via CaptchaDecoder. A
 * decoded Bitmap goes to onCaptchaSuccess, and server error 3002 goes to onCaptchaExpire. Empty
 * data, an undecodable image and other server errors go to onFail.
 */
package com.baidu.waimai.pass.net;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.waimai.pass.util.CaptchaDecoder;

public class CaptchaCallback extends BaseCallback<String> {

    @Override
    void onSuccess(String base64Str) {
        // Empty or null data fails with marker -1004, and data that decodes to no bitmap fails
        // with -1005. Both use code -1, so only the message tells the two cases apart.
        if (TextUtils.isEmpty(base64Str)) {
            onFail(-1, "图片验证码解析失败：-1004");
        } else {
            final Bitmap bitmap = CaptchaDecoder.decodeBitmap(base64Str);
            if (bitmap == null) {
                onFail(-1, "图片验证码解析失败：-1005");
            } else {
                onCaptchaSuccess(bitmap);
            }
        }
    }

    @Override
    void onFailure(int errorNo, String errorMsg, String data) {
        if (3002 == errorNo) {
            onCaptchaExpire(errorMsg);
        } else {
            onFail(errorNo, errorMsg);
        }
    }

    /**
     * 获取验证码失败
     *
     * @param errorMsg
     */
    public void onFail(int errorNo, String errorMsg) {

    }

    /**
     * 验证码过期
     *
     * @param errorMsg
     */
    public void onCaptchaExpire(String errorMsg) {

    }

    /**
     * 验证码下载成功
     *
     * @param bitmap
     */
    public void onCaptchaSuccess(Bitmap bitmap) {

    }

}
