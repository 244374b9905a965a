/*
 * Holds the trim-related handlers keyed by event name. All seven are in the synchronous table,
 * covering export start, the load source, source info and the four trim times. The main-thread and
 * worker tables stay empty, and the init call is a VideoStateCall built with 1.
 */
package accessors;

import java.util.Map;
import java.util.TreeMap;

import app.editor.menu.MenuEventCall;
import app.editor.menu.SourceInfoCall;
import app.editor.menu.SourceSettingsCall;
import app.editor.menu.TrimEndTimeCall;
import app.editor.menu.TrimMinTimeCall;
import app.editor.menu.VideoStateCall;
import calls.CallRegistry;

public final class TrimSettingsCallRegistry implements CallRegistry {
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final VideoStateCall initCall;

    static {
        // Keys have the form Class.EVENT, and a TreeMap orders them as plain strings.
        TreeMap<String, CallHandler> treeMap = new TreeMap<>();
        synchronyCalls = treeMap;
        // A VideoStateResetCall in mode 0 takes its video-state branch, so the target for export
        // start must be a VideoState.
        treeMap.put("EditorSaveState.EXPORT_START", new VideoStateResetCall(0));
        treeMap.put("LoadSettings.SOURCE", new SourceSettingsCall(1));
        treeMap.put("LoadState.SOURCE_INFO", new SourceInfoCall(1));
        treeMap.put("TrimSettings.END_TIME", new TrimEndTimeCall(1));
        treeMap.put("TrimSettings.MAX_TIME", new MenuEventCall(1));
        treeMap.put("TrimSettings.MIN_TIME", new TrimMinTimeCall(1));
        // The start-time entry is an AdManager2 built with 0, while every handler taken from
        // app.editor.menu is built with 1.
        treeMap.put("TrimSettings.START_TIME", new AdManager2(0));
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        initCall = new VideoStateCall(1);
    }

    @Override // calls.CallRegistry
    public final CallHandler getInitCall() {
        return initCall;
    }

    @Override // calls.CallRegistry
    public final Map<String, CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override // calls.CallRegistry
    public final Map<String, CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override // calls.CallRegistry
    public final Map<String, CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
