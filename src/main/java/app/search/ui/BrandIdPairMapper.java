/*
 * Maps each Brands.Brand to a Pair with its id as the first element and the brand itself as the
 * second; any other input fails the cast.
 */
package app.search.ui;

import jp.co.ixralia.fril.model.item.Brands;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

public final class BrandIdPairMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Brands.Brand brand = (Brands.Brand) obj;
        return TuplesKt.to(brand.getId(), brand);
    }
}
