package usecase

import android.Manifest
import androidx.datastore.core.DataStoreFactory
import org.robolectric.RuntimeEnvironment
import app.settings.WalkthroughSettingsRepository
import app.settings.WalkthroughSettingsSerializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DecidePhotoWalkthroughUseCaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val file = File(app.filesDir, "walkthrough_settings.pb")

    private fun <T> withUseCase(block: suspend (DecidePhotoWalkthroughUseCase, WalkthroughSettingsRepository) -> T): T {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = DataStoreFactory.create(WalkthroughSettingsSerializer, scope = scope) { file }
        val repository = WalkthroughSettingsRepository(app, store)
        return try {
            runBlocking { block(DecidePhotoWalkthroughUseCase(repository), repository) }
        } finally {
            // The store lets go of its file only once its scope has finished, before the next store opens it.
            runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        }
    }

    @Test
    fun walkthroughOnlyUntilItHasAskedAndNotOnceAccessIsGranted() {
        // No photo access and never asked: the walkthrough opens, then records the request.
        withUseCase { useCase, repository ->
            assertTrue(useCase.decide())
            repository.dataStore.updateData { it.copy(firstRequested = true) }
        }
        // The flag is read back from the stored message by a new store.
        withUseCase { useCase, _ -> assertFalse(useCase.decide()) }

        file.delete()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        withUseCase { useCase, _ -> assertFalse(useCase.decide()) }
    }
}
