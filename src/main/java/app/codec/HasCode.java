package app.codec;

/**
 * A constant that carries a fixed integer code.
 */
public interface HasCode {
    int typeCode();
}
