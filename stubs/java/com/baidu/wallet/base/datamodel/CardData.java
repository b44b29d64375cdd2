// Stand-in for the absent wallet SDK class com.baidu.wallet.base.datamodel.CardData: the user's bank cards.
package com.baidu.wallet.base.datamodel;

public class CardData {
    public static class BondCard {
        public String account_no;
    }
}
