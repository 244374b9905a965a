package app.ui

/**
 * The placeholder and error painters that the outlet banner pager hands to each banner image (BannerList's
 * fifth argument, as ListRecomposer and BannerSectionItem pass it); callers name the pair BannerWidth.
 */
typealias BannerWidth = IconLabelPair
