/*
 * No fields or methods; only Object's inherited behaviour applies here.
 */
package app.codec;

public final class EmptyModelD {
}
