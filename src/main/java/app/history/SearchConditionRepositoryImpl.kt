/*
 * Wraps the ApiService calls for saved search conditions: listing, saving, overwriting, deleting,
 * changing notification frequency, toggling search notifications and reading the timeline. The
 * list response is cached in cachedSearchConditions; non-forced reads reuse it, and forced fetches
 * after a create or delete replace it. Each successful change sends Unit through events, so
 * collectors of flow and readers of value can react to the change. Every API call runs in
 * runCatching, and a CancellationException is rethrown rather than returned as a failure. The
 * companion object converts responses into domain models for both the list and the timeline.
 */
package app.history

import app.brands.DropOldestEventChannel
import app.items2.toListItem
import app.listing.TimelineSavedSearchCondition
import app.listing4.CategoryFilter
import app.listing4.Carriage
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.PercentOption
import app.listing4.TransactionType
import app.network.ApiService
import app.paging.PagedContent
import app.paging.ValueSource
import app.search.NotificationFrequency
import app.search.SaveSearchConditionResult
import app.search.SavedSearchCondition
import app.search.SearchCondition
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import jp.co.ixralia.fril.network.response.v3.SavedSearchConditionResponse
import jp.co.ixralia.fril.network.response.v3.SearchConditionsResultResponse
import jp.co.ixralia.fril.network.response.v4.TimelineSavedSearchConditionResponse

/**
 * 保存済み検索条件に関する情報保持、更新、読み取りするクラス。
 */
