package app.component;

import auth.AuthComponent;
import app.host.ComponentHost;

/**
 * Base for service providers and the auth component.
 */
public abstract class BaseServiceComponent implements pb.a_2, ComponentHost, AuthComponent {
}
