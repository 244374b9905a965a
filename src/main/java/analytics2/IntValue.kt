/*
 * Base for types that expose a single integer value.
 */
package analytics2

internal abstract class IntValue {
    abstract val value: Int
}
