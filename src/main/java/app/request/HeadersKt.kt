/*
 * Copies every name and its values from another builder, appending to existing entries.
 */
package app.request

import io.ktor.util.StringValuesBuilder

fun StringValuesBuilder.addAll(builder: StringValuesBuilder) {
    for ((name, values) in builder.entries()) {
        appendAll(name, values)
    }
}
