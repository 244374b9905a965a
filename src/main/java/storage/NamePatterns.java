package storage;

import java.util.regex.Pattern;

/** Key names in the ad cache: a SHA-256 hex hash, or the URL with non-alphanumerics as '_'. */
public final class NamePatterns {
    public static final Pattern KEY_PATTERN = Pattern.compile("[a-zA-Z0-9_]+");

    private NamePatterns() {}
}
