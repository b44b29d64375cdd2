/*
 * Keeps at most one active trace machine in a static field, whose ThreadTrace collects events for
 * the traced activity, and tracks per-thread nesting with two ThreadLocals: the thread's current
 * Trace and a stack of traces it has entered. Starting a trace completes any active one, notifying
 * listeners, then registers the new machine as a harvest listener; halting or completing
 * unregisters it. enterThread builds a THREAD Trace for the calling thread, optionally under a
 * parent trace, pushes it and records a run event. exitThread stamps and completes the current
 * trace, pops it and dispatches THREAD traces through MeasurementDispatcher.
 */
package com.baidu.uaq.agent.android.tracing;

import com.baidu.uaq.agent.android.MeasurementDispatcher;
import com.baidu.uaq.agent.android.harvest.ExceptionReporter;
import com.baidu.uaq.agent.android.harvest.HarvestAdapter;
import com.baidu.uaq.agent.android.harvest.HarvestRegistry;
import com.baidu.uaq.agent.android.logging.AgentLog;
import com.baidu.uaq.agent.android.logging.LogManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadTraceMachine extends HarvestAdapter {
    public static final String NR_TRACE_FIELD = "_nr_trace";
    /**
     * JVM type descriptor form of the Trace class, paired with the field name above.
     */
    public static final String NR_TRACE_TYPE = "Lcom/baidu/uaq/agent/android/tracing/Trace;";
    public static final String ACTIVITY_METRIC_PREFIX = "Mobile/Activity/Name/";
    public static final String ACTIVITY_BACKGROUND_METRIC_PREFIX = "Mobile/Activity/Background/Name/";
    public static final String ACTIVTY_DISPLAY_NAME_PREFIX = "Display ";

    /**
     * Ten seconds, in milliseconds.
     */
    public static final long THREAD_TRACING_TIMEOUT = 10 * 1000L;

    private static final AgentLog LOG = LogManager.getLogger();
    public static int UNHEALTHY_TRACE_TIMEOUT = 60 * 1000;

    /**
     * A copy-on-write list lets the loops in startThreadTracing and completeThreadTrace iterate a
     * snapshot while listeners are added or removed concurrently.
     */
    private static final Collection traceListeners = new CopyOnWriteArrayList();

    /**
     * The active machine, or null when nothing is traced; the shown writes happen inside
     * synchronized static methods or in completeThreadTrace, which is only called from them.
     */
    private static ThreadTraceMachine traceMachine = null;
    private static ThreadTraceMachine traceMachineInterface;
    private ThreadTrace threadTrace;

    public static final AtomicBoolean DISABLED = new AtomicBoolean(false);

    /**
     * Current Trace of the calling thread, or null.
     */
    private static final ThreadLocal threadLocalThreadTrace = new ThreadLocal();
    /**
     * Per-thread stack of nested traces; exitThread pops it and clears the current trace once it
     * is empty.
     */
    private static final ThreadLocal threadLocalThreadTraceStack = new ThreadLocal();

    private static class TraceStack extends Stack {
    }

    /**
     * Each machine registers itself for harvests here; haltTracing and completeThreadTrace
     * unregister it when it stops being active.
     */
    protected ThreadTraceMachine(Trace rootActivity) {
        threadTrace = new ThreadTrace(rootActivity);
        HarvestRegistry.addHarvestListener(this);
    }

    protected ThreadTraceMachine(String name) {
        threadTrace = new ThreadTrace(name);
        HarvestRegistry.addHarvestListener(this);
    }

    public static ThreadTraceMachine getTraceMachine() {
        return traceMachine;
    }

    public static void addTraceListener(TraceListener listener) {
        traceListeners.add(listener);
    }

    public static void removeTraceListener(TraceListener listener) {
        traceListeners.remove(listener);
    }

    public static boolean isTracingActive() {
        return traceMachine != null;
    }

    public static boolean isTracingInactive() {
        return traceMachine == null;
    }

    /**
     * Nulls the static field before halting so tracing already reads as inactive. Listeners are
     * not notified, and only the calling thread's thread-locals are cleared; other threads keep
     * theirs.
     */
    public static synchronized void haltTracing() {

        if (!isTracingInactive()) {
            ThreadTraceMachine oldTraceMachine = traceMachine;
            traceMachine = null;
            oldTraceMachine.threadTrace.halt();
            HarvestRegistry.removeHarvestListener(oldTraceMachine);
        } else {
            return;
        }

        // clear current threads trace data
        threadLocalThreadTrace.remove();
        threadLocalThreadTraceStack.remove();
    }

    /**
     * For example, a thread named "worker-1" gives "Mobile/Thread/Name/worker-1".
     */
    public static String formatThreadMetricName(String threadName) {
        String rootMetricName = "Mobile/Thread/Name/" + threadName;
        return rootMetricName;
    }

    /**
     * Listeners see the ThreadTrace before complete() runs on it; afterwards the machine stops
     * receiving harvests. Callers hold the class lock.
     */
    private void completeThreadTrace() {
        if (!isTracingInactive()) {
            ThreadTraceMachine oldTraceMachine = traceMachine;
            traceMachine = null;

            for (TraceListener traceListener : (Collection<TraceListener>) traceListeners) {
                traceListener.onTraceComplete(oldTraceMachine.threadTrace);
            }

            if (oldTraceMachine != null) {
                oldTraceMachine.threadTrace.complete();
            }

            HarvestRegistry.removeHarvestListener(oldTraceMachine);
        } else {
            return;
        }
    }

    public static void startThreadTracing(String activityName) {
        startThreadTracing(activityName, false);
    }

    /**
     * Completes any active trace first, then gives the calling thread a fresh empty stack before
     * creating the new machine and calling onTraceStart on each listener. Any exception is logged
     * and reported and the thread's trace data cleared instead of propagating.
     */
    public static synchronized void startThreadTracing(String activityName,
                                          boolean runningInBackground) {
        try {
            if (isTracingActive()) {
                traceMachine.completeThreadTrace();
            }

            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.set(new TraceStack());

            traceMachine = new ThreadTraceMachine(activityName);
            for (TraceListener traceListener : (Collection<TraceListener>) traceListeners) {
                traceListener.onTraceStart(traceMachine.threadTrace);
            }
        } catch (Exception ex) {
            LOG.error("Caught error while initializing TraceMachine, shutting it down",
                    ex);
            ExceptionReporter.reportException(ex);

            // clear current threads trace data
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.remove();
        }

    }

    /**
     * Both arguments are ignored. Returns at once when this thread has no current trace.
     */
    public static void exitThread(ArrayList<String> list, Object[] args) {
        Trace trace = null;

        try {
            if ((trace = (Trace) threadLocalThreadTrace.get()) == null) {
                return;
            }

            trace.exitTimestamp = System.currentTimeMillis();

            trace.completeThread();
            ThreadTrace threadTrace = ThreadTraceMachine.getThreadTrace();
            if (threadTrace != null) {
                // The event key is the thread id as a string, matching the run event recorded in
                // enterThread.
                threadTrace.recordEvent(trace.threadId + "",
                        "Thead/DONE");
            }
        } catch (TracingException ex) {
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.remove();
            if (trace != null && trace.getType() == TraceType.THREAD) {
                MeasurementDispatcher.dispatch(trace);
            }

            return;
        }

        // Popping assumes the stack set by enterThread exists; if not, the resulting exception is
        // logged and reported below.
        try {
            ((TraceStack) threadLocalThreadTraceStack.get()).pop();
            // clear the current trace once the stack is empty
            if (((TraceStack) threadLocalThreadTraceStack.get()).empty()) {
                threadLocalThreadTrace.set(null);
            }

            if (trace.getType() == TraceType.THREAD) {
                MeasurementDispatcher.dispatch(trace);
            }
        } catch (Exception ex) {
            LOG.error("Caught error while calling exitMethod()", ex);
            ExceptionReporter.reportException(ex);
        }

    }

    public static void exitThread() {
        exitThread(null, null);
    }

    public static void enterThread(String spanName) {
        enterThread(null, spanName, null);
    }

    public static void enterThread(String spanName,
                                   ArrayList parms) {
        enterThread(null, spanName, parms);

    }

    /**
     * Always starts from a new empty stack, so earlier nesting on this thread is forgotten.
     * Because the current trace was just removed, loadThreadTraceContext either installs
     * parentTrace as the stack's bottom or does nothing; the new trace is then pushed on top and
     * made current.
     */
    public static void enterThread(Trace parentTrace, String displayName,
                                   ArrayList parms) {
        try {
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.set(new TraceStack());
        } catch (Exception ex) {
            LOG.error(
                    "Caught error while initializing thread trace stack, shutting it down",
                    ex);
            ExceptionReporter.reportException(ex);

            // clear current threads trace data
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.remove();
        }

        try {
            System.currentTimeMillis();
            loadThreadTraceContext(parentTrace);
            Trace trace = registerNewThreadTrace(displayName);
            pushThreadTraceContext(trace);

            trace.setAnnotationParams(parms);
            String scopeName = trace.getMetricName();
            // A non-blank metric name replaces the display name; a null or whitespace-only one,
            // such as "  ", keeps displayName.
            if (scopeName != null && !"".equals(scopeName.trim())) {
                trace.displayName = scopeName;
            }
            trace.entryTimestamp = System.currentTimeMillis();

            ThreadTrace threadTrace = ThreadTraceMachine.getThreadTrace();
            if (threadTrace != null) {
                LOG.debug("threadTrace=" + threadTrace.toString());
                LOG.debug("newTrace = " + trace.toString());
                LOG.debug(" name=" + displayName);
                threadTrace.recordEvent(trace.threadId + "", "THREAD/RUN");
            }
        } catch (Exception ex) {
            LOG.error("Caught error while calling enterThread()", ex);
            ExceptionReporter.reportException(ex);
        }
    }

    /**
     * Returns false for a null id, when no tracing is active, or when reading the ThreadTrace
     * throws TracingException.
     */
    public static boolean isThreadTracingId(String id) {
        boolean returnVal = false;
        ThreadTrace threadTrace = null;

        if (id != null) {
            try {
                threadTrace = getThreadTrace();
                if (threadTrace != null && id.equals(threadTrace.getId())) {
                    returnVal = true;
                }
            } catch (TracingException te) {
                // does nothing
            }
        }

        return returnVal;
    }

    /**
     * With no current trace, a given context becomes current and the sole stack entry. With a
     * current trace and no context, the stack top becomes current, or null if the stack is empty.
     * With both present nothing changes.
     */
    private static void loadThreadTraceContext(Trace traceContext) {

        if (threadLocalThreadTrace.get() == null) {
            if (traceContext != null) {
                threadLocalThreadTrace.set(traceContext);
                threadLocalThreadTraceStack.set(new TraceStack());

                // push initial context onto stack
                ((TraceStack) threadLocalThreadTraceStack.get()).push(traceContext);
            }
        } else {
            if (traceContext == null) {
                if (((TraceStack) threadLocalThreadTraceStack.get()).isEmpty()) {
                    if (LOG.getLevel() == 5) {
                        LOG.debug("No context to load!");
                    }
                    threadLocalThreadTrace.set(null);
                } else {
                    Trace ctx = (Trace) ((TraceStack) threadLocalThreadTraceStack.get()).peek();
                    threadLocalThreadTrace.set(ctx);
                }

            }
        }
    }

    /**
     * Skips pushing a trace that is already on top, so pushing the same trace twice leaves one
     * entry; it becomes current either way. Needs the thread's stack to be set.
     */
    private static void pushThreadTraceContext(Trace traceContext) {
        TraceStack traces = (TraceStack) threadLocalThreadTraceStack.get();

        if (traces.empty()) {
            traces.push(traceContext);
        } else if (traces.peek() != traceContext) {
            traces.push(traceContext);
        }

        threadLocalThreadTrace.set(traceContext);

    }

    /**
     * The argument is ignored; the calling thread's current trace and stack are both removed.
     */
    public static void unloadThreadTraceContext(Object traceContext) {
        try {
            if (threadLocalThreadTrace.get() != null) {
                if (LOG.getLevel() == 5) {
                    LOG.debug("Trace "
                                    + ((Trace) threadLocalThreadTrace.get()).myUUID
                                    .toString() + " is now inactive"
                    );
                }
            }
            threadLocalThreadTrace.remove();
            threadLocalThreadTraceStack.remove();

        } catch (Exception ex) {
            LOG.error("Caught error while calling unloadTraceContext()", ex);
            ExceptionReporter.reportException(ex);
        }
    }

    public static Trace getCurrentThreadTrace() {
        Trace ctx = (Trace) threadLocalThreadTrace.get();
        if (ctx == null) {
            return null;
        } else {
            return ctx;
        }
    }

    /**
     * Harvest send failures are ignored.
     */
    @Override
    public void onHarvestSendFailed() {
    }

    /**
     * Builds a THREAD trace for the calling thread, scoped by its thread name, without touching
     * any thread-local state.
     */
    private static Trace registerNewThreadTrace(String displayName

    ) {

        Trace trace = new Trace();
        trace.setType(TraceType.THREAD);

        Thread thread = Thread.currentThread();
        trace.threadId = thread.getId();
        trace.threadName = thread.getName();
        trace.displayName = displayName;
        trace.scope = formatThreadMetricName(trace.threadName);
        if (LOG.getLevel() == 5) {
            LOG.debug("Registering trace of " + trace.displayName
                    + " with threadId " + trace.threadId
                    + " with threadName " + trace.threadName
            );
        }
        return trace;
    }

    public static synchronized void endTrace() {
        if (isTracingActive()) {
            traceMachine.completeThreadTrace();
        }
    }

    /**
     * Completes the active trace only when id matches its ThreadTrace id; otherwise logs and
     * leaves tracing running.
     */
    public static synchronized void endTrace(String id) {
        if (isThreadTracingId(id)) {
            traceMachine.completeThreadTrace();
        } else {
            LOG.debug(
                    "ThreadTraceMachine endTrace : id is not currently being traced"
            );

        }
    }

    /**
     * Returns null when tracing is inactive; a NullPointerException while reading the trace is
     * rethrown as TracingException, which the callers shown here catch.
     */
    public static ThreadTrace getThreadTrace()
            throws TracingException {
        ThreadTrace threadTrace = null;
        if (isTracingInactive()) {
            threadTrace = null;
        } else {
            try {
                threadTrace = traceMachine.threadTrace;
            } catch (NullPointerException ne) {
                throw new TracingException();
            }
        }

        return threadTrace;
    }
}
