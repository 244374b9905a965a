package client;

import android.app.Application;

/**
 * The factory that the device-information code reads the running application from; set once at
 * process start. {@link Api25} is the one for API 25 (N_MR1) and later.
 */
public class ClientFactory {
    public static volatile ClientFactory instance;

    public final Application application;

    public ClientFactory(Application application) {
        this.application = application;
    }

    public static class Api25 extends ClientFactory {
        public Api25(Application application) {
            super(application);
        }
    }
}
