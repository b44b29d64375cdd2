// Stand-in for the absent wallet SDK class com.baidu.scancode.datamodel.GetPayTypeInfoResponse: the pay code screen's answer.
package com.baidu.scancode.datamodel;

public class GetPayTypeInfoResponse {
}
