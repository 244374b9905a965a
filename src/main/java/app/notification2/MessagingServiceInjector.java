/*
 * Injection target that the service component is cast to in onCreate.
 */
package app.notification2;

import jp.co.ixralia.fril.fcm.FrilFirebaseMessagingService;

public interface MessagingServiceInjector {
    void injectService(FrilFirebaseMessagingService service);
}
