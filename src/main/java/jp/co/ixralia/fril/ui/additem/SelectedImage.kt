package jp.co.ixralia.fril.ui.additem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A photo chosen for a new listing: the path of its (cropped) file. */
@Parcelize
data class SelectedImage(val path: String) : Parcelable
