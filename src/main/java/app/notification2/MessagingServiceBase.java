/*
 * Base messaging service that lazily builds its Hilt service component. It injects the concrete
 * service once in onCreate, before the Firebase service's own onCreate runs.
 */
package app.notification2;

import com.google.firebase.messaging.FirebaseMessagingService;

import jp.co.ixralia.fril.fcm.FrilFirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates a single manager even when threads
        // race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag limits injection to one run per instance.
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) generatedComponent()).injectService((FrilFirebaseMessagingService) this);
        }
        // Injection comes first, so members are set before the base service starts.
        super.onCreate();
    }
}
