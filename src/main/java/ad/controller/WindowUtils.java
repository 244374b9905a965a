/*
 * Lets window content extend under the system bars by turning off decor fitting.
 */
package ad.controller;

import android.view.Window;

public final class WindowUtils {
    public static void disableFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
