/*
 * Declares an unchecked exception type that carries neither a message nor a cause.
 */
package r10.one.auth.internal.coroutines

class StopRetryException: RuntimeException();
