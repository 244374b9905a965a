package app.brand

import Zg.g_2
import analytics.SimpleEventK0
import app.brand.BrandSearchHost.ScreenType.BrandSearch
import app.brand.BrandSearchHost.ScreenType.JalleLixEdit
import app.brand.BrandSearchHost.ScreenType.Listing
import app.brand.BrandSearchHost.ScreenType.Outlet
import app.constants.AppServices
import app.sell.adapter.ListOfPairs
import jp.co.ixralia.fril.model.item.Brands
import tj.a_2

/**
 * Builds the brand sections for the current screen type; forceReload only decides whether the
 * suggestion display is tracked.
 */
internal class LoadBrandsAction(
	private val viewModel: BrandSearchHost, private val forceReload: Boolean
) {
	suspend operator fun invoke() {
		val state = viewModel.state()
		// Any failure inside, including a getOrThrow on a repository result, ends as the Error
		// state instead of propagating.
		val result = runCatching {
			g_2.e(AppServices.cacheStore) {
				// Capacity is the number of pickup types, since each screen adds at most one
				// section per type.
				buildList(BrandPickupGroup.BrandPickupType.entries.size) {
					val bankRepository = viewModel.bankRepository
					when (viewModel.brandType) {
						Outlet -> {
							// With no audience, the outlet screen gets no sections at all, yet
							// still reports Loaded with an empty list.
							viewModel.audience?.let { audience ->
								val outlets = viewModel.outletRepository.fetchBrands(audience).getOrThrow()
								BrandSearchHost.addSection(
									viewModel,
									this@buildList,
									BrandPickupGroup.BrandPickupType.All,
									outlets.map { outlet -> Brands.Brand(
										id = outlet.id,
										name = outlet.name,
										kanaName = outlet.kanaName,
										price = 0,
										imageUrl = outlet.url
									) })
							}
						}

						Listing -> {
							val apiSuggested = BrandSearchHost.loadListing(viewModel)
							// The suggestion event is sent only on a forced reload with at least
							// one suggestion; a missing user id is sent as an empty string.
							if (apiSuggested.isNotEmpty() && forceReload) {
								val userId = viewModel.adSettings.currentUserId()?.toString().orEmpty()
								viewModel.analytics.trackEvent(
									SimpleEventK0(
										event = "display_exhibit_brand_suggestion",
										target = "system",
										properties = ListOfPairs.setTo("seller_user_id", userId),
										screenName = "\u51fa\u54c1"
									)
								)
							}
							// Suggested is added before Favorite and All, so it appears first in
							// the list.
							BrandSearchHost.addSection(
								viewModel,
								this@buildList,
								BrandPickupGroup.BrandPickupType.Suggested,
								apiSuggested
							)
							val favourites = BrandSearchHost.loadFavorites(viewModel)
							BrandSearchHost.addSection(
								viewModel,
								this@buildList,
								BrandPickupGroup.BrandPickupType.Favorite,
								favourites
							)
							BrandSearchHost.addSection(
								viewModel,
								this@buildList,
								BrandPickupGroup.BrandPickupType.All,
								bankRepository.count().getOrThrow()
							)
						}

						JalleLixEdit -> {
							BrandSearchHost.addSection(
								viewModel,
								this@buildList,
								BrandPickupGroup.BrandPickupType.All,
								bankRepository.count().getOrThrow()
							)
						}

						BrandSearch -> {
							val favourites = BrandSearchHost.loadFavorites(viewModel)
							BrandSearchHost.addSection(
								viewModel,
								this@buildList,
								BrandPickupGroup.BrandPickupType.Favorite,
								favourites
							)
							BrandSearchHost.addSection(
								viewModel,
								this@buildList,
								BrandPickupGroup.BrandPickupType.All,
								bankRepository.count().getOrThrow()
							)
						}
					}
				}
			}
		}
		// Brands are stored only on success; on failure the earlier list stays as it was.
		state.loadingState.value = result.fold({ brands ->
			viewModel.brands = brands
			LoadState2.Loaded
		}, { throwable ->
			a_2.c(throwable)
			LoadState2.Error
		})
	}
}
