/*
 * Stores the arguments of one SectionKtKt.SectionWithActions call and replays that call when
 * invoked with a Composer. The second invoke argument is ignored.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.search.SearchContent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields reach SectionWithActions in declaration order: the section string, the second string, the
 * item list, the SearchContent.MoreInfo, then both Function1 callbacks and the modifier.
 */
public final class ItemListLambda2 implements Function2 {
    public final String $section;
    public final String $moreInfo;
    public final ArrayList $sectionItems;
    public final SearchContent.MoreInfo $moreInfo3;
    public final Function1 $onSelectItem;
    public final Function1 $onDismiss;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Each parameter is stored into the field at the same position, and the final int becomes the
     * changed mask.
     */
    public ItemListLambda2(String str, String str2, ArrayList arrayList, SearchContent.MoreInfo searchMoreInfo, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.$section = str;
        this.$moreInfo = str2;
        this.$sectionItems = arrayList;
        this.$moreInfo3 = searchMoreInfo;
        this.$onSelectItem = function1;
        this.$onDismiss = function12;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        Composer composer = (Composer) obj;
        int i = this.$$changed;
        String str = this.$section;
        // The stored mask is ORed with 1 and then passed through updateChangedFlags; for example,
        // 2 becomes updateChangedFlags(3). A 0 is then passed in the last int slot.
        intValue = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        String str2 = this.$moreInfo;
        ArrayList arrayList = this.$sectionItems;
        SearchContent.MoreInfo searchMoreInfo = this.$moreInfo3;
        Function1 function1 = this.$onSelectItem;
        Function1 function12 = this.$onDismiss;
        Modifier modifier = this.$modifier;
        // The list is handed over by reference each time, so the replayed call sees whatever the
        // list holds at that moment.
        SectionKtKt.SectionWithActions(str, str2, arrayList, searchMoreInfo, function1, function12, modifier, composer, intValue, 0);
        return Unit.INSTANCE;
    }
}
