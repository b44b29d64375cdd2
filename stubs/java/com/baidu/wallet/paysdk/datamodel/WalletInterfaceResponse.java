// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.datamodel.WalletInterfaceResponse: one wallet entry (type and link).
package com.baidu.wallet.paysdk.datamodel;

import java.io.Serializable;

public class WalletInterfaceResponse implements Serializable {
    public static class WalletModuleData implements Serializable {
        public int type;
        public String link_addr;
    }
}
