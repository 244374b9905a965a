/*
 * The private constructor limits this to two instances: DISABLED is 0 and ENABLED is 1.
 */
package analytics2

@Suppress("EnumEntryName")
internal class ToggleState private constructor(override val value: Int) : IntValue() {

    companion object {
        val DISABLED = ToggleState(0)

        val ENABLED = ToggleState(1)
    }
}
