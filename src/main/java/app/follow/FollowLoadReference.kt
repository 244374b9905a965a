/*
 * Turns the view model's followed-user loading into a suspend function value, passing the optional
 * last id straight through.
 */
package app.follow

import app.itemlist.ui.FollowedUsersModel.Entry
import app.paging.PagedContent

internal class FollowLoadReference(private val viewModel: FollowViewModel) :
    suspend (Long?) -> Result<PagedContent<Entry>> {

    override suspend fun invoke(lastId: Long?): Result<PagedContent<Entry>> {
        return viewModel.loadFollowed(lastId)
    }
}
