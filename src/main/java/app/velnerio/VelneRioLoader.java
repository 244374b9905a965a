package app.velnerio;

import app.component.BaseApplication;

import kotlin.jvm.functions.Function0;

import storage.RawFiles;

/**
 * Supplies the campaign popup data lazily; each call reads the raw file again, with no caching
 * here.
 */
public final class VelneRioLoader implements Function0 {
    public final BaseApplication repository;

    public VelneRioLoader(BaseApplication baseApplication) {
        this.repository = baseApplication;
    }

    @Override
    public final Object invoke() {
        return RawFiles.loadRawFile(this.repository, "campaign_popup.pb");
    }
}
