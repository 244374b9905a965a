/*
 * Declares a Hilt entry point that hands out session-scoped repositories and sources. The provider
 * objects in this package get it from AuthComponentHolder through EntryPoints.get and each call
 * one getter.
 */
package auth

import app.brands.DataRepository
import catalog.CatalogCompleteRepository
import favorites.FavoriteRepository
import app.delivery.DeliveryMethodRepository
import app.itemdetail.CategoryDataSource
import jp.co.ixralia.fril.model.BankRepository
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import notices.NotificationSettingRepository
import sources.AccountSource
import app.items3.ProfileApi
import app.search.SearchCompleteSource
import user.ConnectionRepository
import user.GuestUserRegistryRepository

/**
 * Each getter runs on the component the holder holds at the moment of lookup. Instances fetched
 * before an authentication change therefore stay tied to the old component.
 */
internal interface AuthComponent {
    fun getGuestUserRegistryRepository(): GuestUserRegistryRepository
    fun getCatalogCompleteRepository(): CatalogCompleteRepository
    fun getDeliveryMethodRepository(): DeliveryMethodRepository
    fun getSearchConditionRepository(): SearchConditionRepository
    fun getConnectionRepository(): ConnectionRepository
    fun getProfileApi(): ProfileApi
    fun getDataRepository(): DataRepository
    fun getBankRepository(): BankRepository
    fun getSearchCompleteSource(): SearchCompleteSource
    fun getCategoryDataSource(): CategoryDataSource
    fun getFavoriteRepository(): FavoriteRepository
    fun getAccountSource(): AccountSource
    fun getNotificationSettingRepository(): NotificationSettingRepository
}
