/*
 * Abstract session-level component; ServiceProvider extends it and implements the session and auth
 * getters.
 */
package app.component;

import auth.AuthComponent;
import auth.AuthEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import session.SessionComponent;

public abstract class BaseServiceComponent implements GeneratedComponent, SessionComponent, AuthComponent, AuthEntryPoint {
}
