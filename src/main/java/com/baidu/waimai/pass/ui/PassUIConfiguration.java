/*
 * Holds the look of the login screens: resource ids for the backgrounds, button text color,
 * protocol image, logo and app color, plus an app name and a Context. The Builder starts every id
 * at -1, build rejects a null Context, and the constructor copies the Builder's values. Getters
 * resolve ids through the Context's Resources on every call, with no caching, and return null or
 * the raw value when an id was never set.
 */
package com.baidu.waimai.pass.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class PassUIConfiguration {
    private int mButtonBackground;
    private int mEditTextBackground;
    private int mSmsButtonBackground;
    private int mButtonTextColor;
    private int mProtocolDrawable;
    private int mAppColor;
    private int mAppLogo;
    private String mAppName;
    /**
     * Kept for the object's lifetime and used by every resource getter at call time.
     */
    private Context mContext;

    public PassUIConfiguration(Builder builder) {
        this.mContext = builder.mContext;
        this.mButtonBackground = builder.mButtonBackground;
        this.mEditTextBackground = builder.mEditTextBackground;
        this.mSmsButtonBackground = builder.mSmsButtonBackground;
        this.mButtonTextColor = builder.mButtonTextColor;
        this.mProtocolDrawable = builder.mProtocolDrawable;
        this.mAppLogo = builder.mAppLogo;
        this.mAppName = builder.mAppName;
        this.mAppColor = builder.mAppColor;
    }

    /**
     * Returns null when there is no Context or no Resources, or when the id is zero or negative,
     * which covers the -1 default. Otherwise it loads the drawable. The next three getters follow
     * the same rule.
     */
    public Drawable getButtonBackground() {
        if (null == mContext || mContext.getResources() == null || mButtonBackground <= 0) {
            return null;
        }
        return mContext.getResources().getDrawable(mButtonBackground);
    }

    public Drawable getEditTextBackground() {
        if (null == mContext || mContext.getResources() == null || mEditTextBackground <= 0) {
            return null;
        }
        return mContext.getResources().getDrawable(mEditTextBackground);
    }

    public Drawable getSmsButtonBackground() {
        if (null == mContext || mContext.getResources() == null || mSmsButtonBackground <= 0) {
            return null;
        }
        return mContext.getResources().getDrawable(mSmsButtonBackground);
    }

    public Drawable getProtocolDrawable() {
        if (null == mContext || mContext.getResources() == null || mProtocolDrawable <= 0) {
            return null;
        }
        return mContext.getResources().getDrawable(mProtocolDrawable);
    }

    /**
     * Loads a color state list, so the id may name a plain color or a selector resource. It
     * returns null under the same conditions as the drawable getters.
     */
    public ColorStateList getButtonTextColor() {
        if (null == mContext || mContext.getResources() == null || mButtonTextColor <= 0) {
            return null;
        }
        return mContext.getResources().getColorStateList(mButtonTextColor);
    }

    /**
     * Unlike the other getters, this one never returns null. An id of zero or less, or a missing
     * Context or Resources, returns the stored value unchanged, so an unset color reads as -1. A
     * positive value is resolved as a color resource. A negative literal ARGB color passed to
     * appColor is therefore returned as given.
     */
    public int getAppColor() {
        if(null == mContext || mContext.getResources() == null || mAppColor <= 0) {
            return mAppColor;
        }
        return mContext.getResources().getColor(mAppColor);
    }

    /**
     * Returns the stored id without resolving it, or -1 when unset; callers load the image
     * themselves.
     */
    public int getAppLogo() {
        return mAppLogo;
    }

    public String getAppName() {
        return mAppName;
    }

    public static class Builder {

        /**
         * -1 marks a value as not set, and the getters treat any value at or below zero the same
         * way.
         */
        private int mButtonBackground = -1;
        private int mEditTextBackground = -1;
        private int mSmsButtonBackground = -1;
        private int mButtonTextColor = -1;
        private int mProtocolDrawable = -1;
        private int mAppColor = -1;
        private int mAppLogo = -1;
        private String mAppName;
        private Context mContext;

        /**
         * Builder constructor
         *
         * @param context
         */
        public Builder(Context context) {
            mContext = context;
        }

        /**
         * set button background drawable
         *
         * @param buttonBackground
         * @return
         */
        public Builder buttonBackground(int buttonBackground) {
            this.mButtonBackground = buttonBackground;
            return this;
        }

        /**
         * set sms button background drawable
         *
         * @param smsButtonBackground
         * @return
         */
        public Builder smsButtonBackground(int smsButtonBackground) {
            this.mSmsButtonBackground = smsButtonBackground;
            return this;
        }

        /**
         * set edittext background drawable
         *
         * @param editTextBackground
         * @return
         */
        public Builder editTextBackground(int editTextBackground) {
            this.mEditTextBackground = editTextBackground;
            return this;
        }

        /**
         * set button text color
         *
         * @param buttonTextColor
         * @return
         */
        public Builder buttonTextColor(int buttonTextColor) {
            this.mButtonTextColor = buttonTextColor;
            return this;
        }

        /**
         * set protocol drawable
         *
         * @param protocolDrawable
         * @return
         */
        public Builder protocolDrawable(int protocolDrawable) {
            this.mProtocolDrawable = protocolDrawable;
            return this;
        }

        /**
         * set app logo
         *
         * @param appLogo
         * @return
         */
        public Builder appLogo(int appLogo) {
            this.mAppLogo = appLogo;
            return this;
        }

        /**
         * set app name
         *
         * @param appName
         * @return
         */
        public Builder appName(String appName) {
            this.mAppName = appName;
            return this;
        }

        /**
         * set app color
         *
         * @param appColor
         * @return
         */
        public Builder appColor(int appColor) {
            this.mAppColor = appColor;
            return this;
        }

        /**
         * build PassUIConfiguration with buttonBackground, smsButtonBackground, editTextBackground,
         * buttonTextColor, protocolDrawable, appLogo, appName, appColor
         *
         * @return
         */
        public PassUIConfiguration build() {
            // This is the only check at build time. The ids are not validated, so a missing
            // resource fails only when its getter runs.
            if(mContext == null) {
                throw new IllegalArgumentException("context can not be null.");
            }
            return new PassUIConfiguration(this);
        }
    }
}
