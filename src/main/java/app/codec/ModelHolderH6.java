/*
 * Empty final class: it declares no fields and no methods.
 */
package app.codec;

public final class ModelHolderH6 {}
