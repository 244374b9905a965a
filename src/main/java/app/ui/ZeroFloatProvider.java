package app.ui;

import jp.co.ixralia.fril.ui.components.PlaceholderKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.modifier.ProvidableModifierLocal;

/**
 * Always returns 0 as a boxed Float.
 */
public final class ZeroFloatProvider implements Function0 {
    @Override
    public Object invoke() {
        // The provider is read but its value is not used.
        ProvidableModifierLocal<Function0<Float>> provider = PlaceholderKt.getModifierLocalAlpha();
        return Float.valueOf(0.0f);
    }
}
