/*
 * Abstract service-level component; FcmServiceInjector extends it and implements injectService
 * from MessagingServiceInjector.
 */
package app.component;

import app.notification2.MessagingServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseMessagingInjector implements ServiceComponent, GeneratedComponent, MessagingServiceInjector {
}
