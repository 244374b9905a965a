/*
 * Final class with no fields or methods; it cannot be subclassed.
 */
package app.codec;

public final class EmptyHolderA {}
