package app.feed4

/** Content type of the rows inside a my-list section; [key] gives a row's lazy-list key from its id. */
enum class ListContentType {
    FollowingUsers, SavedSearchConditions;

    fun key(id: Long): String = "$name:$id"
}
