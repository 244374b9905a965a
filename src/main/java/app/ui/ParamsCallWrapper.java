/*
 * Captures every argument of a renderText call for a plain String and replays them on each invoke
 * with a Composer. Apart from the composer, only the first two flag words change between capture
 * and call, and all text and styling values are forwarded as stored. It follows the same layout as
 * PainterParamsWrapper, except that the first argument is a String rather than an AnnotatedString
 * and the target is renderText.
 */
package app.ui;

import androidx.compose.ui.Modifier;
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

public final class ParamsCallWrapper implements Function2 {
    /**
     * Plain String passed as the first argument to renderText.
     */
    public final String label;

    public final Modifier modifier;

    /**
     * The three longs starting here go in as the third, fourth and fifth arguments. They share a
     * type, so their order is checked only by position.
     */
    public final long containerColor;

    public final long contentColor;

    public final long borderColor;

    public final float elevation;

    /**
     * Holds a FontStyle, passed seventh.
     */
    public final FontStyle textStyle;

    /**
     * Holds a FontWeight, passed eighth.
     */
    public final FontWeight fontFamily;

    /**
     * Holds a FontFamily, passed ninth.
     */
    public final FontFamily fontWeight;

    public final long letterSpacing;

    /**
     * Holds a TextDecoration, passed eleventh, between letterSpacing and maxLines.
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

    public ParamsCallWrapper(String label, Modifier modifier, long containerColor, long contentColor,
                      long borderColor, float elevation, FontStyle textStyle, FontWeight fontFamily,
                      FontFamily fontWeight, long letterSpacing, TextDecoration alignment, int maxLines,
                      long lineHeight, int overflow, boolean softWrap, int minLines,
                      Function1 onTextLayout, TextStyle style, int changedFlags, int defaultFlags,
                      int extraFlags) {
        this.label = label;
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
        // Bit 0 is forced on before updateChangedFlags, so captured 0x4 becomes 0x5.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        // The second word is updated without the forced bit.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The third word is handed on exactly as captured.
        int c = this.extraFlags;
        TextStyle style = this.style;
        String label = this.label;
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
        // The words follow the composer in the order a, b, c. The eighteen value arguments keep
        // the constructor's order, with style last.
        TextKt.renderText(label, m, co, cc, border, el, ts, fam, fw, ls, align, max, lh, ov, sw, min,
            otl, style, composer, a, b, c);
        return Unit.INSTANCE;
    }
}
