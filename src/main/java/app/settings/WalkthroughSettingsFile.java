/*
 * Supplies the DataStore file for the captured application; dataStoreFile places
 * walkthrough_settings.pb in a datastore folder under that context's files directory.
 */
package app.settings;

import app.component.BaseApplication;

import kotlin.jvm.functions.Function0;

import androidx.datastore.DataStoreFile;

public final class WalkthroughSettingsFile implements Function0<java.io.File> {
    public final BaseApplication directory;

    public WalkthroughSettingsFile(BaseApplication directory) {
        this.directory = directory;
    }
    @Override
    public final java.io.File invoke() {
        return DataStoreFile.dataStoreFile(directory, "walkthrough_settings.pb");
    }
}
