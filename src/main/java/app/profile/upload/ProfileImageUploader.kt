/*
 * Saves an edited profile: it submits the text fields, then uploads only the images flagged as
 * changed, then sends an EditProfile event. Each step unwraps its Result with getOrThrow, so the
 * first failure skips the steps after it and comes back as a failed Result from runCatching. For
 * each changed image, a File source uploads its file and a null source takes the uploadDefault
 * path.
 */
package app.profile.upload

import app.account.FrilServiceWrapper
import app.items3.EditableProfile
import app.items3.EditableProfile.ImageSource2
import editevents.EditEvent
import editevents.EventSink
import java.util.concurrent.CancellationException

class ProfileImageUploader(
    private val editableProfileRepository: FrilServiceWrapper,
    private val busEventRepository: EventSink
) {
    suspend fun saveProfileImage(
        profile: EditableProfile,
        profileImageChanged: Boolean,
        shopImageChanged: Boolean
    ): Result<Unit> = runCatching {
        // Text fields go first. If this call fails, no image is uploaded and no event is sent.
        editableProfileRepository.submitForm(
            nickname = profile.nickname,
            bio = profile.bio,
            shopName = profile.shopName,
            shopAliasName = profile.shopAliasName
        ).getOrThrow()
        // The profile image goes up only when profileImageChanged is true, and the shop image only when
        // shopImageChanged is true.
        if (profileImageChanged) {
            dispatchImageSource(
                source = profile.profileImageSource,
                uploadFile = { source -> editableProfileRepository.uploadJpegPhoto(source.file).getOrThrow() },
                uploadDefault = { editableProfileRepository.sendFlagOne().getOrThrow() }
            )
        }
        if (shopImageChanged) {
            dispatchImageSource(
                source = profile.shopImageSource,
                uploadFile = { source -> editableProfileRepository.uploadJpegPicture(source.file).getOrThrow() },
                uploadDefault = { editableProfileRepository.sendFlagTwo().getOrThrow() }
            )
        }

        // Sent only after every requested upload succeeded. The flags are passed through as given,
        // even when an image was reset through the default path.
        busEventRepository.send(
            EditEvent.EditProfile(
                userName = profile.nickname,
                bio = profile.bio,
                shopAliasName = profile.shopAliasName,
                shopName = profile.shopName,
                profileImageChanged = profileImageChanged,
                shopImageChanged = shopImageChanged
            )
        )
    }.also { result ->
        // Cancellation propagates instead of being reported as a failed result.
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
    }

    private suspend fun dispatchImageSource(
        source: ImageSource2?,
        uploadFile: suspend (ImageSource2.File) -> Unit,
        uploadDefault: suspend () -> Unit
    ) {
        // A subtype other than File throws here. runCatching turns that into a failure, but the
        // form has already been submitted by then.
        when (source) {
            is ImageSource2.File -> uploadFile(source)
            null -> uploadDefault()
            else -> throw IllegalArgumentException("Invalid image source type. $source")
        }
    }
}
