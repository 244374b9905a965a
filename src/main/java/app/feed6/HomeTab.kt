package app.feed6

/**
 * Keys and content types of the recommend list's sections ([FeedSectionsBuilder]); the grid rows share
 * [Recommendations] ([TabIndexMapper]).
 */
enum class HomeTab { BigBanners, SmallBanners, LikedItems, TelsaNoItems, SectionHeader, Recommendations, LoadingFooter, EmptyMessage }
