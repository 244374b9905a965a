/*
 * Sealed tag kinds: six singletons, Category carrying an id and HashTag carrying a name;
 * Tag.Category is separate from the row class Category.
 */
package app.itemdetail2

import androidx.compose.runtime.Immutable

@Immutable
sealed interface Tag {
    object NoneTag : Tag

    data class Category(
        val id: Int,
    ) : Tag

    object AllTag : Tag

    data class HashTag(
        val name: String,
    ) : Tag

    object RecentTag : Tag

    object FavoriteTag : Tag

    object PopularTag : Tag

    object TrendingTag : Tag
}
