/*
 * Exposes the controller's navigateUp as a no-argument callback.
 */
package album.picker

import androidx.navigation.NavHostController

internal fun NavigateUpReference(nav: NavHostController): () -> Unit = nav::navigateUp
