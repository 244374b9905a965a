package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRecomposeLambda implements Function2 {
    public final String text;
    public final d_2 modifier;
    public final int changed;

    public TextRecomposeLambda(String text, d_2 modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SearchRowComposables.SearchRowText(this.text, modifier, (Composer) o, changedFlags);
        return Unit.INSTANCE;
    }
}
