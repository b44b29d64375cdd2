// Stand-in for the absent wallet SDK class com.baidu.wallet.base.controllers.PasswordController: the pay
// password's derived mobile password and its encryption. The wallet's password setup is not here, so no mobile
// password is kept, and the native encryption is absent (null).
package com.baidu.wallet.base.controllers;

import java.security.SecureRandom;

public final class PasswordController {
    private static final PasswordController INSTANCE = new PasswordController();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordController() {
    }

    public static PasswordController getPassWordInstance() {
        return INSTANCE;
    }

    public String getMobilePassword(String payPassword) {
        return null;
    }

    public void removeMobilePassWord() {
    }

    /** A fresh random seed of 16 digits. */
    public static String getSeed() {
        StringBuilder seed = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            seed.append(RANDOM.nextInt(10));
        }
        return seed.toString();
    }

    public static String handlePwd(String password, String seed) {
        return null;
    }
}
