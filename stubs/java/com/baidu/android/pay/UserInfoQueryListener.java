// Stand-in for the wallet pay SDK's com.baidu.android.pay.UserInfoQueryListener (-1: no answer).
package com.baidu.android.pay;

public interface UserInfoQueryListener {
    void onQueryComplete(int result);
}
