/*
 * Gives each SectionType a hard-coded Japanese title that does not depend on its titleResId. The
 * when has no else branch, so adding a constant stops compilation until a title is added here.
 */
package mylist.model

fun SectionType.toDisplayTitle(): String = when (this) {
    SectionType.LikedItems -> "いいねした商品"
    SectionType.CommentedItems -> "コメントした商品"
    SectionType.RecentlyViewedItems -> "閲覧履歴"
    SectionType.SavedSearchConditions -> "保存した検索条件"
    SectionType.FollowingUsers -> "フォローしているユーザー"
}
