/*
 * Lists the listing filters, each pairing a title string resource with whether it is required;
 * only Brand is optional.
 */
package app.sell.listing

import androidx.annotation.StringRes
import jp.co.ixralia.fril.R

/**
 * Entries are declared in this order, so values() and ordinal follow Category, Size, Brand,
 * Condition.
 */
enum class FilterKind(@StringRes val titleResId: Int, val isRequired: Boolean) {
    /**
     * カテゴリ
     */
    Category(R.string.screen_booth_creation_category_all_title, true),

    /**
     * サイズ
     */
    Size(R.string.screen_booth_creation_size_title_recommend, true),

    /**
     * ブランド（必須ではない）
     */
    Brand(R.string.screen_booth_creation_brand_required_title, false),

    /**
     * 商品の状態
     */
    Condition(R.string.screen_booth_creation_condition_title, true)
}
