package app.listing2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import app.icons.ChevronRightIcon

/** Renders the [ChevronRightIcon] icon without a content description. */
object PrimaryIconLambda : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // A null content description keeps screen readers from announcing the icon.
        Icon(ChevronRightIcon.icon, null)
    }
}
