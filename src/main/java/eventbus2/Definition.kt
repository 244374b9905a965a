/*
 * An empty generic type whose instances key the EventBus handler lists.
 */
package eventbus2

class Definition<T>
