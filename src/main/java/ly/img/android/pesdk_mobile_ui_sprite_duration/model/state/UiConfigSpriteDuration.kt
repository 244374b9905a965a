/*
 * Holds the settings object that supplies the sprite duration panel's quick option bar. It has one
 * list property, stored through ImglySettings.ValueDelegate, with a default built once from three
 * option groups. The option ids in that list are SpriteDurationToolPanel's OPTION_ constants, so
 * the list and the panel's click handling stay in step. The companion's CREATOR rebuilds the
 * object from a Parcel through the same constructor.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.model.state

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk_mobile_ui_sprite_duration.R
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel

import ui.items.E_2
import ui.items.n_2
import ui.items.o_2
import ui.items.r_2

open class UiConfigSpriteDuration @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    /**
     * The default list starts with capacity 0 and is filled with three groups: an empty one, one
     * with the play/pause entry and one with the undo and redo entries. Each entry carries the
     * panel id that its click handler switches on.
     */
    val quickOptionListTrimView: DataSourceArrayList<o_2> by ImglySettings.ValueDelegate(
        DataSourceArrayList<o_2>(0).also {
            // Fills the list with the option groups, spaced apart
            r_2.a_2.a(
                it,
                listOf(
                    emptyList(),
                    listOf(
                        E_2(SpriteDurationToolPanel.OPTION_PLAY_PAUSE, R.string.imgly_lightbutton_preview, ImageSource.create(R.drawable.imgly_icon_play_pause_option))
                    ),
                    listOf(
                        n_2(SpriteDurationToolPanel.OPTION_UNDO, R.drawable.imgly_icon_option_undo),
                        n_2(SpriteDurationToolPanel.OPTION_REDO, R.drawable.imgly_icon_option_redo)
                    )
                )
            )
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf(),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Always returns false, and final keeps subclasses from changing that.
     */
    final override fun v(): Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSpriteDuration> = object : Parcelable.Creator<UiConfigSpriteDuration> {
            override fun createFromParcel(source: Parcel): UiConfigSpriteDuration = UiConfigSpriteDuration(source)

            // Returns an array of nulls of the requested size for the Parcel machinery to fill.
            override fun newArray(size: Int): Array<UiConfigSpriteDuration?> = arrayOfNulls(size)
        }
    }

}
