/*
 * Gives every brand row the same BrandItem content type, whatever the brand's fields.
 */
package app.brand

import jp.co.ixralia.fril.model.item.Brands

class BrandItemKeyFunction : (Brands.Brand) -> Any {

    override fun invoke(item: Brands.Brand): Any {
        return BrandListContentType.BrandItem
    }

}
