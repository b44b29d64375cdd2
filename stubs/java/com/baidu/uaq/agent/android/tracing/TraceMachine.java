// Stand-in for the absent APM agent class com.baidu.uaq.agent.android.tracing.TraceMachine: marks a traced
// method's start and end; the APM agent is not here, so nothing is traced.
package com.baidu.uaq.agent.android.tracing;

import java.util.ArrayList;

public final class TraceMachine {
    private TraceMachine() {
    }

    public static void enterMethod(String name, ArrayList params) {
    }

    public static void exitMethod() {
    }
}
