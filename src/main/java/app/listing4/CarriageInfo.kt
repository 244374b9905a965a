/*
 * Turns a CarriageOption into display text by resolving its string resources from the given
 * context at construction; only the name and description are kept as fields, and toString returns
 * the name. CarriageNames resolves a name straight from a Carriage without building an instance.
 */
package app.listing4

import jp.co.ixralia.fril.R
import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.EnumSet

class CarriageInfo(context: ViewComponentManager.FragmentContextWrapper, option: CarriageOption) {
    /**
     * Each option ties one Carriage to its name, short name and description string resources.
     */
    enum class CarriageOption(val carriage: Carriage,
                              @StringRes val nameResId: Int,
                              @StringRes val shortNameResId: Int,
                              @StringRes val descriptionResId: Int) {
        INCLUDE(Carriage.INCLUDE,
                R.string.carriage_include,
                R.string.carriage_short_include,
                R.string.carriage_description_include),
        EXCLUDE(Carriage.EXCLUDE,
                R.string.carriage_exclude,
                R.string.carriage_short_exclude,
                R.string.carriage_description_exclude)
    }

    val carriage: Carriage = option.carriage
    /**
     * Property initializers and the init block run in source order: name, then the short-name
     * lookup, then description.
     */
    val name: String = context.getString(option.nameResId)

    init {
        // the short name is resolved but not kept
        context.getString(option.shortNameResId)
    }

    val description: String = context.getString(option.descriptionResId)

    override fun toString(): String {
        return name
    }

    object CarriageNames {
        fun nameOf(context: Context, carriage: Carriage): String {
            // Takes the first option whose carriage matches; an empty string comes back only if no
            // option maps to that Carriage.
            return CarriageOption.entries.find { it.carriage == carriage }?.nameResId
                    ?.let { resId -> context.getString(resId) }
                    ?: ""
        }
    }

    companion object {
        val DEFAULT_CARRIAGES: EnumSet<Carriage> = EnumSet.of(Carriage.INCLUDE)
    }
}
