/*
 * Shows a full-screen dialog that lists banks and filters them by name. The host activity must
 * implement SelectBankFragmentListener: onAttach checks this and keeps it as the listener, and
 * onDetach notifies it and drops it. onViewCreated binds the list to a SelectBankAdapter, starts
 * an initial query with a null name, and queries the repository again on each text change. A
 * shared generation counter lets only the newest query fill the list, and BankItemClickListener
 * handles row taps through this fragment's adapter and listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentSelectBankBinding
import app.binding.ListItemSelectBankBinding
import app.common2.ErrorMessages
import app.fragment.autoCleared
import app.host.config.ServerEnvHeaderProvider
import logging.Logger
import user.UserRegistry
import javax.inject.Inject
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.BankRepository
import jp.co.ixralia.fril.model.Banks
import kotlinx.coroutines.launch

class SelectBankDialogFragment : BaseListFragment() {
    /**
     * Set only in onAttach and cleared in onDetach; BankItemClickListener reads it to report the
     * chosen bank id.
     */
    var listener: SelectBankDialogFragment.SelectBankFragmentListener? = null
        private set

    @JvmField
    @Inject
    var serverEnvRepository: ServerEnvHeaderProvider? = null

    @JvmField
    @Inject
    var userRegistry: UserRegistry? = null

    @Inject
    lateinit var masterDataRepository: BankRepository

    /**
     * Assigned in onViewCreated; BankItemClickListener reads it to map a tapped position to a
     * bank.
     */
    var adapter: SelectBankDialogFragment.SelectBankAdapter by autoCleared()
        private set

    var binding: FragmentSelectBankBinding by autoCleared()
        private set

    /**
     * Counts the queries started so far. Each query keeps its own number and applies its result
     * only if no later query has started. For example, the initial load takes 1 and two quick
     * keystrokes take 2 and 3. If query 2 finishes last, it sees 2 != 3 and is dropped.
     */
    private var searchGeneration = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach time lets every later listener call assume the host implements the
        // interface.
        if (context !is SelectBankDialogFragment.SelectBankFragmentListener) {
            throw IllegalStateException("context must implement SelectBankFragmentListener")
        }
        listener = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireActivity(), R.style.FrilDialogFullScreen)

    override fun onDetach() {
        super.onDetach()
        // Tells the host before the reference is dropped; after this, no callbacks reach it.
        run {
            val listener2 = listener
            if (listener2 != null) {
                listener2.onDetached()
            }
        }
        listener = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSelectBankBinding.bind(view)
        this.adapter = SelectBankDialogFragment.SelectBankAdapter(requireActivity())
        binding.listView.adapter = adapter
        binding.editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                // Each text change starts its own search. Only the result of the latest search
                // fills the list; results of earlier searches are ignored.
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    if (binding.editText.text == null) {
                        return
                    }

                    val keyword: String = binding.editText.text.toString()
                    // The counter is bumped before launching, so this query is the newest at the
                    // moment it starts.
                    val generation = ++searchGeneration
                    viewLifecycleOwner.lifecycleScope.launch {
                        val result: Result<List<Banks.Bank>> =
                            masterDataRepository.findByName(keyword)
                        // A newer query started while this one ran and will supply the list, so
                        // this result is discarded.
                        if (generation != searchGeneration) {
                            return@launch
                        }
                        // On success the list's contents are replaced rather than appended to, and
                        // the list is shown in place of the progress bar.
                        if (result.isSuccess) {
                            val banks: List<Banks.Bank> = result.getOrThrow()
                            adapter.clear()
                            adapter.addAll(banks)
                            binding.listView.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                        // On failure the error is logged and shown, and the dialog closes;
                        // dismissAllowingStateLoss lets it close even after state has been saved.
                        if (result.exceptionOrNull() != null) {
                            Logger.error(result.exceptionOrNull()!!)
                            ErrorMessages.showError(requireContext(), result.exceptionOrNull()!!)
                            dismissAllowingStateLoss()
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            },
        )
        binding.listView.onItemClickListener = BankItemClickListener(this)
        // Let the dialog take up most of the screen height.
        val dialog: Dialog? = getDialog()
        val dialogWindowParams: WindowManager.LayoutParams? =
            if (dialog != null && dialog.getWindow() != null) dialog.getWindow()!!.getAttributes() else null
        if (dialogWindowParams != null) {
            // For example, a display 2000 pixels high gives a height of 1900 pixels; toInt drops
            // any fraction.
            dialogWindowParams.height =
                (getResources()
                    .getDisplayMetrics().heightPixels * 0.95).toInt()
        }
        // The new height takes effect only once the changed attributes are set back on the window.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow()!!.setAttributes(dialogWindowParams)
        }
        // The initial load also takes a generation number, so any query typed before it returns
        // replaces its result.
        val initialGeneration = ++searchGeneration
        viewLifecycleOwner.lifecycleScope.launch {
            val result: Result<List<Banks.Bank>> =
                masterDataRepository.findByName(null)
            if (initialGeneration != searchGeneration) {
                return@launch
            }
            if (result.isSuccess) {
                val banks: List<Banks.Bank> = result.getOrThrow()
                adapter.clear()
                adapter.addAll(banks)
                binding.listView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
            if (result.exceptionOrNull() != null) {
                Logger.error(result.exceptionOrNull()!!)
                ErrorMessages.showError(requireContext(), result.exceptionOrNull()!!)
                dismissAllowingStateLoss()
            }
        }
    }

    class SelectBankAdapter(context: FragmentActivity) : ArrayAdapter<Banks.Bank>(context, 0) {
        private val inflater: LayoutInflater

        init {
            this.inflater = LayoutInflater.from(context)
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            val binding: ListItemSelectBankBinding
            // Recycled rows are reused: a new row stores its binding as the root's tag, and later
            // calls fetch that binding back from convertView instead of inflating again.
            if (convertView == null) {
                binding = ListItemSelectBankBinding.inflate(inflater, parent, false)
                binding.getRoot().setTag(binding)
            } else {
                binding = convertView.getTag() as ListItemSelectBankBinding
            }
            val bank: Banks.Bank = getItem(position) as Banks.Bank
            // The bank name goes into the subtitle and the kana name into the title.
            binding.subtitleText.setText(bank.name)
            binding.titleText.setText(bank.kanaName)
            return binding.getRoot()
        }
    }

    interface SelectBankFragmentListener {
        fun onBankSelected(bankId: Int)

        fun onDetached()
    }

    companion object {
        @JvmField
        val TAG: String = SelectBankDialogFragment::class.java.getName()
    }
}
