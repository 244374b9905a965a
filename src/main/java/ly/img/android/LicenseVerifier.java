package ly.img.android;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;

/**
 * Class responsible for verifying a given {@link ly.img.android.License}.
 *
 */
public final class LicenseVerifier {

    /**
     * Checks each Part of a given License. Return a VerifyResult object, when no exception occurs
     * or a LicenseException or SignatureException was caught.
     * @param license License that should be verified
     * @return Returns a VerifyResult object that contains the valid state and a message to
     * user or null, when everything is fine
     */
    public static VerifyResult verify(final License license) {
        // The signature is checked before the identifier. The first failure decides the message in
        // the result.
        try {
            checkSignature(license);
            checkBundleIdentifier(license);
        } catch (LicenseException e) {
            return new VerifyResult(false, e.getMessage());
        } catch (SignatureException e) {
            return new VerifyResult(false, "Signature of given license was invalid.");
        }
        return new VerifyResult(true, null);
    }

    /**
     * Checks the platform and the bundle identifier for given license.
     * @param license License that should be verified
     * @throws LicenseException Will be thrown when platform or bundle identifier do not match.
     */
    public static void checkBundleIdentifier(final License license) throws LicenseException {
        if (!license.platform.equalsIgnoreCase("android")) {
            throw new LicenseException("The license that you specified is for another platform." +
                    " Please download your license for the Android platform from your customer " +
                    "dashboard at https://www.vendor.example/login.");
        }
        String appBundle = AppEnvironment.getContext().getPackageName();
        // An unsigned license that has not expired skips the identifier check. The platform is
        // still checked before this line.
        if (license.unsigned && !license.expired) return;

        for (int i = 0; i < license.appIdentifiers.length; i++) {
            // The identifier matches when it equals the package name, or the package name with
            // ".test" appended, ignoring case.
            if (license.appIdentifiers[i].equalsIgnoreCase(appBundle) || (license.appIdentifiers[i] + ".test").equalsIgnoreCase(appBundle))
                return;
        }

        throw new LicenseException("The bundle identifiers that you specified in your " +
                "license file do not match the app's bundle identifier. Please update and " +
                "redownload your license from your customer dashboard at " +
                "https://www.vendor.example/login.");
    }

    /**
     * Checks the minimum SDK version and the signature of a given license with the embedded
     * Base64 public key.
     *
     * @param license given license object
     * @throws SignatureException Will be thrown when signature of received license is invalid.
     * @throws LicenseException   Will be thrown when the license needs a newer SDK or its
     *                            signature does not match.
     */
    public static void checkSignature(final License license) throws SignatureException, LicenseException {
        if (license.minimumSdkVersion != null) {
            try {
                // The check fails only when both versions parse and the SDK is older than the
                // license minimum. A parse failure is logged and the check is skipped.
                if (License.SemVersion.parse(AppEnvironment.getCleanVersion()).compareTo(License.SemVersion.parse(license.minimumSdkVersion)) < 0)
                    throw new LicenseException("This license is designed for a newer version of the SDK");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Only the unsigned, unexpired licenses from the product constructor return here. Expired
        // licenses must still carry a valid signature.
        if (license.unsigned && !license.expired) return;
        final String pubKey = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApyrjkkhdA7Si3lEBqQLD\n" +
                "8akWnd7jMCy7PQ5oKky4VDjHMFDR9cISLloI+X1bh/MJp71mdMWpYUfGl3A/Y3Og\n" +
                "03iKJMlrtcchDaSBI7oB7Dmr9sFfRdCKL4CbVPFQuGy4qj37dpESg61TCr7Poj50\n" +
                "Ff7b2idrnqB6uq5K4OrPYJyxa2QgI6VmSBJmp34xOC6YvTNK4iu2OsWsMtW2GkaR\n" +
                "0qD9Ge74ya4O354peaZGdaVvh01wJ7lT0eL0a6I8G5JzsfGRIZuavmzWb+fArGTW\n" +
                "0rONuD8jnXRwfsgmWAKIQgQgAeiIF9Y09H/zSSf5eb/NMKctOXcQ6qTUTBqW111x\n" +
                "Brhl5Ztmxs0SMNgMqxVP+9+tzsdomx4HucvF6GEwhtbmAB8hboWs/OjmmpvHnTUs\n" +
                "LkMcu37eCXidh0A+zEVIotmuO/LQS2rUz/1FbvWj5BFdn2Bp2QU2gCmoV+rak/sx\n" +
                "DFmc1jZTLsyD1foBAZ6uI7KIvaZ1NRx2cYYzzpUxH1fvk2bb4mnrZWcU0fALRJYP\n" +
                "1OLkVMMmsb0SOkNHUkwUzWMzhGpnkX8E4qvSMnqQCuluqQ3e5+f+xp4gf58EhvV0\n" +
                "2nqyQ+aSzxZsWDGlkUZG9GxRBAYPDkqQ7JGU/vWdjXu+FzsK3GbgjZTgKWSKvU3g\n" +
                "OIpYWB/GJLdzcHYyuOGxGF8CAwEAAQ==";

        PublicKey publicKey = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // If key creation fails, publicKey stays null. initVerify then throws
            // InvalidKeyException, verification stays false and the license is rejected.
            publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(pubKey, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
        }

        byte[] signature = Base64.decode(license.signature, Base64.DEFAULT);
        // These bytes must be exactly the signedContent that License cut out. They are encoded
        // with the platform default charset.
        byte[] signedContent = license.signedContent.getBytes();
        boolean verification = false;
        try {
            Signature signator = Signature.getInstance("SHA256withRSA");
            signator.initVerify(publicKey);
            signator.update(signedContent);
            verification = signator.verify(signature);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }

        if (!verification) {
            throw new LicenseException("The signature of your license is not " +
                    "valid. Please try to redownload your license from your customer dashboard at " +
                    "https://www.vendor.example/login.");
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final class VerifyResult {
        // message is null when isValid is true.
        public final Boolean isValid;
        public final String message;

        public VerifyResult(final Boolean isValid, final String message) {
            this.isValid = isValid;
            this.message = message;
        }
    }
}
