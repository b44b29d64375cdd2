/*
 * Decides whether a URL may be used by checking that its host ends with one of the listed domain
 * suffixes. The check applies only when the debug environment differs from both names tested;
 * otherwise every URL is allowed.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.text.TextUtils;

import com.baidu.wallet.core.DebugConfig;

import java.net.URL;

public final class UrlHostChecker {
    public static boolean isAllowedUrl(String pUrl) {
        boolean ifAllow = true;
        String[] preFixs = new String[]{".baidu.com", "", ".baifubao.com"};
        String env = DebugConfig.getInstance().getEnvironment();
        // In either of the two excluded environments the method returns true without looking at
        // the URL.
        if (!"".equalsIgnoreCase(env) && !"".equalsIgnoreCase(env)) {
            if (!TextUtils.isEmpty(pUrl)) {
                try {
                    String host = new URL(pUrl).getHost();
                    if (!TextUtils.isEmpty(host)) {
                        for (String endWith : preFixs) {
                            // Blank suffix entries are skipped, and a leading dot means a match
                            // needs a subdomain: host pay.baifubao.com passes, but baifubao.com
                            // alone does not.
                            if (!TextUtils.isEmpty(endWith) && host.endsWith(endWith)) {
                                return ifAllow;
                            }
                        }
                    }
                    // Also reached when the host is empty.
                    return false;
                } catch (Exception e) {
                    // A malformed URL lands here and falls through to false.
                    e.printStackTrace();
                }
            }
            ifAllow = false;
        }
        return ifAllow;
    }
}
