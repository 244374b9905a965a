/*
 * Runs one of three actions chosen by kind alone, casting the argument and target to the types
 * that branch needs. Kind 0 opens ReviewListActivity for the given user id. Kind 1 attaches a
 * semantics click action that wraps the target function. Any other kind sends a
 * JalleLixAction.ListItemClick for the brand to the target callback. Every branch returns Unit.
 */
package profile

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import components.SemanticsClickAction
import app.itemdetail.JalleLix2
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.profile.ReviewListActivity
import app.settings.compose.JalleLixAction

class ProfileActionLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A non-Int argument, or a target that is not a ProfileActivity, fails these casts
            // with ClassCastException.
            val id = p1 as Int
            val context: Context = target as ProfileActivity
            val intent = Intent(context, ReviewListActivity::class.java)
            intent.putExtra("user_id", id)
            context.startActivity(intent)
            Unit
        }
        1 -> {
            val scope = p1 as SemanticsPropertyReceiver
            scope.onClick(action = SemanticsClickAction(target as Function0<*>))
            Unit
        }
        else -> {
            val brand = p1 as JalleLix2
            (target as Function1<Any?, Any?>).invoke(JalleLixAction.ListItemClick(brand))
            Unit
        }
    }
}
