package app.view.widgets;

import jp.co.ixralia.fril.view.VerificationCodeInputLayout;

import kotlin.jvm.functions.Function1;

public final class VerificationCodeTextConverter implements Function1 {
    @Override
    public Object invoke(Object value) {
        CharSequence text = (CharSequence) value;
        int i = VerificationCodeInputLayout.INIT_MARKER;
        // String.valueOf turns a null CharSequence into the text "null" rather than throwing.
        return String.valueOf(text);
    }
}
