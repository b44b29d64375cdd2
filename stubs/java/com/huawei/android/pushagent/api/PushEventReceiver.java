package com.huawei.android.pushagent.api;

import com.huawei.android.pushagent.PushReceiver;

/**
 * Stand-in for the Huawei push agent's event receiver (see PushReceiver).
 */
public abstract class PushEventReceiver extends PushReceiver {
}
