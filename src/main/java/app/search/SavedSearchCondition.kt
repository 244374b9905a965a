package app.search

/**
 * 保存された検索条件
 */
data class SavedSearchCondition(
    val id: Long,
    val notificationFrequency: NotificationFrequency,
    internal val condition: SearchCondition
)
