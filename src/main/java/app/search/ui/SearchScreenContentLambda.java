/*
 * Restart lambda for OptionListDialog.OptionList: it keeps the column scope, selected-id set,
 * checked-change callback, two plain callbacks and two lists so Compose can recompose the option
 * list alone.
 */
package app.search.ui;

import java.util.List;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.common2.MutableOrderedSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchScreenContentLambda implements Function2 {
    public final int $$changed;
    public final List $options;
    public final MutableOrderedSet $selectedIds;
    public final Function0 $this_run;
    public final ColumnScope $uiState;
    public final Function2 $onCheckedChange;
    public final Function0 $select;
    public final List $extra;

    /**
     * Constructor order differs from field order: function0 becomes $this_run and function02
     * becomes $select, which OptionList receives fourth and fifth.
     */
    public SearchScreenContentLambda(ColumnScope uiState, MutableOrderedSet selectedIds, Function2 onCheckedChange, Function0 function0, Function0 function02, List options, List extra, int changed) {
        this.$uiState = uiState;
        this.$selectedIds = selectedIds;
        this.$onCheckedChange = onCheckedChange;
        this.$this_run = function0;
        this.$select = function02;
        this.$options = options;
        this.$extra = extra;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 forces OptionList to run on restart; the captured mask passes through
        // updateChangedFlags first.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // options goes in as the items argument and extra follows it, matching OptionList's
        // parameter order.
        List items = this.$options;
        List extra = this.$extra;
        OptionListDialog.INSTANCE.OptionList(this.$uiState, this.$selectedIds, this.$onCheckedChange, this.$this_run, this.$select, items, extra, $composer, $force);
        return Unit.INSTANCE;
    }
}
