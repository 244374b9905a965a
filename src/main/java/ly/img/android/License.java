/*
 * Turns a license text, either raw JSON or Base64 of JSON, into a set of final fields, or builds
 * an unsigned default license for one product. The parsing constructor cuts out the signed part of
 * the text and decides expiry from the current clock. It then merges the features listed in the
 * license with implicit ones chosen by comparing the license version through SemVersion.
 * hasFeature answers feature queries against the resulting array, and readAsset loads text from
 * the app's assets.
 */
package ly.img.android;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Date;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed SDK license.
 */
public final class License {
    /**
     * Set for licenses built from a product and for parsed licenses whose expiry time has passed;
     * LicenseVerifier skips its signature and identifier checks when this is set and expired is
     * not.
     */
    public final boolean unsigned;
    public final boolean expired;
    public final ToolType[] features;
    public final Product[] products;
    public final String platform;
    public final String apiToken;
    public final String signedContent;
    public final String signature;
    public final String version;
    public final String minimumSdkVersion;
    public final boolean enterpriseLicense;
    public final String[] domains;
    public final String[] appIdentifiers;

    /**
     * Builds a license without parsing: not expired, unsigned, version 2.4, the app's package name
     * as API token, and the preset feature list for the given product, where any product other
     * than PESDK gets the video preset.
     */
    public License(Product product) {
        domains = new String[]{"https://api.vendor.example"};
        signature = null;
        appIdentifiers = null;
        platform = "android";
        apiToken = AppEnvironment.getContext().getPackageName();
        signedContent = null;
        enterpriseLicense = false;
        expired = false;
        unsigned = true;
        version = "2.4";
        minimumSdkVersion = null;

        features = product == Product.PESDK ? pesdkFeatures : vesdkFeatures;
        products = new Product[]{product};
    }

