/*
 * One object serves two unrelated callbacks, casting the stored activity to whatever type each
 * path needs. An instance built with any other type fails with ClassCastException on that path.
 */
package app.search.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageCapture
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference
import jp.co.ixralia.fril.ui.search.KeywordSearchActivity
import jp.co.ixralia.fril.ui.search.SearchViewModel2

class KeywordSearchResetHandler : ActivityResultCallback<ActivityResult>, CallbackToFutureAdapter.Resolver<Any?> {
    val activity: Any

    constructor(activity: Any) {
        this.activity = activity
    }

    override fun onActivityResult(result: ActivityResult) {
        val keywordSearchActivity: KeywordSearchActivity = activity as KeywordSearchActivity
        val viewModel: SearchViewModel2 = keywordSearchActivity.viewModel

        // Resets paging and both search ids whatever the result holds, since the result itself is
        // never read.
        viewModel.page = 0
        viewModel.searchId = null
        viewModel.previousSearchId = null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The future completes with null once the listener stored in the reference is invoked.
        val flashListener = ImageCapture.ScreenFlashListener { completer.set(null) }
        @Suppress("UNCHECKED_CAST")
        val atomicReference = activity as AtomicReference<Any?>
        atomicReference.set(flashListener)
        // CallbackToFutureAdapter uses this returned string as the future's debug label.
        return "OnScreenFlashUiApplied"
    }
}
