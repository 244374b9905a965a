package jp.co.ixralia.fril.fragment.setting

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.Flow

/**
 * Delivers the view model's events to [fragment] while [owner] is at least [state]: a failed
 * fetch of the favorite brands is shown as a toast.
 */
suspend fun Flow<JalleLixViewModel.FavoriteBrandsUiState>.collectEvents(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    fragment: JalleLixEditFragment,
) {
    owner.repeatOnLifecycle(state) {
        collect { event ->
            when (event) {
                is JalleLixViewModel.FavoriteBrandsUiState.FetchError -> {
                    val context = fragment.context ?: return@collect
                    Toast.makeText(context, R.string.favorite_brand_update_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
