package drawer

import app.network.ApiService
import jp.co.ixralia.fril.network.response.v3.HasToDoItemResponse

/**
 * Loads what the navigation drawer shows for the user through the API service.
 */
class DrawerStatusUseCase(private val frilService: ApiService) {
    /** Whether a sale and a purchase wait on the user; a failed call comes back as a failed Result. */
    suspend fun fetch(): Result<HasToDoItemResponse> = runCatching { frilService.getHasToDoItem() }
}
