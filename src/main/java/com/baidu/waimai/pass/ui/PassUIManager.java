/*
 * Keeps one PassUIConfiguration for the whole process behind a lazily created singleton. init
 * installs the configuration, and each getter forwards to it or returns a fixed fallback if init
 * has not been called yet.
 */
package com.baidu.waimai.pass.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class PassUIManager {
    private PassUIConfiguration mPassUIConfiguration;

    /**
     * The holder class is initialized on the first getInstance call, so the JVM's class
     * initialization creates the instance lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final PassUIManager INSTANCE = new PassUIManager();
    }

    private PassUIManager() {
    }

    public static PassUIManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * init the PassUI object
     *
     * @param configuration
     */
    public synchronized void init(PassUIConfiguration configuration) {
        // Calling init again replaces the earlier configuration. A null argument is rejected and
        // leaves the current configuration in place.
        if (configuration == null) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " initialized failed: "
                    + "PassConfiguration can't be null");
        }
        mPassUIConfiguration = configuration;
    }

    public Drawable getButtonBackground() {
        return null != mPassUIConfiguration ? mPassUIConfiguration.getButtonBackground() : null;
    }

    public Drawable getEditTextBackground() {
        return null != mPassUIConfiguration ? mPassUIConfiguration.getEditTextBackground() : null;
    }

    public Drawable getSmsButtonBackground() {
        return null != mPassUIConfiguration ? mPassUIConfiguration.getSmsButtonBackground() : null;
    }

    public Drawable getProtocolDrawable() {
        return null != mPassUIConfiguration ? mPassUIConfiguration.getProtocolDrawable() : null;
    }

    public ColorStateList getButtonTextColor() {
        return null != mPassUIConfiguration ? mPassUIConfiguration.getButtonTextColor() : null;
    }

    public String getAppName() {
        return null != mPassUIConfiguration ? mPassUIConfiguration.getAppName() : "";
    }

    public int getAppColor() {
        // Before init, the fallbacks are null drawables and text color, an empty name, this fixed
        // color value, and -1 for the logo id.
        return null != mPassUIConfiguration ? mPassUIConfiguration.getAppColor() : 0xFFFF0000;
    }

    public int getAppLogo() {
        return null != mPassUIConfiguration ? mPassUIConfiguration.getAppLogo() : -1;
    }
}
