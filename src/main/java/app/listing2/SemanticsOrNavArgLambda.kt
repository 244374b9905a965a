package app.listing2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Kind 0 is an empty semantics block; otherwise sets the type on a NavArgumentBuilder. */
class SemanticsOrNavArgLambda(private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Any kind other than 0 casts the argument to NavArgumentBuilder and throws
        // ClassCastException for any other type.
        when (kind) {
            0 -> { }
            else -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
            }
        }
    }
}
