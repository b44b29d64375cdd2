// Stand-in for the absent wallet SDK class com.baidu.wallet.fido.fingerprint.datamodel.StatusResponse: the fingerprint capability query's answer.
package com.baidu.wallet.fido.fingerprint.datamodel;

public class StatusResponse extends DefaultBeanResponse {
}
