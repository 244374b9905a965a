/*
 * Declares one "moduleinstall" Feature at version 7 and an array that lists it.
 */
package app.ipc.features;

import com.google.android.gms.common.Feature;

public final class ModuleInstallFeatures {
    public static final Feature moduleInstall = new Feature("moduleinstall", 7L);
    public static final Feature[] allFeatures = {moduleInstall};
}
