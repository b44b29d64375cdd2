// Stand-in for the account SDK's com.baidu.sapi2.utils.enums.LoginShareStrategy.
package com.baidu.sapi2.utils.enums;

public enum LoginShareStrategy {
    DISABLED, SILENT, CHOICE
}
