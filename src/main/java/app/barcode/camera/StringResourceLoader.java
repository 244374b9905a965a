package app.barcode.camera;

import androidx.compose.runtime.Composer;

public final class StringResourceLoader {
    /**
     * Key marks the group identity; K and B must stay paired or the group stack is left
     * unbalanced.
     */
    public static String loadString(Composer composer, int key, int stringId, Composer composer2) {
        // The group is opened and closed on the first composer; the string is read through the second.
        composer.K(key);

        String loaded = w1.g_2.a(stringId, composer2);

        composer.B();

        return loaded;
    }
}
