/*
 * Returns the host environment's web base URL, read through the view model's server environment
 * repository on each call so an environment change is picked up.
 */
package app.button;

import app.host.config.ServerEnv;

import kotlin.jvm.functions.Function0;

public final class FavoriteBrandsSourceAlt implements Function0 {
    public final ListingGuideViewModel $viewModel;

    public FavoriteBrandsSourceAlt(ListingGuideViewModel listingGuideViewModel) {
        this.$viewModel = listingGuideViewModel;
    }

    @Override
    public final Object invoke() {
        return this.$viewModel.serverEnvRepository.getValue().getHostEnv().getWebBaseUrl();
    }
}
