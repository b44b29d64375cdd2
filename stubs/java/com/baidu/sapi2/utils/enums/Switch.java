// Stand-in for the account SDK's com.baidu.sapi2.utils.enums.Switch.
package com.baidu.sapi2.utils.enums;

public enum Switch {
    ON, OFF
}
