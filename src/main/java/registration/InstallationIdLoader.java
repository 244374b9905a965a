/*
 * Each invoke resolves the DataStore file installation_id.pb for the application, which
 * dataStoreFile places in a datastore folder under the app's files directory; nothing is created
 * here.
 */
package registration;

import java.io.File;

import androidx.datastore.DataStoreFile;

import app.component.BaseApplication;

import kotlin.jvm.functions.Function0;

public final class InstallationIdLoader implements Function0<File> {
    public final BaseApplication application;

    public InstallationIdLoader(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final File invoke() {
        return DataStoreFile.dataStoreFile(application, "installation_id.pb");
    }
}
