// Stand-in for the absent APM agent class com.baidu.uaq.agent.android.metric.Metric: a named count and the samples' total.
package com.baidu.uaq.agent.android.metric;

public class Metric {
    private final String name;
    private long count;
    private double total;

    public Metric(String name) {
        this.name = name;
    }

    public void increment() {
        increment(1);
    }

    public void increment(long value) {
        count += value;
    }

    public void sample(float value) {
        count++;
        total += value;
    }
}
