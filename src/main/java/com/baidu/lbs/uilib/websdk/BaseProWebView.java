/*
 * Abstract extension of BaseComWebView that declares no members of its own.
 */
package com.baidu.lbs.uilib.websdk;

public abstract class BaseProWebView extends BaseComWebView{


}
