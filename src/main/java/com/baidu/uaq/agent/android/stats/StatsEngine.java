/*
 * Collects counters and samples under string names in one shared map and sends them out through
 * MeasurementDispatcher. Callers fetch or lazily create the Metric for a name and update it while
 * holding that metric's lock. On each harvest every stored metric is removed from the map and
 * dispatched, so the next update to a name starts a new metric. The enabled flag only decides
 * whether newly created metrics are stored.
 */
package com.baidu.uaq.agent.android.stats;

import com.baidu.uaq.agent.android.MeasurementDispatcher;
import com.baidu.uaq.agent.android.harvest.HarvestAdapter;
import com.baidu.uaq.agent.android.metric.Metric;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Aggregates named metrics and dispatches them on each harvest.
 */
public class StatsEngine extends HarvestAdapter {

    /**
     * Eager singleton; the private constructor means this is the only instance, and the static
     * methods below work on it.
     */
    public static final StatsEngine INSTANCE = new StatsEngine();
    // when disabled, new metrics are still returned but no longer stored
    public boolean enabled = true;
    /**
     * Maps each metric name to its Metric; the concurrent map lets getOrCreateMetric and onHarvest
     * add and remove entries without a shared lock.
     */
    private ConcurrentHashMap metrics;

    private StatsEngine() {
        metrics = new ConcurrentHashMap();
    }

    public static StatsEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Locks the metric so concurrent updates to the same name, and onHarvest dispatching it under
     * the same lock, do not interleave.
     */
    public void incrementCount(String name) {
        Metric metric = getOrCreateMetric(name);

        synchronized (metric) {
            metric.increment();
        }
    }

    public void incrementCountBy(String name, long value) {
        Metric metric = getOrCreateMetric(name);

        synchronized (metric) {
            metric.increment(value);
        }
    }

    public void recordSample(String name, float value) {
        Metric metric = getOrCreateMetric(name);

        synchronized (metric) {
            metric.sample(value);
        }
    }

    /**
     * Samples are stored in seconds, e.g. 1500 ms becomes 1.5.
     */
    public void recordDurationMs(String name, long durationMs) {
        recordSample(name, durationMs / 1000.0f);
    }

    /**
     * Stored in kilobytes, e.g. 2048 bytes becomes 2.0.
     */
    public void recordSizeKb(String name, long sizeBytes) {
        recordSample(name, sizeBytes / 1024.0f);
    }

    /**
     * Dispatches every stored metric but leaves it in the map, so values keep accumulating, unlike
     * onHarvest.
     */
    public static void publishMetrics() {
        Metric metric;

        for (Map.Entry metricEntry : (Set<Map.Entry>) INSTANCE.getMetrics().entrySet()) {
            metric = (Metric) metricEntry.getValue();
            MeasurementDispatcher.dispatch(metric);
        }
    }

    @Override
    public void onHarvest() {
        // Each metric is removed before it is published, so later updates go to a fresh metric.
        for (Object key : metrics.keySet()) {
            // remove returns null if another thread, for example reset, took the entry after the
            // key was read.
            Metric metric = (Metric) metrics.remove(key);
            if (metric != null) {
                // Waits for any updater that fetched this metric before its removal and is still
                // inside its synchronized block.
                synchronized (metric) {
                    MeasurementDispatcher.dispatch(metric);
                }
            }
        }
    }

    /**
     * Drops all metrics without dispatching them.
     */
    public static void reset() {
        INSTANCE.getMetrics().clear();
    }

    /**
     * Metrics already stored keep being updated; only names created while disabled go unstored.
     */
    public static synchronized void disable() {
        INSTANCE.enabled = false;
    }

    public static synchronized void enable() {
        INSTANCE.enabled = true;
    }

    private ConcurrentHashMap getMetrics() {
        return metrics;
    }

    /**
     * The plain get skips an allocation when the name exists. On a miss, two threads may each
     * build a Metric, and putIfAbsent makes the loser adopt the winner's, so every caller shares
     * one instance per name. When disabled, the new metric is returned unstored and its updates
     * are never dispatched.
     */
    private Metric getOrCreateMetric(String name) {
        Metric metric = (Metric) metrics.get(name);

        if (metric == null) {
            metric = new Metric(name);
            if (enabled) {
                Metric existing = (Metric) metrics.putIfAbsent(name, metric);
                if (existing != null) {
                    metric = existing;
                }
            }
        }
        return metric;
    }
}
