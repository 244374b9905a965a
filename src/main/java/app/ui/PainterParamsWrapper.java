/*
 * Holds all arguments of one renderAnnotatedText call and replays them when invoked with a
 * Composer. Each value goes from field to local to argument without change, and only the first two
 * flag words are recomputed on each invoke. Several neighbouring parameters share a type, such as
 * three longs in a row and later two more longs, so their order is the main thing a change here
 * can break.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.style.TextDecoration;

public final class PainterParamsWrapper implements Function2 {
    /**
     * Annotated text passed as the first argument.
     */
    public final AnnotatedString painter;

    public final Modifier modifier;

    /**
     * These three longs are passed as the third, fourth and fifth arguments, in this order.
     */
    public final long containerColor;

    public final long contentColor;

    public final long borderColor;

    public final float elevation;

    /**
     * Holds a FontStyle, passed as the seventh argument.
     */
    public final FontStyle textStyle;

    /**
     * Holds a FontWeight, passed as the eighth argument.
     */
    public final FontWeight fontFamily;

    /**
     * Holds a FontFamily, passed as the ninth argument.
     */
    public final FontFamily fontWeight;

    public final long letterSpacing;

    /**
     * Holds a TextDecoration, passed as the eleventh argument.
     */
    public final TextDecoration alignment;

    public final int maxLines;

    public final long lineHeight;

    public final int overflow;

    public final boolean softWrap;

    public final int minLines;

    public final Function1 onTextLayout;

    public final TextStyle style;

    public final int changedFlags;

    public final int defaultFlags;

    public final int extraFlags;

    public PainterParamsWrapper(AnnotatedString painter, Modifier modifier, long containerColor,
                         long contentColor, long borderColor, float elevation,
                         FontStyle textStyle, FontWeight fontFamily, FontFamily fontWeight,
                         long letterSpacing, TextDecoration alignment, int maxLines, long lineHeight,
                         int overflow, boolean softWrap, int minLines, Function1 onTextLayout,
                         TextStyle style, int changedFlags, int defaultFlags, int extraFlags) {
        this.painter = painter;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.alignment = alignment;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // For the first word, bit 0 is forced on, so 0x20 becomes 0x21, and the result then goes
        // through updateChangedFlags.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        // The second word goes through updateChangedFlags without the forced bit.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The third word is passed raw, with no update at all.
        int c = this.extraFlags;
        TextStyle style = this.style;
        AnnotatedString a1 = this.painter;
        Modifier m = modifier;
        long co = containerColor;
        long cc = contentColor;
        long border = borderColor;
        float el = elevation;
        FontStyle ts = textStyle;
        FontWeight fam = fontFamily;
        FontFamily fw = fontWeight;
        long ls = letterSpacing;
        TextDecoration align = alignment;
        int max = maxLines;
        long lh = lineHeight;
        int ov = overflow;
        boolean sw = softWrap;
        int min = minLines;
        Function1 otl = onTextLayout;
        // After the composer come the three words in the order a, b, c. Swapping them would hand
        // one word's value to another word's parameter.
        TextKt.renderAnnotatedText(a1, m, co, cc, border, el, ts, fam, fw, ls, align, max, lh, ov,
            sw, min, otl, style, composer, a, b, c);
        return Unit.INSTANCE;
    }
}
