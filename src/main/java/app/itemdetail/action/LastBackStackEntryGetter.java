/*
 * Returns the value of the last entry in the brand list's current state, reading the entries
 * afresh on each invoke.
 */
package app.itemdetail.action;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import pages.BrandList;
import pages.PageItem;

public final class LastBackStackEntryGetter implements Function0 {
  public final BrandList brandList;
  
  public LastBackStackEntryGetter(BrandList brandList) {
    this.brandList = brandList;
  }
  
  @Override
  public final Object invoke() {
    PageItem pageItem = CollectionsKt.lastOrNull(this.brandList.getState().getEntries());
    // An empty entry list, or a null last entry, yields null rather than an exception.
    return (pageItem != null) ? pageItem.getValue() : null;
  }
}
