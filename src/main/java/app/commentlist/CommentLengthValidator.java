package app.commentlist;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Enables comment submission only when the text is non-blank and no longer than 140 characters.
 */
public final class CommentLengthValidator implements Function0 {
    public final CommentListState viewModel;

    public CommentLengthValidator(CommentListState commentListState) {
        this.viewModel = commentListState;
    }

    @Override
    public final Object invoke() {
        CommentListState commentListState = this.viewModel;
        // the comment text may hold at most 140 characters and must not be blank
        return 140 >= commentListState.getTextFieldValue().getText().length()
                && !StringsKt.isBlank(commentListState.getTextFieldValue().getText());
    }
}
