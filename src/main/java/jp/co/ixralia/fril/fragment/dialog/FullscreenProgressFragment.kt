/*
 * Fragment with no logic of its own that only inflates the fragment_progress_item_creation layout.
 */
package jp.co.ixralia.fril.fragment.dialog

import androidx.fragment.app.Fragment
import jp.co.ixralia.fril.R

@Deprecated(message = "This will no longer be necessary once the migration to Jetpack Compose is completed in the Listing Flow.",)
class FullscreenProgressFragment : Fragment(R.layout.fragment_progress_item_creation)
