/*
 * On success, looks up the stoken for the configured domain in the parsed WmSTokensModel and
 * stores it in PassManager. It has no public hooks, and failures are ignored.
 */
package com.baidu.waimai.pass.net;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.model.WmSTokensModel;

public final class WmSTokensCallback extends BaseCallback {

    @Override
    final void onSuccess(Object obj) {
        // The class extends the raw BaseCallback, so the object arrives as Object and is cast
        // here.
        WmSTokensModel model = (WmSTokensModel) obj;
        if (model != null) {
            String domain = PassManager.getInstance().getConfiguration().getWmStokenDomain();
            PassManager.getInstance().setWMStoken(domain, model.getStoken(domain));
        }
    }

    @Override
    final void onFailure(int errorNo, String errorMsg, String data) {

    }
}
