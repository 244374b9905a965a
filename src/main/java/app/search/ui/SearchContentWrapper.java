/*
 * Keeps every argument of one call to SD.a and repeats that call with whatever composer it is
 * given. The arguments are the filter reader, nine callbacks and lambdas, the ItemSection and two
 * change masks. Nothing is read from the reader or the callbacks here; every value passes through
 * in constructor order.
 */
package app.search.ui;

import com.google.android.gms.internal.ads.SD;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchContentWrapper implements Function2 {
    public final FilterStateReader viewModel;
    public final Function0 onBack;
    public final Function1 onQuery;
    public final Function1 onClear;
    public final Function1 onSubmit;
    public final Function3 content;
    public final Function2 footer;
    public final Function1 onItem;
    public final Function1 onLoad;
    public final Function1 onError;
    public final ItemSection owner;
    public final int flags1;
    public final int flags2;

    /**
     * The constructor maps arguments to fields one-to-one, with the two masks last. Several
     * callbacks share the type Function1, so passing two of them in swapped order would still
     * compile.
     */
    public SearchContentWrapper(FilterStateReader filterStateReader, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function3 function3, Function2 function2, Function1 function14, Function1 function15, Function1 function16, ItemSection itemSection, int i, int i2) {
        this.viewModel = filterStateReader;
        this.onBack = function0;
        this.onQuery = function1;
        this.onClear = function12;
        this.onSubmit = function13;
        this.content = function3;
        this.footer = function2;
        this.onItem = function14;
        this.onLoad = function15;
        this.onError = function16;
        this.owner = itemSection;
        this.flags1 = i;
        this.flags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only flags1 gets bit 0 set before updateChangedFlags, e.g. 0 becomes 1. flags2 is
        // adjusted exactly as captured, with no extra bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // A plain local copy of owner. It fills the ItemSection slot just before the composer and
        // the two adjusted masks.
        ItemSection itemSection = this.owner;
        SD.a(this.viewModel, this.onBack, this.onQuery, this.onClear, this.onSubmit, this.content, this.footer, this.onItem, this.onLoad, this.onError, itemSection, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
