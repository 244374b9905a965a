/*
 * An empty message means no snackbar, and the defaults describe that idle state.
 */
package profile

data class SnackbarState(
    val message: String = "",
    val actionLabel: String? = null,
    val buttonAction: () -> Unit = {}
)
