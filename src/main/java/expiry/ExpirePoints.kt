package expiry

/**
 * Defaults to an empty list, so a missing payload yields no points.
 */
data class ExpirePoints(
    val expirePoints: List<ExpirePoint> = emptyList()
) {
    /**
     * @param expiredAt the date
     * @param num [Int] non-null number
     */
    data class ExpirePoint(
        val expiredAt: String?,
        val num: Int
    )
}
