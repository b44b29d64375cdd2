// Stand-in for the account SDK's com.baidu.sapi2.utils.enums.BindType.
package com.baidu.sapi2.utils.enums;

public enum BindType {
    EXPLICIT, IMPLICIT
}
