// Stand-in for the absent wallet SDK class com.baidu.wallet.base.stastics.GetABTestResponse: the A/B test group's answer.
package com.baidu.wallet.base.stastics;

public class GetABTestResponse {
    public String group_android;
}
