/*
 * Shows a list of warnings one page at a time, in a dialog that Back or an outside tap cannot
 * cancel. The host must implement WarningDialogListener, either as the target fragment or as the
 * activity, and this is checked on attach. displayedIndex is saved with the instance state and
 * selects what updateContent shows. setupLayout sizes the window, wires the click and scroll
 * listeners and fills in the content. It runs when the view is created or the configuration
 * changes, but only if the list is not empty.
 */
package app.imagepicker

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.binding.DialogFragmentWarningBinding
import app.fragment.autoCleared
import app.itemdetail.Warnings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WarningDialogFragment() : DialogFragment() {

    var binding by autoCleared<DialogFragmentWarningBinding>()
    var listener: WarningDialogListener? = null
    /**
     * Read lazily from the arguments under "warnings". The arguments must hold that list before
     * the first access, or the !! throws.
     */
    val warnings by lazy { arguments!!.get(WARNINGS) as ArrayList<Warnings.Warning> }
    var displayedIndex = 0
    private var scrollListener: ScrollListener? = null

    init {
        isCancelable = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment is checked before the activity. If neither implements the interface,
        // attaching fails at once with a ClassCastException.
        listener = when {
            targetFragment is WarningDialogListener -> targetFragment as WarningDialogListener
            activity is WarningDialogListener -> activity as WarningDialogListener
            else -> throw ClassCastException("$context or targetFragment must implement WarningDialogListener")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (warnings.isNotEmpty()) {
            setupLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a recreated dialog restores its page; a new one starts at the first warning.
        if (savedInstanceState != null) {
            displayedIndex = savedInstanceState.getInt(KEY_DISPLAYED_INDEX, 0)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentWarningBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_DISPLAYED_INDEX, displayedIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (warnings.isNotEmpty()) {
            setupLayout()
        }
    }

    fun setupLayout() {
        val binding = binding

        val windowWidthInPx = Point().also {
            dialog?.window?.windowManager?.defaultDisplay?.getSize(it)
        }.x
        // A reported width of 0 falls back to WRAP_CONTENT. Otherwise the dialog takes a share of
        // the window: 0.9 on phones or 0.7 on tablets, times 0.8 when not in portrait. For
        // example, 1080 px on a phone in portrait gives 972 px, and 2000 px on a tablet in
        // landscape gives 2000 × 0.56 = 1120 px.
        val width = windowWidthInPx.takeIf { it != 0 }?.let {
            val unit = context?.run {
                var unit = if (resources.getBoolean(R.bool.is_tablet)) 0.7 else 0.9
                if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                    unit *= 0.8
                }
                unit
            } ?: 0.9
            (it * unit).toInt()
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.window?.let {
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }

        binding.nextButton.setOnClickListener(NextPageClickListener(this, width))
        binding.backButton.setOnClickListener(DismissClickListener(this))
        binding.detailLink.setOnClickListener(SelectedItemClickListener(this))
        // The old scroll listener is removed first, so repeated calls after configuration changes
        // do not stack listeners on the same observer.
        scrollListener?.let { binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = ScrollListener(this).also {
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener(it)
        }

        val hasMultipleWarnings = warnings.size > 1
        // With several warnings the longest one is laid out first, then the current one is shown.
        updateContent(hasMultipleWarnings)
        // Launching on Dispatchers.Main posts the block instead of running it now, so the real
        // content replaces the longest one only after this call returns. The nested launch posts
        // again, so the indicators are checked after the real warning has been set.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (hasMultipleWarnings) {
                updateContent(false)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    updateScrollIndicators()
                }
            } else {
                updateScrollIndicators()
            }
        }
    }

    fun updateContent(useLongestWarning: Boolean) {
        val binding = binding
        val warningIndex: Int
        if (useLongestWarning) {
            // maxByOrNull returns the first warning with the greatest text length. It is not null
            // here because the callers shown only reach this with a non-empty list.
            warningIndex = warnings.indexOf(warnings.maxByOrNull { it.text.length })
        } else {
            warningIndex = displayedIndex
        }
        val warning = warnings[warningIndex]

        binding.footerText.text = warning.title
        binding.subtitleView.text = warning.text

        binding.detailLink.visibility = if (warning.url.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The button label is set only for the page that is really shown. With three warnings,
        // index 2 gets length_image_button, while indices 0 and 1 get width_image_button.
        if (!useLongestWarning) {
            if (displayedIndex == warnings.size - 1) {
                binding.nextButton.setText(R.string.length_image_button)
            } else {
                binding.nextButton.setText(R.string.width_image_button)
            }
        }
    }

    /**
     * canScrollVertically(1) checks for content below and -1 for content above, so each arrow
     * shows only while more text lies in its direction.
     */
    fun updateScrollIndicators() {
        val binding = binding
        val scrollView = binding.scrollView
        if (scrollView.canScrollVertically(1)) {
            binding.scrollIndicatorDown.visibility = View.VISIBLE
        } else if (!scrollView.canScrollVertically(1)) {
            binding.scrollIndicatorDown.visibility = View.GONE
        }
        if (scrollView.canScrollVertically(-1)) {
            binding.scrollIndicatorUp.visibility = View.VISIBLE
        } else if (!scrollView.canScrollVertically(-1)) {
            binding.scrollIndicatorUp.visibility = View.GONE
        }
    }

    companion object {
        private const val KEY_DISPLAYED_INDEX = "displayedIndex"
        private const val WARNINGS = "warnings"
    }

    interface WarningDialogListener {
        fun onWarningLinkClick(url: String)
        fun onWarningDismissed()
    }
}
