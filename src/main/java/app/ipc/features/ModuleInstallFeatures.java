package app.ipc.features;

import V6.c_2;

/**
 * Features declared for module install, listed in allFeatures.
 */
public final class ModuleInstallFeatures {
    public static final c_2 moduleInstall = new c_2(7L, "moduleinstall");
    public static final c_2[] allFeatures = {moduleInstall};
}
