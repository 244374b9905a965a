/*
 * Accepts file names starting with "adcfg-" unless they end with "_SUCCESS"; e.g. "adcfg-a" passes
 * and "adcfg-a_SUCCESS" does not.
 */
package ad.controller;

import java.io.File;
import java.io.FilenameFilter;

public final class ConfigFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("adcfg-") && !name.endsWith("_SUCCESS");
    }
}
