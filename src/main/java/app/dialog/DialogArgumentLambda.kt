package app.dialog

import album.picker.AlbumNavigation

// Hands AlbumNavigation.NavigateBack to the given callback.
class DialogArgumentLambda(private val callback: (AlbumNavigation.NavigateBack) -> Unit) : () -> Unit {
    /**
     * Every call passes the same NavigateBack value.
     */
    override fun invoke() {
        callback(AlbumNavigation.NavigateBack)
    }
}
