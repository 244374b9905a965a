/*
 * Lists the two shared-preferences keys that hold installation data.
 */
package registration

object InstallationKeys {
    val KEYS = setOf(
        "installation_id",
        "installation_id_registered"
    )
}
