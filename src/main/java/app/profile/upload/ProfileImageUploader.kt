package app.profile.upload

import app.account.EditableProfileRepository
import app.items3.EditableProfile
import app.items3.EditableProfile.ImageSource2
import app.items3.EditableProfile.ImageSource2.FileSource
import editevents.EditEvent
import editevents.EventSink
import java.util.concurrent.CancellationException

class ProfileImageUploader(
    private val editableProfileRepository: EditableProfileRepository,
    private val busEventRepository: EventSink
) {
    /**
     * Submits text fields first; any failed step throws inside runCatching and ends the save with
     * a failure, skipping later uploads and the event.
     */
    suspend fun saveProfileImage(
        profile: EditableProfile,
        uploadSource: Boolean,
        sendEvent: Boolean
    ): Result<Unit> = runCatching {
        editableProfileRepository.submitForm(
            nickname = profile.nickname,
            bio = profile.bio,
            shopName = profile.shopName,
            shopAliasName = profile.shopAliasName
        ).getOrThrow()
        // The profile image goes up only when uploadSource is true, and the shop image only when
        // sendEvent is true.
        if (uploadSource) {
            dispatchImageSource(
                source = profile.profileImageSource,
                uploadFile = { source -> editableProfileRepository.uploadJpegPhoto(source.file).getOrThrow() },
                uploadDefault = { editableProfileRepository.sendFlagOne().getOrThrow() }
            )
        }
        if (sendEvent) {
            dispatchImageSource(
                source = profile.shopImageSource,
                uploadFile = { source -> editableProfileRepository.uploadJpegPicture(source.file).getOrThrow() },
                uploadDefault = { editableProfileRepository.sendFlagTwo().getOrThrow() }
            )
        }

        // The event maps shopAliasName to shopName and shopName to shopUrl, and sets
        // shopImageUploaded from uploadSource and profileImageUploaded from sendEvent.
        busEventRepository.send(
            EditEvent.EditProfile(
                nickname = profile.nickname,
                bio = profile.bio,
                shopName = profile.shopAliasName,
                shopUrl = profile.shopName,
                shopImageUploaded = uploadSource,
                profileImageUploaded = sendEvent
            )
        )
    }.also { result ->
        // Cancellation propagates instead of being reported as a failed result.
        val error = result.exceptionOrNull()
        // Rethrown so a cancelled caller stops rather than receiving a failed Result.
        if (error is CancellationException) throw error
    }

    private suspend fun dispatchImageSource(
        source: ImageSource2?,
        uploadFile: suspend (EditableProfile.ImageSource2.FileSource) -> Unit,
        uploadDefault: suspend () -> Unit
    ) {
        // A file source is uploaded, a null source sends the default-image request, and any other
        // source type fails the save.
        when (source) {
            is FileSource -> uploadFile(source)
            null -> uploadDefault()
            else -> throw IllegalArgumentException("Invalid image source type. $source")
        }
    }
}
