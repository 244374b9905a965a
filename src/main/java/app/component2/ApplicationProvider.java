/*
 * Gets an Application via L_2.a from the holder's component, passes it to qb.c_2.b, then returns
 * it.
 */
package app.component2;

import Ag.L_2;

import android.app.Application;

import app.di.providers.d_2;

public final class ApplicationProvider implements d_2 {

    public static Application provideApplication(ComponentHolder holder) {
        Application app = L_2.a(holder.component);
        qb.c_2.b(app);
        return app;
    }
}
