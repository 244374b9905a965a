/*
 * Inflates the verification_code_input layout into itself and listens for code completion from its
 * codeLayout. On completion it shows the progress child, then calls requestSmsCode with requestId
 * and the code inside applicationScope on the main dispatcher. A success runs onSuccess, and a
 * failure hides progress and shows an error. requestId must be set before completion, and setting
 * it also enables or disables the code fields. The running request is cancelled when the view
 * leaves the window.
 */
package jp.co.ixralia.fril.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.VerificationInputBaseBinding
import app.common2.ErrorMessages
import app.di.ApplicationScope
import app.verification3.SmsVerificationSource
import app.view.widgets.VerificationCodeBaseView
import app.view.widgets.VerificationCodeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import jp.co.ixralia.fril.R
import logging.Logger

@AndroidEntryPoint
public class VerificationCodeInputView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VerificationCodeBaseView(
    context,
    attrs
), VerificationCodeInputLayout.OnCompleteCallback {

    // Runs after a successful request. The progress child stays displayed on that path, because
    // only the failure path switches it back.
    public var onSuccess: Runnable? = null

    public var onDismiss: Runnable? = null

    // Only the latest launched job is kept, so an earlier one is no longer cancelled on detach.
    private var verificationJob: Job? = null

    // Inflated with attachToRoot true during construction, before init runs.
    private val binding: VerificationInputBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.verification_code_input, this, true)

    @Inject
    public lateinit var smsVerificationRepository: SmsVerificationSource

    @ApplicationScope
    @Inject
    public lateinit var applicationScope: CoroutineScope

    // A null value disables codeLayout, and through its setEnabled every collected EditText.
    public var requestId: String? = null
        set(value) {
            field = value
            binding.codeLayout.isEnabled = value != null
        }

    init {
        orientation = VERTICAL

        // Makes this view the single completion callback of codeLayout.
        binding.codeLayout.setOnCompleteCallback(this)

        binding.button.setOnClickListener(VerificationCodeClickListener(this))
    }

    private fun setProgressBarShown(show: Boolean) {
        // Child index 1 is displayed while a request runs, and index 0 otherwise.
        binding.switcher.displayedChild = if (show) 1 else 0
    }

    override fun onComplete(value: String) {
        // The code itself is masked in the log, and only requestId is printed.
        Logger.d("Request ID: %s, Input code: %s", requestId, "****")
        // Throws IllegalStateException before progress is shown or anything is launched.
        checkNotNull(requestId) { "request ID is not set." }
        setProgressBarShown(true)

        // The job runs in applicationScope rather than a view scope, so cancelling this reference
        // on detach is what stops it.
        verificationJob = applicationScope.launch(Dispatchers.Main) {
            // requestId is read again when the coroutine body runs, so that later value is what
            // gets sent.
            smsVerificationRepository.requestSmsCode(requireNotNull(requestId), value)
                .onSuccess {
                    // When no onSuccess is set, a log line is written instead.
                    onSuccess?.run() ?: Logger.w("No success callback is set.")
                }.onFailure {
                    it.showFailure()
                }
        }
    }

    // Hides the progress child before the error is shown for this throwable.
    private fun Throwable.showFailure() {
        setProgressBarShown(false)
        ErrorMessages.showError(context, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        verificationJob?.cancel()
    }

    // Has no effect on fields until the layout is inflated or when code is shorter than the field
    // count.
    public fun setCode(code: String) {
        binding.codeLayout.setCode(code)
    }
}
