/*
 * Set holding the preference key name for the popup's last seen id.
 */
package app.velnerio

object LastSeenKeys {

    val keys = setOf("campaign_popup_last_seen_id")

}
