/*
 * Stores each new text field value in the comment list view model's state, and can be passed
 * wherever a (TextFieldValue) -> Unit callback is expected.
 */
package app.commentlist

import androidx.compose.ui.text.input.TextFieldValue
import jp.co.ixralia.fril.ui.commentlist.CommentListViewModel

internal class TextFieldChangeHandler(
    private val viewModel: CommentListViewModel
) : Function1<TextFieldValue, Unit> {
    override fun invoke(p1: TextFieldValue) {
        viewModel.state.textFieldValue = p1
    }
}
