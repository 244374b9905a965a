/*
 * Declares an element-less annotation whose class object keys the encoders' tag maps.
 */
package app.codec;

public @interface CacheEntryTag {
}
