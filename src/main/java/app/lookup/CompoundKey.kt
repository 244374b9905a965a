/*
 * A lookup input whose equality combines action, optional tag and LookupMode.
 */
package app.lookup

import action.LookupMode
import action.OutletAction

data class CompoundKey(val source: OutletAction, val tag: String?, val mode: LookupMode): InputType()
