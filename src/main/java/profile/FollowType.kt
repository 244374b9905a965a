/*
 * Defines the two kinds of follow list, following and followers, and gives each one its screen
 * name and the string resources a list screen needs. Callers pick one entry and read all three
 * values from it.
 */
package profile

import androidx.annotation.StringRes
import jp.co.ixralia.fril.R

/**
 * フォロータイプ.
 *
 * @param titleResId タイトルのリソースID.
 * @param screenName プロフィール画面名.
 * @param emptyTextResId 結果空のときの文言のリソースID.
 */
internal enum class FollowType(
    @StringRes val titleResId: Int,
    val screenName: String,
    @StringRes val emptyTextResId: Int,
) {
    Following(
        titleResId = R.string.following_list_title,
        screenName = "winFriendsList",
        emptyTextResId = R.string.empty_following_list,
    ),
    Follower(
        titleResId = R.string.follower_list_title,
        screenName = "winFollowerList",
        emptyTextResId = R.string.empty_follower_list,
    ),
}
