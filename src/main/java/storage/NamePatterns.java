package storage;

import java.util.regex.Pattern;

/** Key names in the ad cache: the URL's SHA-256 in URL-safe Base64, or the URL with non-alphanumerics as '_'. */
public final class NamePatterns {
    public static final Pattern KEY_PATTERN = Pattern.compile("[a-zA-Z0-9_-]+");

    private NamePatterns() {}
}
