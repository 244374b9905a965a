/*
 * Mutable holder of five nullable Boolean flags, all null until assigned.
 */
package app.codec;

public final class BoolConfigBuilder {

    public Boolean enabled;
    public Boolean hidden;
    public Boolean locked;
    public Boolean pinned;
    public Boolean visible;
}
