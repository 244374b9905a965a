/*
 * Holds two mutable banner lists, one for big banners and one for small.
 */
package app.listing

import java.util.ArrayList

data class TimelineHomeBanners (
    val bigBanners: ArrayList<Banner>,
    val smallBanners: ArrayList<Banner>
)
