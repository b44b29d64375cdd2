package com.baidu.lbs.waimai.antispam;

/**
 * RSA公钥持有类
 *
 */
public final class RsaKeyHolder {

    // RSA的公钥（字符串）
    private final static String rsaPubKey = JniUtils.getRSAPubKey();


}
