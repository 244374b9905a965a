/*
 * Returns, per invoke, the File DataStore uses for registration_route.pb, resolved through the
 * application's Context by dataStoreFile; the file itself is not opened or created.
 */
package registration;

import java.io.File;

import androidx.datastore.DataStoreFile;

import app.component.BaseApplication;

import kotlin.jvm.functions.Function0;

public final class RegistrationRouteLoader implements Function0<File> {
    public final BaseApplication application;

    public RegistrationRouteLoader(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final File invoke() {
        return DataStoreFile.dataStoreFile(application, "registration_route.pb");
    }
}
