/*
 * Callable action that branches on kind. A kind of 0 opens the brand edit screen from the profile
 * activity, and any other value runs target as a no-argument function.
 */
package profile

import android.content.Intent
import jp.co.ixralia.fril.ui.profile.JalleLixEditActivity
import jp.co.ixralia.fril.ui.profile.ProfileActivity

/**
 * プロフィール画面の操作を処理するアクションクラス.
 */
internal class ProfileNavigationAction(
    private val kind: Int,
    private val target: Any,
) : Function1<Any, Unit> {

    override fun invoke(data: Any) {
        when (kind) {
            0 -> {
                // お気に入りブランド編集画面へ遷移
                val activity = target as ProfileActivity
                val intent = Intent(activity, JalleLixEditActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                // target must match kind, because a mismatch fails this cast with
                // ClassCastException when the action is invoked.
                val block = target as Function0<*>
                block.invoke()
            }
        }
    }
}
