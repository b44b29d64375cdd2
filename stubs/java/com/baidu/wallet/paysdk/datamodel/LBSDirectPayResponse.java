// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.datamodel.LBSDirectPayResponse: a prepared LBS payment.
package com.baidu.wallet.paysdk.datamodel;

import java.io.Serializable;

public class LBSDirectPayResponse implements Serializable {
}
