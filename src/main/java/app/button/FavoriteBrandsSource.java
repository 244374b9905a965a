package app.button;

import app.host.config.ServerEnv;

import kotlin.jvm.functions.Function0;

public final class FavoriteBrandsSource implements Function0 {
    public final ListingGuideViewModel $viewModel;

    public FavoriteBrandsSource(ListingGuideViewModel listingGuideViewModel) {
        this.$viewModel = listingGuideViewModel;
    }

    @Override
    public final Object invoke() {
        // Reads the repository each call, so a change of environment shows up; returns the FAQ
        // base URL.
        return this.$viewModel.serverEnvRepository.getValue().getHostEnv().getFaqBaseUrl();
    }
}
