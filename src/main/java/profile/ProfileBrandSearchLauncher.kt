/*
 * Opens search results from the profile screen. The activity is the Context, and
 * SearchResultActivity's intent factory builds the Intent from the condition with
 * SearchType2.BRAND, a null fourth argument and false.
 */
package profile

import android.content.Context
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import app.search.SearchCondition
import app.search.SearchType2

class ProfileBrandSearchLauncher(
    val activity: ProfileActivity,
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        // Always starts a brand search; argument must be a SearchCondition.
        val condition = argument as SearchCondition
        val context: Context = activity
        context.startActivity(
            SearchResultActivity.SearchResultIntents.createIntent(context, condition, SearchType2.BRAND, null, false),
        )
    }
}
