/*
 * Describes an audio track asset: its audio source plus an optional title, artist, duration and
 * cover. When the companion flags allow, missing values are filled in lazily from the audio
 * source's metadata and cached in the fields. The asset can be written to and restored from a
 * Parcel. The companion factories build temporary assets that are flagged with the given factory.
 */
package ly.img.android.pesdk.backend.model.config

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.UUID

import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.ImageSource

import model.AssetFactory
import assets.Asset

@Suppress("OVERRIDE_BY_INLINE")
@Keep
class AudioTrackAsset : Asset {

    val audioSource: AudioSource
    var title: String?
    var artist: String?

    private var durationInSeconds = -1
    private var cover: ImageSource? = null

    override val configType: Class<AudioTrackAsset> = AudioTrackAsset::class.java

    @JvmOverloads
    constructor(id: String, audioSource: AudioSource, title: String? = null, artist: String? = null, durationInSeconds: Int = -1, cover: ImageSource? = null) : super(id) {
        this.audioSource = audioSource
        this.title = title
        this.artist = artist
        this.durationInSeconds = durationInSeconds
        this.cover = cover
    }

    /**
     * The id is a fixed prefix plus a random UUID, so every asset built without an explicit id
     * gets a distinct one.
     */
    @JvmOverloads
    constructor(audioSource: AudioSource, title: String? = null, artist: String? = null, durationInSeconds: Int = -1, cover: ImageSource? = null) : this("imgly_audio_unknown_" + UUID.randomUUID(), audioSource, title, artist, durationInSeconds, cover)

    /**
     * If the parcel holds a null audio source, the !! throws.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.audioSource = parcel.readParcelable(AudioSource::class.java.classLoader)!!
        this.title = parcel.readString()
        this.artist = parcel.readString()
        this.durationInSeconds = parcel.readInt()
        this.cover = parcel.readParcelable(ImageSource::class.java.classLoader)
    }

    override inline fun describeContents() = 0

    /**
     * A positive stored duration is returned as is. Otherwise, with fetching on, the format info
     * is queried and stored, or -1 if missing. A stored 0 or -1 therefore triggers a new query on
     * each call.
     */
    fun fetchDuration() = durationInSeconds.takeIf { it > 0 } ?: if (FETCH_ARTISTS_FROM_METADATA) {
        durationInSeconds = audioSource.fetchFormatInfo()?.durationInSeconds ?: -1
        durationInSeconds
    } else -1

    /**
     * A set artist wins. Otherwise the metadata artist is stored even when it is null, so a null
     * result is queried again next time and is returned as an empty string.
     */
    fun fetchArtist() = artist ?: if (FETCH_ARTISTS_FROM_METADATA) audioSource.fetchMetadata().artist.also { artist = it } ?: "" else ""

    fun fetchTitle() = title ?: if (FETCH_ARTISTS_FROM_METADATA) audioSource.fetchMetadata().title.also { title = it } ?: "" else ""

    fun fetchCoverImageSource(): ImageSource? = cover
            ?: if (FETCH_THUMBNAIL_FROM_METADATA)
                /**
                 * The cover source is built from the audio source itself, and only when its
                 * metadata reports a cover.
                 */
                if (audioSource.fetchMetadata().cover != null) ImageSource.create(audioSource).also { cover = it } else null
            else null

    fun fetchCover(): Bitmap? = fetchCoverImageSource()?.bitmap

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    override inline fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(audioSource, flags)
        dest.writeString(title)
        dest.writeString(artist)
        dest.writeInt(durationInSeconds)
        dest.writeParcelable(cover, flags)
    }

    companion object {
        /**
         * These flags are shared by every instance and are checked on each fetch call.
         */
        @JvmField
        var FETCH_ARTISTS_FROM_METADATA = true
        @JvmField
        var FETCH_THUMBNAIL_FROM_METADATA = true

        @JvmStatic
        fun createTemporaryAsset(factory: AssetFactory<AudioTrackAsset>?, audioSource: AudioSource, title: String?, artirst: String?, durationInSeconds: Int, cover: ImageSource?): AudioTrackAsset {
            return AudioTrackAsset(audioSource, title, artirst, durationInSeconds, cover).also {
                it.flagAsTemporary(factory)
            }
        }

        @JvmStatic
        fun createTemporaryAsset(factory: AssetFactory<AudioTrackAsset>?, id: String, audioSource: AudioSource, title: String?, artirst: String?, durationInSeconds: Int, cover: ImageSource?): AudioTrackAsset {
            return AudioTrackAsset(id, audioSource, title, artirst, durationInSeconds, cover).also {
                it.flagAsTemporary(factory)
            }
        }


        @JvmField
        val CREATOR: Parcelable.Creator<AudioTrackAsset> = object : Parcelable.Creator<AudioTrackAsset> {
            override fun createFromParcel(source: Parcel): AudioTrackAsset {
                return AudioTrackAsset(source)
            }

            override fun newArray(size: Int): Array<AudioTrackAsset?> {
                return arrayOfNulls(size)
            }
        }
    }
}
