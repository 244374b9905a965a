/*
 * A Serializable contract for a form text field: its value, a composable error message, an error
 * flag and a length.
 */
package app.sell.listing

import androidx.compose.runtime.Composable
import java.io.Serializable

interface FormModel : Serializable {
    val fieldValue: String

    @Composable
    fun errorText(): String

    fun hasError(): Boolean

    fun length(): Int
}
