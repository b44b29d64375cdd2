// Stand-in for the absent wallet SDK class com.baidu.wallet.verify.datamodel.CardSignResponse: the voice card-sign request's answer.
package com.baidu.wallet.verify.datamodel;

public class CardSignResponse {
}