    /**
     * Accepts either JSON starting with an opening brace or Base64 text that decodes to it; any
     * missing required key or wrong value type surfaces as a JSONException and is rethrown as
     * LicenseException.
     */
    public License(String license) throws LicenseException {
        license = license.trim();
        if (!license.startsWith("{")) {
            byte[] data = Base64.decode(license, Base64.DEFAULT);
            license = new String(data).trim();
        } else {
            // JSON spread over several lines has its line breaks and spaces removed before
            // parsing, so the signed content below is taken from the compacted text.
            if (license.indexOf("\n") >= 0) {
                license = license.replace("\n", "");
                license = license.replace("\r", "");
                license = license.replace(" ", "");
            }
        }
        try {
            JSONObject jsonObject = null;
            int idx = license.indexOf("\"signature\"");
            if (idx >= 0) {
                StringBuilder stringCropper = new StringBuilder(license);
                // Keeps the text before the signature key, dropping the character just before it
                // and everything up to the last character. For {"a":1,"signature":"x"} the key
                // starts at 7, so characters 6 through 21 are removed, leaving {"a":1}.
                signedContent = stringCropper.delete(idx - 1, license.length() - 1).toString();
            } else {
                signedContent = "";
            }

            jsonObject = new JSONObject(license);

            this.signature = jsonObject.getString("signature").replace("\n", "").replace("\r", "");
            JSONArray domainJsonArray = jsonObject.getJSONArray("domains");
            domains = new String[domainJsonArray.length()];
            for (int i = 0; i < domains.length; i++) {
                domains[i] = domainJsonArray.getString(i);
            }

            // the owner entry must be present, its value is not used
            jsonObject.getString("owner");

            // A missing version defaults to 2.0, which the version check below treats as older
            // than 2.4.0.
            this.version = jsonObject.has("version") ? jsonObject.getString("version") : "2.0";
            this.platform = jsonObject.getString("platform");
            this.apiToken = jsonObject.getString("api_token");
            this.enterpriseLicense = jsonObject.getBoolean("enterprise_license");
            this.minimumSdkVersion = jsonObject.has("minimum_sdk_version") ? jsonObject.getString("minimum_sdk_version") : null;
            JSONArray jsonArray = jsonObject.getJSONArray("app_identifiers");
            appIdentifiers = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                appIdentifiers[i] = jsonArray.getString(i);
            }

            // A missing or null expires_at becomes Long.MAX_VALUE, so such a license never
            // expires; the value is compared with the current time in seconds since the epoch.
            long expiresAt = jsonObject.has("expires_at") && !jsonObject.isNull("expires_at") ? jsonObject.getLong("expires_at") : Long.MAX_VALUE;
            long now = new Date().getTime() / 1000;

            // An expired license is marked unsigned as well as expired, and hasFeature then logs
            // an error on every call.
            if (expiresAt < now) {
                unsigned = true;
                expired = true;
            } else {
                unsigned = false;
                if (expiresAt - 60 * 60 * 24 * 2 * 1000 < now) {
                    expired = false;

                    // Near expiry an ExpiryNotifier is posted to the main looper, so it runs later
                    // on the main thread rather than inside this constructor.
                    new Handler(Looper.getMainLooper()).post(new ExpiryNotifier(this, expiresAt));
                } else {
                    expired = false;
                }

            }

            ToolType[] globalFeatures;

            try {
                // Licenses older than 2.4.0 get extra features appended after the listed ones; for
                // example version 2.0 without enterprise adds ALLOW_CUSTOM_ASSET and WHITE_LABEL.
                // From 2.4.0 on, or when the version cannot be parsed, nothing is added.
                if (SemVersion.parse(version).compareTo(new SemVersion(2, 4, 0)) < 0) {
                    if (enterpriseLicense)
                        globalFeatures = new ToolType[]{
                                ToolType.NO_EXPORT_TRACKING,
                                ToolType.ALLOW_CUSTOM_ASSET,
                                ToolType.WHITE_LABEL};
                    else
                        globalFeatures = new ToolType[]{
                                ToolType.ALLOW_CUSTOM_ASSET,
                                ToolType.WHITE_LABEL};
                } else {
                    globalFeatures = new ToolType[]{};
                }
            } catch (ParseException e) {
                globalFeatures = new ToolType[]{};
            }

            if (jsonObject.has("features")) {
                JSONArray featuresJsonArray = jsonObject.getJSONArray("features");
                int jsonFeatureLength = featuresJsonArray.length();

                features = new ToolType[jsonFeatureLength + globalFeatures.length];

                for (int i = 0; i < jsonFeatureLength; i++) {
                    String featureString = featuresJsonArray.getString(i);

                    // Names are matched exactly against each ToolType name; a name with no match
                    // leaves a null entry at that index.
                    for (ToolType toolType : ToolType.values()) {
                        if (toolType.name.equals(featureString)) {
                            features[i] = toolType;
                            break;
                        }
                    }
                }

                System.arraycopy(globalFeatures, 0, features, jsonFeatureLength, globalFeatures.length);
            } else {
                // A license without a features key gets an empty array, which makes hasFeature
                // throw.
                features = new ToolType[]{};
            }

            Product[] parsedProducts;
            try {
                if (jsonObject.has("products")) {
                    JSONArray productsJsonArray = jsonObject.getJSONArray("products");
                    parsedProducts = new Product[productsJsonArray.length()];

                    for (int i = 0; i < parsedProducts.length; i++) {
                        String productString = productsJsonArray.getString(i);

                        // Product names are lowercased before matching the enum keys; an unknown
                        // name leaves a null slot, while a missing products key or any error while
                        // reading it falls back to PESDK alone.
                        if (productString != null)
                            productString = productString.toLowerCase();

                        for (Product product : Product.values()) {
                            if (product.key.equals(productString)) {
                                parsedProducts[i] = product;
                            }
                        }
                    }
                } else {
                    parsedProducts = new Product[]{Product.PESDK};
                }
            } catch (Exception e) {
                parsedProducts = new Product[]{Product.PESDK};
            }
            products = parsedProducts;

        } catch (JSONException e) {
            throw new LicenseException("The license file could not be parsed.", e);
        }
    }

    /**
     * Reads the named asset into a buffer sized by available() and decodes it as UTF-8; failures
     * to open the asset propagate as IOException.
     */
    public static String readAsset(String file) throws IOException {
        AssetManager assets = AppEnvironment.getContext().getAssets();
        InputStream istr = assets.open(file);
        int size = istr.available();
        byte buffer[] = new byte[size];
        istr.read(buffer);
        istr.close();
        return new String(buffer, "UTF-8");
    }

    /**
     * Looks the feature up by identity in the feature array; an empty array throws
     * AuthorizationException instead of returning false.
     */
    public final boolean hasFeature(ToolType feature) {
        if (expired) {
            for (int i = 0; i < 10; i++)
                Log.e("IMGLY", "Your trial license has expired. Please contact our sales staff at sales@vendor.example.");
        }
        if (features.length == 0) {
            throw new AuthorizationException("Please update your Licence version");
        }

        for (int i = 0; i < features.length; i++) {
            if (features[i] == feature) {
                return true;
            }
        }
        return false;
    }


    /**
     * When the garbage collector finalizes a License, the superclass finalizer runs and then the
     * process exits with status 0.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        System.exit(0);
    }

    public static final class SemVersion implements Comparable<SemVersion> {
        /**
         * Captures up to three digit runs separated by optional dots, where the minor and patch
         * groups may be empty.
         */
        public static final Pattern PATTERN = Pattern.compile("([0-9]+)[.]?([0-9]*)[.]?([0-9]*)");
        public final int major;
        public final int minor;
        public final int patch;

        public SemVersion(int major, int minor, int patch) {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
        }

        /**
         * Uses the first match anywhere in the string and prefixes each group with 0 so empty
         * groups parse as 0: "v2.4" gives 02, 04 and 0, i.e. 2.4.0. No match, or a number too
         * large for an int, ends in ParseException.
         */
        public static SemVersion parse(String versionString) throws ParseException {
            Matcher matcher = PATTERN.matcher(versionString);
            try {
                if (matcher.find()) {
                    MatchResult result = matcher.toMatchResult();
                    String majorString = result.groupCount() >= 1 ? result.group(1) : "1";
                    String minorString = result.groupCount() >= 2 ? result.group(2) : "0";
                    String patchString = result.groupCount() >= 3 ? result.group(3) : "0";

                    return new SemVersion(
                            Integer.parseInt("0" + majorString),
                            Integer.parseInt("0" + minorString),
                            Integer.parseInt("0" + patchString)
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            throw new ParseException("Version string \"" + versionString + "\" is not in SemVersion Format", 0);
        }

        @Override
        public final int compareTo(SemVersion o) {
            if (major < o.major) {
                return -1;
            } else if (major > o.major) {
                return 1;
            }
            if (minor < o.minor) {
                return -1;
            } else if (minor > o.minor) {
                return 1;
            }
            if (patch < o.patch) {
                return -1;
            } else if (patch > o.patch) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Preset used by the product constructor for PESDK.
     */
    public static final ToolType[] pesdkFeatures = new ToolType[]{
            ToolType.TEXT, ToolType.BRUSH, ToolType.FOCUS, ToolType.FRAME,
            ToolType.MAGIC, ToolType.CAMERA, ToolType.FILTER, ToolType.STICKER,
            ToolType.OVERLAY, ToolType.TRANSFORM, ToolType.ADJUSTMENTS, ToolType.TEXT_DESIGN,
            ToolType.ALLOW_CUSTOM_ASSET
    };

    /**
     * Preset for any product other than PESDK; it adds trimming, audio, video library and
     * composition to the photo features.
     */
    public static final ToolType[] vesdkFeatures = new ToolType[]{
            ToolType.TRIM, ToolType.TEXT, ToolType.BRUSH, ToolType.FOCUS, ToolType.FRAME,
            ToolType.MAGIC, ToolType.CAMERA, ToolType.FILTER, ToolType.STICKER,
            ToolType.OVERLAY, ToolType.TRANSFORM, ToolType.ADJUSTMENTS, ToolType.TEXT_DESIGN,
            ToolType.AUDIO, ToolType.VIDEO_LIBRARY, ToolType.COMPOSITION, ToolType.ALLOW_CUSTOM_ASSET
    };
}
