/*
 * Empty marker object, exposed to public inline code through @PublishedApi.
 */
package util.buffer

@PublishedApi
internal object ByteBufferHolder
