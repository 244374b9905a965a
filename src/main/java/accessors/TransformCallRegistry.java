/*
 * Holds the editor-show-state handlers keyed by event name. A transform revert is synchronous,
 * flip and rotation are main-thread, and size and source-info changes run on the worker table. The
 * init call repeats each group when its init states are present.
 */
package accessors;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class TransformCallRegistry implements CallRegistry {

    /**
     * Shared by the revert handler and the init call, which both schedule it on the event set.
     */
    public static final ShowStateWorkerCall sharedCall = new ShowStateWorkerCall();

    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls;

    @Override
    public CallHandler getInitCall() {
        return initCall;
    }

    @Override
    public Map<String, CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public Map<String, CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public Map<String, CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    static {
        // Field initialisers and static blocks run top to bottom, so synchronyCalls already holds
        // a map here, while the other two tables are created in this block.
        synchronyCalls.put("TransformSettings.STATE_REVERTED", new StateRevertSyncCall());
        TreeMap treeMap2 = new TreeMap();
        mainThreadCalls = treeMap2;
        treeMap2.put("TransformSettings.HORIZONTAL_FLIP", new HorizontalFlipSyncCall());
        treeMap2.put("TransformSettings.ROTATION", new RotationSyncCall());
        TreeMap treeMap3 = new TreeMap();
        workerThreadCalls = treeMap3;
        treeMap3.put("EditorShowState.CHANGE_SIZE", new ChangeSizeWorkerCall());
        treeMap3.put("LoadState.SOURCE_INFO", new SourceInfoWorkerCall());
    }

    public static final TransformChangeCall initCall = new TransformChangeCall();
}
