package app.barcode.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class StringResourceLoader {
    /**
     * Key marks the group identity; start and end must stay paired or the group stack is left
     * unbalanced.
     */
    public static String loadString(Composer composer, int key, int stringId, Composer composer2) {
        // The group is opened and closed on the first composer; the string is read through the second.
        composer.startReplaceGroup(key);

        String loaded = StringResources_androidKt.stringResource(stringId, composer2, 0);

        composer.endReplaceGroup();

        return loaded;
    }
}
