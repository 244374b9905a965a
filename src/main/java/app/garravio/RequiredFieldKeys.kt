/*
 * A constant set of four string keys, built when the object is first used.
 */
package app.garravio

object RequiredFieldKeys {
    val requiredKeys: Set<String> =
        setOf(
            "default_carriage_id",
            "default_delivery_method_id",
            "default_delivery_date_id",
            "purchase_request_required",
        )
}
