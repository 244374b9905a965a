/*
 * Shows a list of points due to expire, where each row gives a formatted expiry date and a point
 * count and cannot be clicked. When the view is created, the fragment starts collecting the view
 * model's shared flow and then asks it to fetch. A success result replaces the list adapter, and a
 * failure shows its message in a long snackbar. The flow replays one result, and the collector
 * clears that replay as it handles each result. Both trackers record a screen view on every
 * resume.
 */
package jp.co.ixralia.fril.ui.point

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import analytics.RakumaPointLimitScreen
import analytics.Screen
import app.point.history.PointExpireLimitFragmentBase
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import expiry.ExpirePoints
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

class PointExpireLimitFragment : PointExpireLimitFragmentBase() {

    private val viewModel: PointExpireLimitViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        viewModel.googleAnalyticsTracker.onAction(Screen.RakumaPointLimit)
        viewModel.gA4Tracker.showScreen(RakumaPointLimitScreen.RAKUMA_POINT_LIMIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyText(getString(R.string.point_expire_limit_empty))

        val results = viewModel.eventChannel.asSharedFlow()
        val owner = viewLifecycleOwner
        // Collect fetch results only while the view is at least started.
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                results.collect { expirePointsResult ->
                    // A result is shown once: the replayed copy is dropped so a return to the
                    // screen does not show it again.
                    viewModel.eventChannel.resetReplayCache()
                    when (expirePointsResult) {
                        is PointExpireLimitViewModel.ExpirePointsResult.FetchExpirePointsSuccess -> {
                            // Each success builds a new adapter over the fetched list, which
                            // replaces any earlier rows.
                            listAdapter = PointExpireAdapter(
                                context = requireContext(),
                                data = expirePointsResult.expirePoints.expirePoints,
                            )
                        }
                        is PointExpireLimitViewModel.ExpirePointsResult.FetchExpirePointsFailure -> {
                            Snackbar.make(
                                requireView(),
                                expirePointsResult.message,
                                Snackbar.LENGTH_LONG,
                            ).show()
                        }
                    }
                }
            }
        }

        // The fetch is requested after collection is launched, and the flow replays its latest
        // result, so a result emitted before the view reaches STARTED is still delivered.
        viewModel.fetchExpirePoints()
    }

    /**
     * getView inflates its own layout, so the resource id 0 given to ArrayAdapter is not used for
     * rows.
     */
    class PointExpireAdapter(
        context: Context,
        data: List<ExpirePoints.ExpirePoint>,
    ) : ArrayAdapter<ExpirePoints.ExpirePoint>(context, 0, data) {
        private val inflater = LayoutInflater.from(context)

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // Reuse the holder kept in the row's tag, or inflate a new row.
            val holder = convertView?.tag as? ExpireItemViewHolder ?: run {
                val newView = inflater.inflate(R.layout.point_expire_limit_list_item, parent, false)
                ExpireItemViewHolder(newView).also {
                    newView.tag = it
                }
            }

            holder.run {
                getItem(position)?.run {
                    val context = context
                    // Parses year-month-day text with hyphens and reformats it with Japanese year,
                    // month and day markers. A null expiredAt, unparseable text or a null parse
                    // result leaves formattedDate null, and that null is still passed to the title
                    // string.
                    val formattedDate = expiredAt?.let { dateText ->
                        try {
                            val parseFormat: DateFormat =
                                SimpleDateFormat("yyyy'-'MM'-'dd", Locale.JAPANESE)
                            val displayFormat: DateFormat =
                                SimpleDateFormat("yyyy'年'MM'月'dd'日'", Locale.JAPANESE)
                            // DateFormat.parse(String) reads from the start of the text and may
                            // ignore trailing characters, and the format is lenient by default, so
                            // out-of-range month or day values roll over instead of throwing.
                            parseFormat.parse(dateText)?.let { date ->
                                displayFormat.format(date)
                            }
                        } catch (e: ParseException) {
                            Logger.w(e)
                            null
                        }
                    }
                    // The title string takes the formatted date and the subtitle string takes the
                    // point count num as format arguments.
                    titleView.text = context.getString(R.string.point_expire_item_title, formattedDate)
                    subtitleView.text = context.getString(R.string.point_expire_item_subtitle, num)
                }
            }
            return holder.rootView
        }

        /**
         * Every position reports disabled, so no row is clickable or selectable.
         */
        override fun isEnabled(position: Int): Boolean = false

        /**
         * Looks up the two text views once per inflated row, and the !! makes a layout without
         * text1 or text2 fail at inflation.
         */
        class ExpireItemViewHolder(val rootView: View) {
            val titleView: TextView = rootView.findViewById<TextView>(android.R.id.text1)!!
            val subtitleView: TextView = rootView.findViewById<TextView>(android.R.id.text2)!!
        }
    }
}