class SearchConditionRepositoryImpl(
        private val frilService: ApiService
) : SearchConditionRepository {

    /**
     * Change signal: Unit is sent only after a save, delete, frequency update or notification
     * toggle succeeds. value and flow expose this channel and nothing else.
     */
    private val events = DropOldestEventChannel<Unit>()

    override val value: Unit? get() = events.value

    override val flow = events.flow

    /**
     * Null until the first successful fetch. It is never reset to null, only replaced by a later
     * successful fetch.
     */
    private var cachedSearchConditions: SearchConditionsResultResponse? = null

    // 既存の検索条件を削除してから、新しい条件で保存し直す
    override suspend fun overwriteSearchCondition(condition: SearchCondition, notificationFrequency: Int, anyTimeId: Long): Result<SaveSearchConditionResult> {
        // Deleting first also force-refreshes the cache, so the non-forced count check in
        // saveSearchCondition sees the shorter list. For example, with 30 saved, the overwrite
        // checks 29 and passes. If the delete fails, nothing is saved and the delete's error is
        // returned.
        deleteConditionById(anyTimeId).onFailure { return Result.failure(it) }
        return saveSearchCondition(condition, notificationFrequency)
    }

    /**
     * 保存済み検索条件の一覧を取得、キャッシュする
     */
    private suspend fun fetchSearchConditions(force: Boolean): Result<SearchConditionsResultResponse> {
        // Copied to a local so the null check and the returned value use the same reference.
        val cached = cachedSearchConditions
        if (!force && cached != null) {
            return Result.success(cached)
        }
        // runCatching also catches CancellationException, so it is rethrown. Only a successful
        // response replaces the cache; a failure leaves the previous cache in place.
        return runCatching { frilService.getSavedSearches() }
                .onSuccess { cachedSearchConditions = it }
                .onFailure { if (it is CancellationException) throw it }
    }

    /**
     * 通知ON/OFFを取得する
     */
    override suspend fun isSearchNotificationEnabled(): Result<Boolean> {
        return runCatching {
            // Missing settings are turned into a failed Result by throwing inside runCatching.
            val settings = frilService.getNotificationSettings().settings ?: throw RuntimeException()
            settings.searchQuery
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * 検索条件を新規に保存する
     */
    override suspend fun saveSearchCondition(condition: SearchCondition, notificationFrequency: Int): Result<SaveSearchConditionResult> {
        // Non-forced, so the count may come from the cache rather than the server.
        val allSearchCondition = fetchSearchConditions(false).getOrElse { return Result.failure(it) }
        // The limit is 30. With 30 or more conditions already saved, this fails with
        // MaxSearchConditionCountException before any create call is made.
        if (allSearchCondition.savedSearches.size >= 30) {
            return Result.failure(SearchConditionRepository.MaxSearchConditionCountException())
        }
        // Set only when an officialShopFilter exists and isNotEmpty holds. Its categoryIds are
        // joined with commas, so [3, 5] gives "3,5". Otherwise the value is null and an empty
        // string is sent.
        val businessTypes = condition.officialShopFilter?.takeIf { it.isNotEmpty }?.categoryIds?.joinToString(",")
        val created = runCatching {
            // List fields are sent as comma-joined strings, and a null list becomes "". The
            // numeric and optional fields are passed through unchanged and may be null.
            frilService.createSavedSearch(
                    query = condition.query.orEmpty(),
                    excludedQuery = condition.excludedQuery.orEmpty(),
                    brandIds = condition.brandIds?.joinToString(",").orEmpty(),
                    categoryIds = condition.categoryIds?.joinToString(",").orEmpty(),
                    sizeGroupId = condition.sizeGroupId,
                    sizeIds = condition.sizeIds?.joinToString(",").orEmpty(),
                    colorIds = condition.itemColorIds?.joinToString(",").orEmpty(),
                    statuses = condition.itemConditionIds?.joinToString(",").orEmpty(),
                    minPrice = condition.minPrice,
                    maxPrice = condition.maxPrice,
                    anonymousShipping = condition.anonymousShipping,
                    carriage = condition.carriage?.getId(),
                    transaction = condition.transactionType?.value.orEmpty(),
                    officialItem = condition.officialShopFilter?.id,
                    notificationFrequency = notificationFrequency,
                    businessType = businessTypes.orEmpty(),
                    minRedeemRate = condition.superKangenFilter?.value,
            )
        }.onFailure { if (it is CancellationException) throw it }
                .getOrElse { return Result.failure(it) }
        // The forced refetch puts the new entry into the cache. The event is sent only if that
        // refetch succeeds. A failed refetch makes the whole result a failure, even though the
        // create call already succeeded.
        return fetchSearchConditions(true)
                .onSuccess { events.send(Unit) }
                .map { SaveSearchConditionResult(created.isResult, created.id) }
    }

    /**
     * 検索条件の通知ON/OFFを変更する
     */
    override suspend fun setSearchNotificationEnabled(enabled: Boolean): Result<Unit> {
        // The response's result flag decides the outcome: false is turned into a failure, and then
        // no event is sent.
        return runCatching { frilService.updateSearchQueryNotificationSetting(enabled) }
                .mapCatching {
                    if (!it.result) throw RuntimeException()
                }
                .onSuccess { events.send(Unit) }
                .onFailure { if (it is CancellationException) throw it }
    }

    /**
     * タイムライン用の保存済み検索条件を取得する
     */
    override suspend fun getTimelineSearchConditions(limit: Int, lastId: Long?): Result<PagedContent<TimelineSavedSearchCondition>> {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of returning a
        // failed Result.
        return runCatching { toTimelinePage(frilService.getSearchQueryTimeline(limit, lastId)) }
                .onFailure { if (it is CancellationException) throw it }
    }

    /**
     * 指定された検索条件と同等の条件が保存済みかどうかを確認する
     */
    override suspend fun isSearchConditionSaved(condition: SearchCondition): Result<Boolean> {
        // Forced, so the comparison uses the server's current list, and the cache is refreshed as
        // a side effect.
        return getSavedSearchConditions(true).map { conditions ->
            return@map conditions.any { saved -> condition.isEquivalentTo(saved.condition) }
        }
    }

    /**
     * 保存済み検索条件の通知頻度を更新する
     * @param notificationFrequency : 設定する通知頻度
     * @param anyTimeId : 更新する検索条件のId
     */
    override suspend fun updateNotificationFrequency(notificationFrequency: Int, anyTimeId: Long): Result<Unit> {
        // Like the other calls, this needs the CancellationException rethrow because runCatching
        // catches it.
        return runCatching { frilService.updateSavedSearch(anyTimeId, notificationFrequency) }
            .map {
                when {
                    // The else branch returns from the whole function, so onSuccess is skipped and
                    // no event is sent when result is false.
                    it.result -> Unit
                    else -> return Result.failure(RuntimeException())
                }
            }
            .onSuccess { events.send(Unit) }
            .onFailure { if (it is CancellationException) throw it }
    }

    /**
     * 指定された検索条件を削除する
     */
    override suspend fun deleteConditionById(anyTimeId: Long): Result<Unit> {
        // After a successful delete, the cache is force-refreshed and the list is mapped to Unit.
        // If that refresh fails, the whole result is a failure and no event is sent.
        return runCatching {
            frilService.deleteSavedSearch(anyTimeId)
        }.fold(
            // 一覧呼び出し時のみキャッシュを利用する
            // 削除時に一覧の内容を最新にするためキャッシュは手動で更新しておく
            onSuccess = { fetchSearchConditions(true).map { } },
            onFailure = { Result.failure(it) }
        )
            .onSuccess { events.send(Unit) }
            .onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Asks for the first page (lastId null) with 3 entries and returns just the entries, turning a
     * null page into an empty list.
     */
    override suspend fun getFirstTimelineSearchConditions(): Result<List<TimelineSavedSearchCondition>> =
            getTimelineSearchConditions(3, null).map { it.page.orEmpty() }

    /**
     * 保存済み検索条件の一覧を取得する
     */
    override suspend fun getSavedSearchConditions(force: Boolean): Result<List<SavedSearchCondition>> {
        // When force is false, the cached list is returned if there is one; the cache is never
        // cleared, only replaced by a forced fetch.
        return fetchSearchConditions(force = force).map {
            // Each response entry goes through the same mapper as the timeline entries.
            it.savedSearches.map(::toSearchCondition)
        }
    }

    /**
     * Pure mapping from responses to models with no repository state, shared by the list and
     * timeline reads.
     */
    companion object ResponseMapper {
        fun toTimelinePage(response: TimelineSavedSearchConditionResponse): PagedContent<TimelineSavedSearchCondition> {
            return when {
                // Thrown here and turned into a failed Result by the runCatching in
                // getTimelineSearchConditions. The page is built only when result is true, and
                // hasNext is copied from the response.
                !response.result -> throw RuntimeException("Got result=false for timeline saved search conditions!")
                else -> response.savedSearches.map { currentSearch ->
                    TimelineSavedSearchCondition(
                            savedSearchCondition = toSearchCondition(currentSearch),
                            items = ArrayList(currentSearch.items.map { it.toListItem() })
                    )
                }.let { pages ->
                    PagedContent(
                        page = pages,
                        hasNext = response.hasNext
                    )
                }
            }
        }

        fun toSearchCondition(response: SavedSearchConditionResponse): SavedSearchCondition =
                response.let {
                    // List fields are made distinct, and an empty list becomes null, so an empty
                    // list and a missing one map to the same condition. Statuses and colors are
                    // also sorted, and status ids that ItemStatus.fromId cannot map are dropped.
                    // officialItem is preferred; businessType is used only when officialItem is
                    // null or maps to null.
                    SavedSearchCondition(
                            id = it.id,
                            notificationFrequency = NotificationFrequency(when (it.notificationFrequency) {
                                // Only 1 and 2 are kept. Any other value, for example 5, is stored
                                // as 0.
                                1 -> 1
                                2 -> 2
                                else -> 0
                            }),
                            condition = SearchCondition(
                                    query = it.query,
                                    excludedQuery = it.excludedQuery,
                                    itemConditions = it.statuses?.mapNotNull { i -> ItemStatus.fromId(i) }
                                        ?.distinct()
                                        ?.sorted()
                                        ?.ifEmpty { null },
                                    brandIds = it.brandIds?.distinct()?.ifEmpty { null },
                                    categoryIds = it.categoryIds?.distinct()?.ifEmpty { null },
                                    sizeGroupId = it.sizeGroupId,
                                    sizeIds = it.sizeIds?.distinct()?.ifEmpty { null },
                                    itemColors = it.colorIds?.map { i ->
                                        ItemColor.fromId(
                                            i
                                        )
                                    }
                                        ?.distinct()
                                        ?.sorted()
                                        ?.ifEmpty { null },
                                    anonymousShipping = it.anonymousShipping,
                                    carriage = it.carriage?.let { c -> Carriage.fromId(c) },
                                    minPrice = it.min,
                                    maxPrice = it.max,
                                    superKangenFilter = it.minRedeemRate
                                        ?.let { r -> PercentOption.fromValue(r.toFloat()) },
                                    transactionType = it.transaction?.let { c -> TransactionType.fromString(c) },
                                    officialShopFilter = it.officialItem?.toInt()
                                            ?.let { op ->
                                                CategoryFilter.fromOfficialItem(op)
                                            }
                                            ?: it.businessType?.let { op ->
                                                CategoryFilter.fromBusinessType(op)
                                            }
                            )
                    )
                }
    }
}
