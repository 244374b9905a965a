/*
 * Function that calls ThumbnailGallery again with the arguments it captured. It receives a
 * Composer and an Integer, and only the Composer is passed on. Before the call, the captured
 * changed flags are ORed with 1 and run through updateChangedFlags; the other flag field is passed
 * as it is.
 */
package app.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import gallery.ThumbnailGalleryKt;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentFunction implements Function2 {
    public final int changedFlags;
    public final Function2 content;
    public final int flags;

    public final Object items;
    public final Modifier modifier;
    public final Integer tag;

    public ComposableContentFunction(List list, Function2 function2, Modifier modifier, Integer num, int i, int i2) {
        this.items = list;
        this.content = function2;
        this.modifier = modifier;
        this.tag = num;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Object obj3 = this.items;
        Function2 function2 = this.content;
        int i = this.flags;
        Modifier modifier = this.modifier;
        Integer num = this.tag;
        // The argument order differs from the constructor's: the tag comes before the modifier
        // here.
        ThumbnailGalleryKt.ThumbnailGallery((List) obj3, function2, num, modifier, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
