package app.component;

import app.notification2.MessagingServiceInjector;

/**
 * Base for the messaging service injector.
 */
public abstract class BaseMessagingInjector implements pb.a_2, MessagingServiceInjector {
}
