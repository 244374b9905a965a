/*
 * Builds the brand pickup sections for the host's current view mode and stores them as the host's
 * suggestions. The work runs on the default dispatcher, and each section is appended through
 * BrandSearchHost.addSection into one shared list. The code catches any failure from the
 * repositories or loaders. On success the list replaces the suggestions and the state becomes
 * Loaded. On failure the exception is recorded, the suggestions stay as they were and the state
 * becomes Error.
 */
package app.brand

import analytics.SimpleEventK0
import app.brand.BrandSearchHost.BrandsViewMode.BrandSearch
import app.brand.BrandSearchHost.BrandsViewMode.JalleLixEdit
import app.brand.BrandSearchHost.BrandsViewMode.Listing
import app.brand.BrandSearchHost.BrandsViewMode.Outlet
import app.constants.AppServices
import analytics.setTo
import jp.co.ixralia.fril.model.item.Brands
import app.brand.BrandSearchUiState.LoadState2
import kotlinx.coroutines.withContext
import logging.Logger

internal class LoadBrandsAction(
	private val viewModel: BrandSearchHost, private val forceReload: Boolean
) {
	suspend operator fun invoke() {
		// The state is taken before the suspending work, so the result is written to this same
		// state object.
		val state = viewModel.state()
		val result = runCatching {
			withContext(AppServices.default) {
				// The capacity is only a hint set to the number of pickup types.
				buildList(BrandPickupGroup.BrandPickupType.entries.size) {
					val brandRepository = viewModel.brandRepository
					when (viewModel.viewMode) {
						Outlet -> {
							// With no audience no section is added, and the empty list still ends
							// as Loaded.
							viewModel.audience?.let { audience ->
								val outlets = viewModel.outletRepository.loadPickupBrands(audience).getOrThrow()
								BrandSearchHost.addSection(
									viewModel,
									this@buildList,
									BrandPickupGroup.BrandPickupType.All,
									outlets.map { outlet -> Brands.Brand(
										id = outlet.id,
										name = outlet.name,
										kanaName = outlet.kanaName,
										url = outlet.url
									) })
							}
						}

						Listing -> {
							val apiSuggested = BrandSearchHost.loadListing(viewModel)
							// The event fires only on a forced reload that returned suggestions.
							if (apiSuggested.isNotEmpty() && forceReload) {
								val userId = viewModel.userRegistry.currentUserId()?.toString().orEmpty()
								viewModel.analytics.trackEvent(
									SimpleEventK0(
										"display_exhibit_brand_suggestion",
										"system",
										listOf("seller_user_id" setTo userId),
										null,
										"\u51fa\u54c1",
										null,
										0
									)
								)
							}
							// The call order sets the section order: Suggested, Favorite, then
							// All.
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
								brandRepository.getAll().getOrThrow()
							)
						}

						JalleLixEdit -> {
							BrandSearchHost.addSection(
								viewModel,
								this@buildList,
								BrandPickupGroup.BrandPickupType.All,
								brandRepository.getAll().getOrThrow()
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
								brandRepository.getAll().getOrThrow()
							)
						}
					}
				}
			}
		}
		// One getOrThrow failing discards every section built so far.
		state.loadingState = result.fold({ brands ->
			viewModel.suggestions = brands
			LoadState2.Loaded
		}, { throwable ->
			Logger.recordException(throwable)
			LoadState2.Error
		})
	}
}
