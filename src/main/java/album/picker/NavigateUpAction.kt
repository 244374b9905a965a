/*
 * Exposes the controller's navigateUp as a no-argument callback.
 */
package album.picker

import androidx.navigation.NavHostController

internal fun NavigateUpAction(navController: NavHostController): () -> Unit = navController::navigateUp
