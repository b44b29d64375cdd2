/*
 * A background job that AntiSpam runs on its executor. It encrypts the device information for the
 * given cuid, stores the result and the user name in the shared results map, and then posts a
 * CallbackTask so the listener runs on handler's thread.
 */
package com.baidu.lbs.waimai.antispam;

final class CollectTask implements Runnable {
    final String cuid;
    final AntiSpam.OnCompleteListener listener;

    /**
     * Get and Encrypt Device Info
     *
     * @param cuid
     * @param listener
     */
    CollectTask(String cuid, AntiSpam.OnCompleteListener listener) {
        this.cuid = cuid;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String infoStr = DeviceInfoCollector.encryptPhoneInfo(AntiSpam.appContext, cuid);
        AntiSpam.results.put(AntiSpam.cheatInfoKey, infoStr);
        AntiSpam.results.put(AntiSpam.cheatFromKey, AntiSpam.userName);

        /**
         * 通知获取CallBack
         */
        AntiSpam.handler.post(new CallbackTask(this));
    }

}
