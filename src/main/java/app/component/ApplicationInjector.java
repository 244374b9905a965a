/*
 * Injection hook that BaseApplication calls once from onCreate to fill the application's fields.
 */
package app.component;

import jp.co.ixralia.fril.FrilApplication;

public interface ApplicationInjector {
    void injectApplication(FrilApplication injectable);
}
