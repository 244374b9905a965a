/*
 * A fade-in message popup for the editor. Its ok and close buttons share one
 * InfoPopupClickListener, which reports true through listener, removes the view and clears parent.
 * parent doubles as the shown flag: show returns early while it is set, so a second call before
 * dismissal changes nothing, including the texts.
 */
package app.ui.popup

import jp.co.ixralia.fril.R

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import ly.img.android.pesdk.ui.activity.EditorActivity

class InfoPopup(context: EditorActivity) : RelativeLayout(context, null, 0) {

    // callback, invoked with true when ok or close is pressed
    @JvmField
    var listener: CallbackHolder? = null

    @JvmField
    var parent: ViewGroup? = null;

    init {
        val onClickListener = InfoPopupClickListener(this)
        inflate(context, R.layout.popup_message, this).apply {
            findViewById<View>(R.id.ok)!!.setOnClickListener(onClickListener);
            findViewById<View>(R.id.close)!!.setOnClickListener(onClickListener);
        }
    }

    fun setListener(listener: (result: Boolean) -> Unit) {
        this.listener = CallbackHolder(callback = listener)
    }

    fun show(title: String, msg: String, container: View) {
        if (this.parent != null) return;

        // Container must be a ViewGroup or null; null skips showing and leaves parent unset, while
        // any other View type fails the cast.
        val parent: ViewGroup? = container as ViewGroup?

        parent?.let {
            val tvTitle = findViewById<TextView>(R.id.title)
            tvTitle?.let { it.text = title }

            val tvContent = findViewById<TextView>(R.id.content)
            tvContent?.let { it.text = msg }


            // bring to top
            id = R.id.generatingLayout
            it.addView(this)
            this.parent = parent

            // animate
            alpha = 0f;
            val startAlpha = alpha
            // Fades from fully transparent to opaque over 300 ms.
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat(this, "alpha", startAlpha, 1f)
            )
            set.duration = 300
            set.start()
        }
    }
}
