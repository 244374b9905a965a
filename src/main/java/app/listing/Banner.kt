/*
 * Models the promotional banners a listing can show, as a sealed interface with two variants.
 * AdminBanner holds fixed values and can be serialized. KarteBanner derives its image URL, link
 * URL and browser choice once, at construction, from two tracking variables. Equality and hashing
 * work by value: AdminBanner compares all four fields, while KarteBanner compares only its two
 * tracking variables.
 */
package app.listing

import android.net.Uri
import app.tracking.TrackingVariable
import app.util.UriUtils
import java.io.Serializable

sealed interface Banner {
    val imageUrl: String?
    val url: String?
    val isOpenWithExternalBrowser: Boolean

    class AdminBanner(
        val id: Int = 0,
        override val imageUrl: String? = null,
        override val url: String? = null,
        private val openWithExternalBrowser: Boolean = false
    ) : Banner, Serializable {
        /**
         * Exposes the private constructor flag through the interface property, so only the
         * interface name is visible from outside.
         */
        override val isOpenWithExternalBrowser: Boolean
            get() = openWithExternalBrowser

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdminBanner) return false

            if (id != other.id) return false
            if (imageUrl != other.imageUrl) return false
            if (url != other.url) return false
            if (openWithExternalBrowser != other.openWithExternalBrowser) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + openWithExternalBrowser.hashCode()
            return result
        }

        override fun toString(): String {
            return "AdminBanner(id=$id, imageUrl=$imageUrl, url=$url, openWithExternalBrowser=$openWithExternalBrowser)"
        }
    }

    class KarteBanner(val imageUrlVariables: TrackingVariable, val linkUrlVariables: TrackingVariable) : Banner {
        /**
         * A null stringValue becomes an empty string, so imageUrl and url are never null for this
         * variant.
         */
        override val imageUrl: String = imageUrlVariables.stringValue ?: ""
        override val url: String = linkUrlVariables.stringValue ?: ""
        /**
         * Evaluated once, after url is set, because property initializers run in declaration
         * order. The link opens externally whenever UriUtils does not treat it as a web URI.
         */
        override val isOpenWithExternalBrowser: Boolean = !UriUtils.isWebUri(Uri.parse(url))

        /**
         * The derived properties are not compared; only the two source variables decide equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KarteBanner) return false
            if (imageUrlVariables != other.imageUrlVariables) return false
            if (linkUrlVariables != other.linkUrlVariables) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageUrlVariables.hashCode()
            result = 31 * result + linkUrlVariables.hashCode()
            return result
        }

        override fun toString(): String {
            return "KarteBanner(imageUrlVariables=$imageUrlVariables, linkUrlVariables=$linkUrlVariables)"
        }
    }
}
