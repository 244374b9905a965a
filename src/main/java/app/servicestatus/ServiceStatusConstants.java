/*
 * Holds one int constant, DEFAULT_VALUE, equal to zero.
 */
package app.servicestatus;

public final class ServiceStatusConstants {
    public static final int DEFAULT_VALUE = 0;
}
