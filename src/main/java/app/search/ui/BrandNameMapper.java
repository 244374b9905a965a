/*
 * Maps a Brands.Brand to its name, returning an empty string in place of a null name.
 */
package app.search.ui;

import jp.co.ixralia.fril.model.item.Brands;

import kotlin.jvm.functions.Function1;

public final class BrandNameMapper implements Function1 {
    @Override
    public Object invoke(Object p0) {
        Brands.Brand brand = (Brands.Brand) p0;
        String result = brand.getName();
        return result == null ? "" : result;
    }
}
