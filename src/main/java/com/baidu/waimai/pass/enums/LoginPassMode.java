/*
 * Two modes, each carrying a fixed string code, "1" or "2", which toString returns instead of the
 * constant name.
 */
package com.baidu.waimai.pass.enums;

public enum LoginPassMode {
    FIRST_MODE("1"),
    SECOND_MODE("2");

    private String mode;

    LoginPassMode(String mode) {
        this.mode = mode;
    }

    @Override
    public final String toString() {
        return String.valueOf(mode);
    }

}
