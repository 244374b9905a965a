/*
 * Resolves campaign_popup.pb through DataStoreFile inside the datastore folder of the
 * application's files directory; each invoke returns a File object without creating the file on
 * disk.
 */
package app.velnerio;

import app.component.BaseApplication;

import java.io.File;

import androidx.datastore.DataStoreFile;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the DataStore file that holds the campaign popup state.
 */
public final class VelneRioLoader implements Function0<File> {
    public final BaseApplication application;

    public VelneRioLoader(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override
    public final File invoke() {
        return DataStoreFile.dataStoreFile(this.application, "campaign_popup.pb");
    }
}
