// Stand-in for the photo editor SDK's licence manager, which is not in the project and is served
// by no registry: called members only. No licence file is installed, so each product gets the
// SDK's own unsigned licence (License(Product)); no usage server can be had, so usage reports are
// kept here and sent nowhere.
package ly.img.android;

import java.util.EnumMap;

public final class LicenseManager {
    /** Name of the preferences that hold the edit count. */
    public static final String preferencesName = "editor_license";

    private static final LicenseManager INSTANCE = new LicenseManager();

    private final EnumMap<Product, License> licenses = new EnumMap<>(Product.class);

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /** The licence of the product; without a licence file it is the unsigned licence. */
    public synchronized License getLicense(Product product) {
        License license = licenses.get(product);
        if (license == null) {
            license = new License(product);
            licenses.put(product, license);
        }
        return license;
    }

    /** Reports a licence's edit count on its own thread; the last count reported is kept. */
    public static final class UsageReporter extends Thread {
        public static volatile int lastReportedCount;

        private final String[] domains;
        private final String apiToken;
        private final int editCount;

        public UsageReporter(String[] domains, String apiToken, int editCount) {
            super("UsageReporter");
            this.domains = domains;
            this.apiToken = apiToken;
            this.editCount = editCount;
        }

        @Override
        public void run() {
            lastReportedCount = editCount;
        }
    }
}
