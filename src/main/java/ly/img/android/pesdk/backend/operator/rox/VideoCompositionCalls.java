/*
 * Static registry binding the video composition operation to playback and export events. Eight
 * synchronous keys cover export start and done, source load, next-frame requests, and seek and
 * playback start and stop. Three worker-thread keys cover export done, editor resume and
 * video-list changes, and the main-thread map stays empty. Export done therefore triggers two
 * handlers: one clears busy immediately, the other schedules showStateCall. LoadSourceCall is the
 * init handler.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import calls.CallRegistry.CallHandler;
import java.util.Map;
import java.util.TreeMap;

public final class VideoCompositionCalls implements CallRegistry {
    public static final ShowStateResetCall showStateCall;
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final LoadSourceCall initCall;

    @Override
    public final Map<String, CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public final Map<String, CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public final Map<String, CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @Override
    public final CallHandler getInitCall() {
        return initCall;
    }

    static {
        // Not registered under any key: ExportDoneCall reaches it through this public field when
        // scheduling the post-export reset.
        showStateCall = new ShowStateResetCall();
        synchronyCalls = new TreeMap<>();
        synchronyCalls.put("EditorSaveState.EXPORT_DONE", new ExportDoneReleaseCall());
        synchronyCalls.put("EditorSaveState.EXPORT_START", new ExportStartCall());
        synchronyCalls.put("LoadSettings.SOURCE", new SourceLoadCall());
        synchronyCalls.put("VideoState.REQUEST_NEXT_FRAME", new NextFrameCall());
        synchronyCalls.put("VideoState.SEEK_START", new SeekStartCall());
        synchronyCalls.put("VideoState.SEEK_STOP", new SeekStopCall());
        synchronyCalls.put("VideoState.VIDEO_START", new VideoStartCall());
        synchronyCalls.put("VideoState.VIDEO_STOP", new VideoStopCall());
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        // Same key as an entry in the synchronous map; both handlers are registered, one per map.
        workerThreadCalls.put("EditorSaveState.EXPORT_DONE", new ExportDoneCall());
        workerThreadCalls.put("EditorShowState.RESUME", new ShowResumeCall());
        workerThreadCalls.put("VideoCompositionSettings.VIDEO_LIST_CHANGED", new VideoListChangedCall());
        initCall = new LoadSourceCall();
    }
}
