/*
 * Shows a campaign popup from a VelneRio passed as a serializable argument, using the
 * CustomFullScreenDialog style. The popup has an image, a first button that dismisses it, and a
 * second button that is hidden when popup.linkUrl is empty. onViewCreated sizes the dialog window
 * for tablet or phone, then registers a layout listener. Once the image view has a size, that
 * listener fixes the view's aspect ratio and loads the image with Glide. Each resume and each
 * first-button tap report the popup through eventTracker, which must be injected before onResume
 * runs.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import app.R
import app.campaign.VelneRio
import app.component.GlideRequestManager
import app.binding.ButtonPairBindingBase as VelneRioDialogBinding
import app.deeplink.UriRouter
import app.playback.PlaybackEventListener
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import javax.inject.Inject
import kotlin.math.roundToInt

class VelneRioDialog : BaseEditFragment() {

    companion object {
        private const val ARG_CAMPAIGN_POPUP = "campaign_popup"

        val TAG: String = VelneRioDialog::class.java.name

        @JvmStatic
        fun newInstance(popup: VelneRio) = VelneRioDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CAMPAIGN_POPUP, popup)
            }
        }
    }

    val popup by lazy {
        arguments?.getSerializable(ARG_CAMPAIGN_POPUP) as VelneRio
    }

    @Inject
    lateinit var eventTracker: PlaybackEventListener

    @Inject
    lateinit var uriRouter: UriRouter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.CustomFullScreenDialog)
    }

    override fun onResume() {
        super.onResume()
        eventTracker.trackCampaignPopupShown(popup.eventTrackerInfo)
    }

    private class PopupImageLayoutListener(
        private val binding: VelneRioDialogBinding,
        private val isTablet: Boolean,
        private val dialogFragment: VelneRioDialog
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Waits for a layout with nonzero width or height. The ratio sets width to height at
         * 0.775, so a phone image 400 px wide becomes 516 px tall and a tablet image 800 px tall
         * becomes 620 px wide.
         */
        override fun onGlobalLayout() {
            if (binding.imageView.width > 0 || binding.imageView.height > 0) {
                val ratio = 0.775f
                val layoutParams = if (isTablet) {
                    LinearLayout.LayoutParams((binding.imageView.height * ratio).toInt(), binding.imageView.height)
                } else {
                    LinearLayout.LayoutParams(binding.imageView.width, (binding.imageView.width / ratio).toInt())
                }
                binding.imageView.layoutParams = layoutParams

                (Glide.with(dialogFragment.requireContext()) as GlideRequestManager)
                    .asDrawable()
                    .load(dialogFragment.popup.imageUrl)
                    .priority(Priority.HIGH)
                    .fitCenter()
                    .centerCrop()
                    .transition(
                        DrawableTransitionOptions.withCrossFade(
                            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false).build()
                        )
                    )
                    .into(binding.imageView)
                // Removing the listener here makes the sizing and image load happen once. Earlier
                // zero-size layouts leave the listener registered.
                binding.imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = VelneRioDialogBinding.bind(view)

        binding.secondButton.setOnClickListener(VelneRioLinkClickListener(this))
        binding.firstButton.setOnClickListener {
            dismissAllowingStateLoss()
            eventTracker.trackCampaignPopupShown(popup.eventTrackerInfo)
        }

        if (TextUtils.isEmpty(popup.linkUrl)) {
            binding.secondButton.visibility = View.GONE
        }
        val window = dialog?.window
        val param = window?.attributes
        val dm = resources.displayMetrics
        // Tablets keep the window's width and take the full height. Phones cap the width at the
        // dimension: a 1080 px screen with a 960 px dimension gives 960.
        val isTablet = resources.getBoolean(R.bool.is_xlarge)
        val paramWidth = resources.getDimension(R.dimen.reward_gift_detail_max_width).roundToInt()
        if (isTablet) {
            param?.height = WindowManager.LayoutParams.MATCH_PARENT
        } else {
            param?.width = minOf(dm.widthPixels, paramWidth)
        }
        window?.attributes = param

        val viewTreeObserver = binding.imageView.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(PopupImageLayoutListener(binding, isTablet, this))
    }
}
