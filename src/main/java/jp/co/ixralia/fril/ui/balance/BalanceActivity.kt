/*
 * Runs the balance screen. It binds a data-bound layout to BalanceViewModel and sets up a banner
 * list and two Compose areas. It then gives each view-model event stream its own observer object,
 * so navigation, URL opening and error dialogs are all triggered from the view model. Every
 * onResume clears the refresh state and the shown amounts, starts three separate loads in the view
 * model's scope, and reports the screen to two trackers. Results from activities started through
 * resultLauncher go to WithdrawalResultHandler.
 */
package jp.co.ixralia.fril.ui.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import analytics.SalesPointManagementScreen
import analytics.Screen
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import balance.ui.BaseHiltActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import balance.ui.BalanceGenericMotionListener
import balance.ui.BalanceIntentStarter
import balance.ui.BalanceScreenContent
import balance.ui.BalanceSecondIntentStarter
import balance.ui.BalanceUriOpener
import balance.ui.BalanceViewModel
import balance.ui.BannerItemDecoration
import balance.ui.BannerListSubmitter
import balance.ui.ComposeContentLambda
import balance.ui.EditBankAccountOpener
import balance.ui.MessageDialogShower
import balance.ui.PointExpireLimitOpener
import balance.ui.PointMonthListOpener
import balance.ui.WithdrawalResultHandler
import app.sell.adapter.BannerItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainScreenBinding
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BalanceActivity :
    BaseHiltActivity() {

    /**
     * viewModels() scopes this to the activity, so it survives configuration changes and every
     * onResume works on the same instance.
     */
    val viewModel: BalanceViewModel by viewModels()

    /**
     * Registered in a property initializer, which runs at construction time. The Activity Result
     * API requires registration before the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WithdrawalResultHandler(this),
    )

    /**
     * Set in onCreate before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerAdapter: BannerItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Inside with, the binding is the receiver. Setting lifecycleOwner lets LiveData used in
        // layout expressions refresh the views.
        with(DataBindingUtil.setContentView<MainScreenBinding>(this, R.layout.activity_balance)) {
            model = viewModel
            lifecycleOwner = this@BalanceActivity

            bannerAdapter = BannerItemAdapter(viewModel.viewModelHolder)

            footerPanel.recyclerView.apply {
                addItemDecoration(BannerItemDecoration(this@BalanceActivity))
                adapter = bannerAdapter
            }

            // Here this is the binding, not the activity, unlike the constructor arguments that
            // use this@BalanceActivity elsewhere in this block.
            detailPanel.titleText.setOnGenericMotionListener(BalanceGenericMotionListener(this))

            refreshLayout.setColorSchemeResources(R.color.primary_red)

            composeView.setContent { ComposeContentLambda(0, this@BalanceActivity)() }

            detailPanel.composeView.setContent { BalanceScreenContent(this@BalanceActivity) }
        }

        // Each observer is tied to this activity's lifecycle, so it receives values only while
        // started and is removed on destroy.
        viewModel.bannerItems.observe(this, BannerListSubmitter(this))
        viewModel.openIntentEvent.observe(this, BalanceIntentStarter(this))
        viewModel.openUrlEvent.observe(this, BalanceUriOpener(this))
        viewModel.startActivityEvent.observe(this, BalanceSecondIntentStarter(this))
        viewModel.openEditBankAccountEvent.observe(this, EditBankAccountOpener(this))
        viewModel.backEvent.observe(this, PointExpireLimitOpener(this))
        viewModel.closeEvent.observe(this, PointMonthListOpener(this))
        viewModel.errorMessageEvent.observe(this, MessageDialogShower(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes the same path as the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            isRefreshing.value = false

            // Cleared so the amounts from the previous visit are not shown while the summary
            // reloads.
            cashAmountText.value = ""
            cashPointsText.value = ""

            // Three separate launches let the loads run concurrently, so suspension in one does
            // not hold back the others. They can finish in any order.
            viewModelScope.launch {
                loadBalanceSummary()
            }

            viewModelScope.launch {
                loadCouponCount()
            }

            viewModelScope.launch {
                loadBalanceBanners(false)
            }

            googleAnalyticsTracker.trackScreen(Screen.Balance2)
            gA4Tracker.showScreen(SalesPointManagementScreen.SALES_POINT_MANAGEMENT)
        }
    }

    companion object IntentBuilder {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, BalanceActivity::class.java)
    }
}
