package ads.settings;

import com.google.android.gms.internal.ads.AdFlag;

/** The process-wide ad settings; flags answers the value in force for each ad flag. */
public final class GlobalSettings {
    public static final GlobalSettings instance = new GlobalSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public <T> T getValue(AdFlag<T> flag) {
            return flag.get();
        }
    }
}
