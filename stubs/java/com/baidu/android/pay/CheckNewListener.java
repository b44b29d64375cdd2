// Stand-in for the wallet pay SDK's com.baidu.android.pay.CheckNewListener: what is new in the wallet ("" for nothing).
package com.baidu.android.pay;

public interface CheckNewListener {
    void onCheckNew(String newInfo);
}
