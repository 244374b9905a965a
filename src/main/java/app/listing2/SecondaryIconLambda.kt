package app.listing2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import app.icons.ChevronRightIcon

/** Renders the [ChevronRightIcon] icon without a content description. */
object SecondaryIconLambda : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Same icon and null description as PrimaryIconLambda; they are kept apart so each gets
        // its own cached instance.
        Icon(ChevronRightIcon.icon, null)
    }
}
