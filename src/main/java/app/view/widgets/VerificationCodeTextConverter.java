/*
 * Converts any CharSequence to a String through String.valueOf; a null input yields the text
 * "null".
 */
package app.view.widgets;

import kotlin.jvm.functions.Function1;

public final class VerificationCodeTextConverter implements Function1<CharSequence, CharSequence> {
    @Override
    public CharSequence invoke(CharSequence text) {
        return String.valueOf(text);
    }
}
