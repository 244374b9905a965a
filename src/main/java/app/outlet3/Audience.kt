/*
 * Defines the three audiences an outlet tab can be for, each with a numeric id and a string
 * resource for its title.
 */
package app.outlet3

import androidx.annotation.StringRes
import jp.co.ixralia.fril.R

enum class Audience(private val id: Int, @field:StringRes private val titleResId: Int) {
    WOMEN(id = 1, titleResId = R.string.audience_women),
    MEN(id = 2, titleResId = R.string.audience_men),
    KIDS(id = 3, titleResId = R.string.audience_kids),
    ;

    fun getId(): Int = id

    @StringRes
    fun getTitleResId(): Int = titleResId

    companion object
}
