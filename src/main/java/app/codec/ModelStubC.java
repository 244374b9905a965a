/*
 * An empty final class: no fields, no constructors, no methods declared.
 */
package app.codec;

public final class ModelStubC {
}
