/*
 * Holds the detail screen's badge flags and inspector text as Compose state, so composables that
 * read a property are recomposed when it changes. updateBadges overwrites all seven properties in
 * one call, and nothing else in the class changes them.
 */
package app.itemdetail2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The item's safety badges and the authenticity inspector, as the detail screen shows them. */
class ItemBadges {
    var preHasAuthenticityBadge by mutableStateOf(false)
    var hasCompensationBadge by mutableStateOf(false)
    /**
     * Unlike the other flags, this one is nullable: it starts as null and updateBadges can set it
     * back to null.
     */
    var hasAuthenticityCost by mutableStateOf<Boolean?>(null)
    var hasShieldBadge by mutableStateOf(false)
    var hasLegalBadge by mutableStateOf(false)
    /**
     * Both inspector strings stay empty until updateBadges supplies them.
     */
    var inspectorName by mutableStateOf("")
    var inspectorDescription by mutableStateOf("")

    fun updateBadges(
        preHasAuthenticityBadge: Boolean,
        hasCompensationBadge: Boolean,
        hasAuthenticityCost: Boolean?,
        hasShieldBadge: Boolean,
        hasLegalBadge: Boolean,
        inspectorName: String,
        inspectorDescription: String,
    ) {
        // Each parameter has the same name as its property, so this. is needed to write the state
        // property.
        this.preHasAuthenticityBadge = preHasAuthenticityBadge
        this.hasCompensationBadge = hasCompensationBadge
        this.hasAuthenticityCost = hasAuthenticityCost
        this.hasShieldBadge = hasShieldBadge
        this.hasLegalBadge = hasLegalBadge
        this.inspectorName = inspectorName
        this.inspectorDescription = inspectorDescription
    }
}
