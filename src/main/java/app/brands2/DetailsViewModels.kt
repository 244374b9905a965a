package app.brands2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.account.FrilServiceWrapper
import app.component.AppComponent
import app.profile.upload.ProfileImageUploader

/** The profile editor's view model with its repositories, for the activity graph's view model map. */
fun createDetailsViewModel(app: AppComponent, application: Application, savedStateHandle: SavedStateHandle): DetailsViewModel {
    val service = FrilServiceWrapper(app.getSearchComponent())
    return DetailsViewModel(
        application,
        savedStateHandle,
        service,
        ProfileImageUploader(service, app.appEventBusProvider.get()),
        app.userRegistryProvider.get(),
        { app.serverEnvRepositoryProvider.get().value },
    )
}
