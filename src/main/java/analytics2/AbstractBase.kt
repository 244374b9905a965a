/*
 * Empty abstract base whose Int constructor discards its value and delegates to this().
 */
package analytics2

internal abstract class AbstractBase() {
    constructor(value: Int) : this()
}
