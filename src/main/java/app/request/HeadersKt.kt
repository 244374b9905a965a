package app.request

/**
 * Appends every entry of builder into this one, keeping existing values rather than replacing
 * them.
 */
fun AlertType.addAll(builder: AlertType) {
    for ((name, values) in builder.entries()) {
        append(name, values)
    }
}
