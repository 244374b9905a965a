/*
 * Listens for resource state changes. On the main thread it records the configured verification
 * vendor, queues a vendor request when the vendor is new and not yet stored, and activates the
 * measurement SDK once through OmidReflection. state starts as NO_SDK when the SDK classes could
 * not be loaded, and otherwise as INACTIVE. It moves to ACTIVE, or to ERROR if activation or
 * partner creation fails, and is read and written under lock. reportVerificationErrors enqueues
 * one tracker for each not-executed verification item, filled in with the error's code.
 */
package app.verification2;

import task.AdHandle;

import task.TrackerNotifyTask;

import imageloader.ResourceState;
import imageloader.StateListener;

import config.Vendor;
import config.VerificationConfig;

import storage.DiskCache;

import util.Result2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ad.controller.MessageReporter;

import ad.core.AdCheckDependencies;
import ad.core.AdError;

import verification.ScriptTarget;
import verification.VerificationGroup;
import verification.VerificationItem;
import verification.VerificationStatus;

public final class OmidSessionManager implements StateListener,
        ImpressionTask.SessionListener {

    static final String PARTNER_NAME = "ExamplePartner"; // OMID SDK partner name
    static final String PARTNER_VERSION = "2.6.20230215"; // OMID SDK partner version

    public final AdCheckDependencies eventSender;
    public final Context context;
    public final MessageReporter errorLogger;
    public final Handler mainHandler;

    /**
     * Guards state. vendor and partnerSession are only touched inside the runnable posted to the
     * main thread.
     */
    public final Object lock = new Object(); // Lock used for synchronization

    public SessionState state;
    public final DiskCache store;

    public OmidSessionManager(Context context, DiskCache store,
                              AdCheckDependencies eventSender, MessageReporter errorLogger
                               ) {
        this.context = context;
        this.store = store;
        this.eventSender = eventSender;
        this.errorLogger = errorLogger;
        // Bound to the main looper, so the work of onStateChanged runs on the main thread, one
        // posted runnable at a time.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.vendor = null;
        this.partnerSession = null;
        // available is fixed when OmidReflection is loaded, and NO_SDK never leads to activation
        // because only INACTIVE proceeds.
        if (!OmidReflection.available) {
            // no OMID SDK. this will always be the state
            this.state = SessionState.NO_SDK;
        } else {
            this.state = SessionState.INACTIVE;
        }
    }

    /**
     * Codes substituted into tracker descriptions; for example, ERROR_DURING_RESOURCE_LOAD becomes
     * "3".
     */
    public enum VerificationError {
        VERIFICATION_RESOURCE_REJECTED(1),
        VERIFICATION_NOT_SUPPORTED(2),
        ERROR_DURING_RESOURCE_LOAD(3);

        public final int code;

        VerificationError(int code) {
            this.code = code;
        }
    }

    public Vendor vendor;
    public Object partnerSession;

    /**
     * May be called from any thread. All work happens in a runnable posted to the main handler, so
     * the resource state is read later, on the main thread.
     */
    @Override
    public void onStateChanged(final ResourceState state) {
        // handled on the main thread
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                VerificationConfig verification = state.config.verification;
                // A missing verification config or vendor leaves vendor and the SDK state
                // untouched.
                if (verification == null) {
                    return;
                }
                Vendor newVendor = verification.vendor;
                if (newVendor == null) {
                    return;
                }
                Vendor oldVendor = vendor;
                vendor = newVendor;

                // Example: for vendors A, A, B across three calls, a request for A may be queued
                // on the first call, none on the second, and one for B on the third, each only if
                // the store has nothing for that id.
                if (oldVendor == null || !oldVendor.id.equals(vendor.id)) {
                    // vendor ID changed, or we received a vendor ID for the first time.
                    // don't send the request if data for the current vendor id has already been stored.
                    if (store.get(vendor.id) == null) {
                        eventSender.memoryCache.enqueue(new AdHandle(vendor.id, eventSender.httpClient,
                                eventSender.environment, eventSender.dataStore));
                    }
                }
                if (!vendor.enabled) {
                    // verification disabled for this vendor.
                    // do not activate the SDK.
                    return;
                }

                synchronized (lock) {
                    if (OmidSessionManager.this.state != SessionState.INACTIVE) {
                        // the SDK is only activated once, and never without the SDK or after an error.
                        return;
                    }
                }

                // Initialize OMID SDK.
                Result2 initOMSDKResult = OmidReflection.invokeReflective(void.class,
                        OmidReflection.activateMethod, null, context);
                // Activation failure moves state to ERROR, which blocks every later attempt
                // because only INACTIVE proceeds.
                if (!initOMSDKResult.ok) {
                    synchronized (lock) {
                        OmidSessionManager.this.state = SessionState.ERROR;
                    }
                    MessageReporter.reportMessage(initOMSDKResult.error.getMessage());
                    return;
                }

                // createPartner is static, hence the null receiver. Passing partnerClass as the
                // expected type makes a result of another type fail the cast.
                Result2 createPartnerResult = OmidReflection.invokeReflective(
                        OmidReflection.partnerClass, OmidReflection.createPartnerMethod,
                        null, PARTNER_NAME, PARTNER_VERSION);
                if (createPartnerResult.ok) {
                    partnerSession = createPartnerResult.value;
                } else {
                    synchronized (lock) {
                        OmidSessionManager.this.state = SessionState.ERROR;
                    }
                    MessageReporter.reportMessage(createPartnerResult.error.getMessage());
                    return;
                }

                // SDK Initialized
                synchronized (lock) {
                    // ACTIVE is set only after both activation and partner creation have
                    // succeeded.
                    OmidSessionManager.this.state = SessionState.ACTIVE;
                }
            }
        });
    }

    public void reportVerificationErrors(VerificationError targetError,
                                          ScriptTarget target, AdError ownerError) {
        // The owner error is reported once per call, even when no item matches.
        MessageReporter.reportMessage(ownerError.getMessage());
        for (VerificationGroup group : target.groups) {
            for (VerificationItem item : group.items) {
                // Only items not yet executed get a tracker, and every such item in every group
                // gets its own.
                if (item.type != VerificationStatus.verificationNotExecuted) {
                    continue;
                }
                String reasonNumberAsString = Integer.toString(targetError.code);
                // Every "[REASON]" occurrence is replaced; for example, "r=[REASON]" with
                // VERIFICATION_NOT_SUPPORTED becomes "r=2".
                String targetReason = item.description.replace("[REASON]", reasonNumberAsString);
                TrackerNotifyTask tracker = new TrackerNotifyTask(targetReason, eventSender.httpClient);
                eventSender.memoryCache.enqueue(tracker);
            }
        }
    }
}
