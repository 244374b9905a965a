/*
 * Dispatches by kind. Kind 0 casts the argument to X0.C_2 and passes the result of g() to a
 * Boolean callback. Any other kind stores the argument as a JsonElement in the shared
 * Ref.ObjectRef.
 */
package app.listing2

import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement

class MappingLambda(
    private val kind: Int,
    private val target: Any,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (target as (Boolean) -> Unit).let { t -> t((p1 as X0.C_2).g()) }
            else -> (target as Ref.ObjectRef<JsonElement?>).let { it.element = p1 as JsonElement }
        }
    }
}
