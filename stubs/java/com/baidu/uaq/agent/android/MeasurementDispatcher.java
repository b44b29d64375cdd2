// Stand-in for the absent APM agent class com.baidu.uaq.agent.android.MeasurementDispatcher: hands measurements
// to the agent's upload; the APM service is not here, so they are dropped.
package com.baidu.uaq.agent.android;

import com.baidu.uaq.agent.android.metric.Metric;

public final class MeasurementDispatcher {
    private MeasurementDispatcher() {
    }

    public static void dispatch(Metric metric) {
    }
}
