// Stand-in for the account SDK's com.baidu.sapi2.utils.enums.Domain: which account servers.
package com.baidu.sapi2.utils.enums;

public enum Domain {
    DOMAIN_ONLINE, DOMAIN_QA, DOMAIN_RD
}
