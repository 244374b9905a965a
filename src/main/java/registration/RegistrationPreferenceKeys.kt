/*
 * Lists the two preference keys whose values are migrated into RouteSettings.
 */
package registration

object RegistrationPreferenceKeys {
    @JvmField
    val reservedKeys = setOf(
        "registration_route",
        "registration_retain_uri"
    )
}
