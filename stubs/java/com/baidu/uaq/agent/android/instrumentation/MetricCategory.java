// Stand-in for the absent APM agent class com.baidu.uaq.agent.android.instrumentation.MetricCategory: a trace's category.
package com.baidu.uaq.agent.android.instrumentation;

public enum MetricCategory {
    JSON
}
