// Stand-in for the wallet SDK's com.baidu.wallet.hce.datamodel.QueryAndOpenResponse: the opened HCE card.
package com.baidu.wallet.hce.datamodel;

import java.io.Serializable;

public class QueryAndOpenResponse implements Serializable {
    public String acquirer_card_no;
}
