package jallelix;

public final class JalleLixConstants {

    /**
     * Fixed at zero; nothing here reads it.
     */
    public static final int DEFAULT_VALUE = 0;
}
