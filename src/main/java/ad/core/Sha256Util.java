/*
 * Hashes a string with SHA-256 and returns the 32-byte digest as URL-safe Base64 without padding
 * or line breaks, which gives 43 characters. It returns null if the digest cannot be produced.
 */
package ad.core;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Util {
    public static String sha256Base64(String originalString) {
        MessageDigest messageDigest;
        byte[] result = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(originalString.getBytes());
            result = messageDigest.digest();
        } catch (NoSuchAlgorithmException | IllegalArgumentException e) {
            // no digest available; null is returned below
        }
        if (result == null) {
            return null;
        }
        return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

}
