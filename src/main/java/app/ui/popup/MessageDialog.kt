/*
 * A confirm dialog with ok, cancel and close buttons. ok goes to a ConfirmClickListener that
 * reports true; cancel and close share cancelListener, which reports false. Both listeners remove
 * the dialog and clear parent afterwards, so show can add it again. Results go through callback,
 * which may be null, in which case taps only dismiss.
 */
package app.ui.popup

import jp.co.ixralia.fril.R

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

class MessageDialog(context: Context) : RelativeLayout(context) {
    val cancelListener: CancelClickListener;

    @JvmField
    var parent: ViewGroup? = null;

    public var callback: ResultCallback? = null

    init {
        cancelListener = CancelClickListener(this)

        val onClickListener = ConfirmClickListener(this)
        inflate(context, R.layout.popup_dialog, this).apply {
            findViewById<View>(R.id.ok)!!.setOnClickListener(onClickListener);
            findViewById<View>(R.id.cancel)!!.setOnClickListener(cancelListener);
            findViewById<View>(R.id.close)!!.setOnClickListener(cancelListener);
        }
    }

    fun show(
        container: View,
        title: String?,
        msg: String?,
        okStr: String?,
        cancelStr: String?
    ) {
        // Texts are applied before the already-shown check, so calling show on a visible dialog
        // updates them in place; a null argument keeps the current text.
        title?.let { findViewById<TextView?>(R.id.title)?.text = it }
        msg?.let { findViewById<TextView?>(R.id.content)?.text = it }
        okStr?.let { findViewById<TextView?>(R.id.ok)?.text = it }
        cancelStr?.let { findViewById<TextView?>(R.id.cancel)?.text = it }

        // return if it has been displayed
        if (this.parent != null) return

        val parent: ViewGroup? = container as ViewGroup?

        parent?.let {
            // One less than the id InfoPopup uses, so the two views never share an id.
            id = R.id.generatingLayout - 1
            it.addView(this)
            this.parent = parent


            // animate
            alpha = 0f;
            val startAlpha = alpha
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat(this, "alpha", startAlpha, 1f)
            )
            set.duration = 300
            set.start()
        }
    }

    companion object {
        val DEFAULT_MODE = 0x0
    }
}
