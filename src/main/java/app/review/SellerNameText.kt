/*
 * Composable that renders a ListingDetails.SellerName as one Text. It combines
 * TypographyDefaults.defaultTextStyle with the typography provided by LocalTypography.
 */
package app.review

import listing.ListingDetails
import material.LocalTypography
import material.Text
import material.TextStyleHolder
import runtime.Composer
import theme.TypographyDefaults
import kotlin.Unit

class SellerNameText(val name: ListingDetails.SellerName) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when parameters are unchanged and the composer permits skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(java.lang.String.valueOf(this.name.text), null, 0L, 0L, null, null, TypographyDefaults.defaultTextStyle, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography.local) as TextStyleHolder).typography, composer, 0, 0, 65470) }
        }

    }
