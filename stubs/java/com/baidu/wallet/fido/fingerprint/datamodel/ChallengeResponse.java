// Stand-in for the absent wallet SDK class com.baidu.wallet.fido.fingerprint.datamodel.ChallengeResponse: the register challenge's answer.
package com.baidu.wallet.fido.fingerprint.datamodel;

public class ChallengeResponse extends DefaultBeanResponse {
}
