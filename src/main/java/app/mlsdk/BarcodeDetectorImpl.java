/*
 * Holds per-detector state for one model and throttles the log events it sends. The constructor
 * records app identity, config and loader, and builds two tasks: one from a DetectorInitTask on
 * this instance and one from the loader's load method. resolveModelName returns the init task's
 * result once that task is complete, and otherwise asks ThreadTool.resolver. report lets each
 * WaldoRequest key through at most once per window, then passes a CacheMap holding the event, the
 * key and the resolved name to TaskExecutor.INSTANCE.
 */
package app.mlsdk;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import gmscommon.ThreadTool;
import mlcommon.LocaleRegistry;
import mlcommon.ModelLoader;
import mlcommon.TaskExecutor;
import mlcommon.TaskFactory;
import tasks.PendingTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class BarcodeDetectorImpl {

    /**
     * The constructor looks up the model name here; a hit supplies the string passed to
     * DynamiteModule.d, and a miss sets moduleId to -1.
     */
    public static final ActivityRetainedComponentBase MODULE_NAMES;
    public static ImmutableObjectArray sCache;

    static {
        final Object[] moduleNames = { "optional-module-barcode", "com.google.android.gms.vision.barcode" };
        Objects.requireNonNull(moduleNames[0]);
        Objects.requireNonNull(moduleNames[1]);
        MODULE_NAMES = new ActivityRetainedComponentBase(moduleNames);
    }

    /**
     * Maps each WaldoRequest key to the SystemClock.elapsedRealtime millis of its last accepted
     * report; only report writes to it.
     */
    public final HashMap lastReportTimes;
    public final String appId;
    public final PendingTask fallbackTask;
    public final PendingTask detectorTask;
    public final String modelName;
    public final String packageName;
    public final DetectorConfig config;
    public final ModelLoader loader;
    public final int moduleId;
    public final HashMap throttleMap;

    public BarcodeDetectorImpl(final Context context, final ModelLoader loader, final DetectorConfig config, final String inferredModelName) {
        this.lastReportTimes = new HashMap();
        this.throttleMap = new HashMap();
        this.packageName = context.getPackageName();
        this.appId = LocaleRegistry.getAppId(context);
        this.loader = loader;
        this.config = config;
        ModelInitializer.init();
        this.modelName = inferredModelName;
        final TaskFactory instance = TaskFactory.getInstance();
        final DetectorInitTask callable = new DetectorInitTask(this);
        instance.getClass();
        this.detectorTask = TaskFactory.create((Callable<Object>)callable);
        this.fallbackTask = TaskFactory.getInstance().create((Callable<Object>)loader::load);
        this.moduleId = (BarcodeDetectorImpl.MODULE_NAMES.containsKey(inferredModelName) ? DynamiteModule.d(context, (String)BarcodeDetectorImpl.MODULE_NAMES.get(inferredModelName), false) : -1);
    }

    /**
     * Nearest-rank pick: index = ceil(percent / 100 × size) − 1, floored at 0. With 10 items and
     * 90, ceil(9.0) − 1 = 8; with 0, the −1 becomes 0. The method does not sort, and an empty list
     * makes get(0) throw IndexOutOfBoundsException.
     */
    public static long percentile(final ArrayList list, final double percent) {
        final int index = (int)Math.ceil(percent / 100.0 * list.size()) - 1;
        return (long)list.get(Math.max(index, 0));
    }

    public final String resolveModelName() {
        final PendingTask detectorTask = this.detectorTask;
        if (detectorTask.isComplete()) {
            return (String)detectorTask.getResult();
        }
        return ThreadTool.resolver.resolve(this.modelName);
    }

    public final void report(final LogProvider logProvider, final WaldoRequest key) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!this.shouldReport(key, elapsedRealtime)) {
            return;
        }
        // The time is stored before the event is built, so a second call with the same key inside
        // the window is dropped even if the CacheMap task has not run yet.
        this.lastReportTimes.put(key, elapsedRealtime);
        final LogBytesEncoder logEvent = logProvider.createLogEvent();
        final String resolveModelName = this.resolveModelName();
        TaskExecutor.INSTANCE.execute(new CacheMap(this, logEvent, key, resolveModelName));
    }

    // The same key is reported at most once every 30 seconds.
    public final boolean shouldReport(final WaldoRequest waldoRequest, long longValue) {
        if (this.lastReportTimes.get(waldoRequest) == null) {
            return true;
        }
        longValue -= (long)this.lastReportTimes.get(waldoRequest);
        // The gap must be strictly greater than 30000 ms: a last report at 1000 and now at 31000
        // give 30000, which is rejected, while 31001 passes.
        return longValue > TimeUnit.SECONDS.toMillis(30L);
    }
}
