/*
 * Shows one listed item and keeps it current. The item comes from ItemDetailViewModel.
 * handleItemDetail then fills the toolbar, the share and edit entries, and the like, comment and
 * order buttons, and hands the item to the campaign, comment and image view models. Results come
 * back three ways: LiveData observers from setUpObservers, channel flows collected while started
 * in setUpFlows, and an event sink collected while created. The listeners and collectors receive
 * the activity itself and call its public methods. A reload asked for while paused waits in
 * pendingReload until onResume, and scrolling the app bar fades the toolbar title in and tints the
 * icons.
 */
package jp.co.ixralia.fril.ui.itemdetail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.ScreenType
import editevents.EventSink
import androidx.core.graphics.ColorUtils
import com.adjust.sdk.Adjust
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.FixedCollapsingToolbarLayout
import dagger.hilt.android.AndroidEntryPoint
import app.brands.DataRepository
import app.binding.DetailAppBarBaseBinding
import app.itemdetail2.Tag
import app.playback.PlaybackEventListener
import extra.ExtraItemInfoContainer
import model.item.Item
import app.itemdetail.action.ItemDetailBaseActivity
import itemdetail.BusEventCollector
import app.itemdetail.action.CommentButtonClickListener
import itemdetail.CommentEffectCollector
import app.itemdetail.action.EditItemClickListener
import itemdetail.ErrorEventHandler
import itemdetail.HeaderUpdateHandler
import itemdetail.ImageEffectCollector
import app.itemdetail.action.ItemDetailBooleanHandler
import app.itemdetail.action.ItemDetailEffectCollector
import app.itemdetail.action.ItemDetailErrorHandler
import app.itemdetail.action.ItemDetailLayoutChangeListener
import app.itemdetail.action.ItemDetailLikeClickListener
import app.itemdetail.action.ItemDetailLoadAction
import app.itemdetail.action.ItemDetailMoreClickListener
import app.itemdetail.action.ItemDetailResultCallback
import app.itemdetail.action.ItemDetailSaveAction
import app.itemdetail.action.ItemSelectClickAction
import itemdetail.ItemUpdateHandler
import app.itemdetail.action.OpenRegistrationAction
import itemdetail.PointBackEffectCollector
import app.itemdetail.action.ReloadOnResultCallback
import app.itemdetail.action.ResultRefreshListener
import itemdetail.ShareClickListener
import app.itemdetail.action.ShowErrorDialogOnResultCallback
import app.itemdetail.action.StockItemResultCallback
import app.itemdetail.action.StockSelectFooterClickAction
import itemdetail.ThrowableEventHandler
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.EditItemActivity
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.commentlist.CommentListActivity
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.webview.TransactionActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import jp.co.ixralia.fril.view.ItemDetailOrderView
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.itemdetail.ItemId
import model.item.User
import app.progress.ProgressDialogFragment
import app.host.config.ServerEnvHeaderProvider
import app.listing4.TransactionStatus
import statusbar.setStatusBarTransparent
import stock.StockTypes
import app.theme.AppTheme
import analytics.ClickEvent
import analytics.EventParameter
import analytics.FacebookProductItem
import analytics.AnalyticsEvent
import analytics.GA4ECommerceEvent
import analytics.Screen
import analytics.EventFormatter
import analytics.GoogleAnalyticsTracker
import analytics.KarteTracker
import analytics.Analytics
import user.UserRegistry
import app.webview.di.WebViewJavascriptInterface
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs

@AndroidEntryPoint
class ItemDetailActivity :
    ItemDetailBaseActivity(),
    AppBarLayout.OnOffsetChangedListener,
    FixedCollapsingToolbarLayout.OnScrimAlphaChangedListener {

    // The fields that ItemDetailSetters fills.
    @Inject lateinit var dataRepository: DataRepository
    /**
     * Supplies the current server environment, whose web base URL openItem builds the transaction
     * page address on.
     */
    @Inject lateinit var serverEnvHeaderProvider: ServerEnvHeaderProvider
    /**
     * Answers login state and the current user id for the report menu, the edit checks, the order
     * buttons and the comment entry.
     */
    @Inject lateinit var userRegistry: UserRegistry
    /**
     * Told of each item view in handleItemDetail, once per load.
     */
    @Inject lateinit var playbackListener: PlaybackEventListener
    /**
     * Receives the stock selection screen view and the purchase click event with its elapsed
     * seconds.
     */
    @Inject lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker
    @Inject lateinit var analytics: Analytics
    /**
     * Turns category, condition and shipping codes into names for the purchase events. It is
     * called only inside the coroutine that trackPurchaseStatus launches.
     */
    @Inject lateinit var eventFormatter: EventFormatter
    /**
     * Gets the item id on every handleItemDetail, and the whole item when trackEvent runs.
     */
    @Inject lateinit var karteTracker: KarteTracker
    /**
     * Its events flow is collected from onCreate for as long as the activity is at least CREATED,
     * unlike the view model channels, which are collected only while started.
     */
    @Inject lateinit var eventSink: EventSink

    /**
     * Scoped to the activity by viewModels(), so it survives a configuration change. onCreate
     * checks the item it still holds to decide whether a fresh load is needed.
     */
    val itemDetailViewModel: ItemDetailViewModel by viewModels()
    /** The name the screen's listeners and collectors read it under. */
    val viewModel: ItemDetailViewModel get() = itemDetailViewModel
    /**
     * Campaign state for the item. onResume refreshes it, and trackPurchaseStatus reads its
     * campaign for the return amount and rate.
     */
    val telsaNoViewModel: TelsaNoCampaignViewModel by viewModels()
    /**
     * handleItemDetail gives it the selected item and starts its comment load.
     */
    val commentViewModel: ItemDetailCommentViewModel by viewModels()
    /**
     * handleItemDetail gives it the loaded item on each load.
     */
    val imageViewModel: ItemDetailImageViewModel by viewModels()

    /**
     * True only between onResume and onPause. Together with pendingReload it decides whether
     * reloadIfResumed loads now or waits.
     */
    var resumed: Boolean = false
    /**
     * Set by requestReload and cleared by reloadIfResumed once the load has been started.
     */
    var pendingReload: Boolean = false
    /**
     * onDestroy dismisses it if it is showing and then clears the reference, so the dialog does
     * not outlive the window.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Assigned by setContentView in onCreate; being lateinit, any access before that throws.
     */
    lateinit var binding: DetailAppBarBaseBinding

    /**
     * Exposes openUrl to page scripts through the JsInterface class at the end of this file.
     */
    val jsInterface = JsInterface()

    /**
     * Every launcher here is registered while the activity is being constructed, which
     * registerForActivityResult requires before the activity is started. This one receives the
     * edit screen's result through ReloadOnResultCallback.
     */
    val editItemLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReloadOnResultCallback(this))
    /** The full-screen image viewer; it answers with the page it was left on. */
    val imageViewerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ItemDetailResultCallback(this))
    /**
     * Launched by openComments; the comment list's result goes to ResultRefreshListener.
     */
    val commentListLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultRefreshListener(this))
    /**
     * Launched by the report menu entry; the report screen's result goes to
     * ShowErrorDialogOnResultCallback.
     */
    val reportLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShowErrorDialogOnResultCallback(this))
    /** The required profile, asked for before a purchase: once given, the purchase check goes on. */
    val editRequiredProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, such as a cancel, leaves the purchase check stopped.
            if (it.resultCode == RESULT_OK) itemDetailViewModel.checkIfPurchaseAvailable()
        }
    /**
     * Launched by switchToSelectStock; the chosen stock comes back through
     * StockItemResultCallback.
     */
    val stockLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StockItemResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes the opening intent's data URI to the Adjust SDK before any screen work.
        Adjust.appWillOpenUrl(intent.data, this)

        // Must run before anything touches binding; every later step in onCreate reads views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_detail)

        // The sink's flow is read once, and collection starts at CREATED, so bus events still
        // arrive while the screen is stopped. repeatOnLifecycle cancels the collection when the
        // activity is destroyed.
        val busEvents = eventSink.events
        lifecycleScope.launch(EmptyCoroutineContext) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                busEvents.collect(BusEventCollector(this@ItemDetailActivity))
            }
        }

        // Using the layout's toolbar as the action bar lets the options menu and the home button
        // work.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Starts the status bar at 0. onScrimAlphaChanged later passes the scrim alpha scaled to
        // the range 0 to 1.
        window.setStatusBarTransparent(0f)
        // Keeps the collapsing toolbar from drawing its own scrim behind the status bar.
        binding.collapsingToolbar.setStatusBarScrimColor(Color.TRANSPARENT)
        binding.collapsingToolbar.setOnScrimAlphaChangedListener(this)
        // Every scroll of the app bar then reaches onOffsetChanged.
        binding.appBar.addOnOffsetChangedListener(this)

        // After a configuration change, the view model still holds both the item and its extra
        // info. The screen is redrawn from them at once and then reloaded with firstLoad false, so
        // a deep link's edit flag cannot force the dialog a second time.
        if (itemDetailViewModel.getItem() != null &&
            itemDetailViewModel.extraItemInfoContainer != null
        ) {
            // Both values are read again from the view model. The check just above found them
            // non-null, so requireNotNull does not throw here.
            handleItemDetail(
                requireNotNull(itemDetailViewModel.getItem()),
                requireNotNull(itemDetailViewModel.extraItemInfoContainer),
            )
            loadItem(false)
        } else {
            // An intent from itemDetailForHash carries only a hash. A missing extra becomes the
            // empty string and falls through to loadItem.
            val referer = intent.getStringExtra("item_id_hash") ?: ""
            // The hash path is taken only on a fresh start. After a restore, savedInstanceState is
            // non-null and loadItem(false) runs instead.
            if (referer.isNotEmpty() && savedInstanceState == null) {
                // Arguments go in the same order as in loadItem: no forced dialog, no item id, the
                // hash as item hash, and no referer, rtg or trk tag. The last place gets true,
                // where loadItem passes false.
                itemDetailViewModel.loadItemDetail(
                    false,
                    null,
                    referer,
                    null,
                    null,
                    null,
                    true,
                )
            } else {
                // firstLoad is true only when there is no saved state, so the edit query flag can
                // force the dialog on the first load alone.
                loadItem(savedInstanceState == null)
            }
        }

        setUpObservers()

        setUpFlows()

        // ItemDetailLayoutChangeListener is told each time the bottom compose view is laid out
        // again, for example when it is shown or hidden.
        binding.composeBottom.addOnLayoutChangeListener(ItemDetailLayoutChangeListener(this))

        // Each compose slot gets a scaffold built from the activity and invokes it inside the app
        // theme.
        binding.composeTop.setContent {
            AppTheme {
                ItemDetailScaffold(this@ItemDetailActivity)()
            }
        }
        // The photos, in the app bar; the stock footer, which handleItemDetail shows for a stock item only.
        binding.composeMiddle.setContent {
            AppTheme {
                ItemDetailHeaderScaffold(this@ItemDetailActivity)()
            }
        }
        // The bottom slot's visibility is switched by handleItemDetail as the stock type and order
        // state change.
        binding.composeBottom.setContent {
            AppTheme {
                ItemDetailStateContent(this@ItemDetailActivity)()
            }
        }
    }

    /**
     * The returned value comes from super, which keeps the inflated menu shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home finishes the activity rather than navigating up, so the user returns to whatever opened
     * the screen. Reporting needs a loaded item; with none, the tap is still consumed and nothing
     * opens.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> finish()
            R.id.item_issue -> {
                itemDetailViewModel.getItem()?.let {
                    Intent(this, ReportItemActivity::class.java).apply {
                        putExtra("item_id", ItemId(it.itemId))
                    }.let(reportLauncher::launch)
                }
            }
            else -> return super.onOptionsItemSelected(menuItem)
        }
        // Reached only by the two handled ids, which mark the tap as consumed.
        return true
    }

    /**
     * The report entry shows only to a logged-in user who is not the seller. With no item loaded,
     * its visibility is left as it was. For example, user 42 viewing seller 42's item gives false
     * and seller 7 gives true. A stored id of 0 or less never counts as the seller, so it gives
     * true.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val issueMenu = menu.findItem(R.id.item_issue) ?: return super.onPrepareOptionsMenu(menu)
        itemDetailViewModel.getItem()?.let {
            var visible = false
            if (userRegistry.isLoggedIn()) {
                val loggedInUserId = User.UserSession.loadUserId(this)
                visible = !(
                    loggedInUserId > 0 &&
                        it.sellerId > 0 &&
                        loggedInUserId == it.sellerId
                    )
            }
            issueMenu.isVisible = visible
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
            alertDialog = null
        }
        super.onDestroy()
    }

    /**
     * Cleared before super.onPause, so a reload asked for from here on waits for onResume.
     */
    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Runs any reload that requestReload left pending while the screen was paused.
        reloadIfResumed()

        // Skipped while the item is still being fetched. The campaign status is fetched only when
        // it is available. refresh runs only when dismissIfUnavailable returns true and the
        // campaign view model already holds an item.
        if (!itemDetailViewModel.isFetching) {
            if (telsaNoViewModel.isTelsaNoAvailable()) {
                telsaNoViewModel.fetchTelsaNoCampaignStatus()
            }
            if (telsaNoViewModel.dismissIfUnavailable()) {
                telsaNoViewModel.item?.let {
                    telsaNoViewModel.refresh(it)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Removes the progress dialog before fragment state is saved, so it is not saved along
        // with the rest.
        ProgressDialogFragment.ProgressDialogHelper.dismissProgress(supportFragmentManager)
        super.onSaveInstanceState(outState)
    }

    /**
     * Shows a toast unless there is an item that the current user sells and that is not sold out.
     * A null item passes the first check and is caught by the run branch below, which shows the
     * same toast. An ordered item asks for confirmation first; the dialog's edit button goes
     * through EditItemClickListener.
     */
    fun onEditClicked() {
        val item = itemDetailViewModel.getItem()
        // For example, current user 5 with seller 5 and an item not sold out goes on. Seller 6, a
        // sold-out item or no current user gets the toast.
        if (!(item == null || (userRegistry.currentUserId().let { it != null && item.sellerId == it } && !item.soldOut))) {
            Toast.makeText(this, R.string.error_item_cannot_be_edited, Toast.LENGTH_SHORT).show()
            return
        }

        itemDetailViewModel.getItem()?.let {
            // The return skips the direct editItem call, so editing goes only through the dialog.
            if (it.soldOutState?.isOrdered == true) {
                AlertDialog.Builder(this).apply {
                    setTitle(R.string.edit_item_confirmation_title)
                    setMessage(R.string.edit_item_confirmation_message)
                    setNegativeButton(R.string.ok, null)
                    setPositiveButton(R.string.edit, EditItemClickListener(this@ItemDetailActivity))
                }.show()
                return
            }
            editItem()
        } ?: run {
            Toast.makeText(this, R.string.error_item_cannot_be_edited, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hands the whole item to the edit screen; its result returns through editItemLauncher.
     */
    private fun editItem() {
        Intent(this, EditItemActivity::class.java).apply {
            putExtra("item", itemDetailViewModel.getItem())
        }.let(editItemLauncher::launch)
    }

    /**
     * Gathers the identifiers for ItemDetailViewModel.loadItemDetail from the loaded item and the
     * launching intent. The loaded item's id wins over the intent's, so a reload keeps showing the
     * same item. A data URI with host item adds its last path segment as the hash. In both
     * branches, referer and rtg come from extras, and the edit flag and trk_tag come from the URI
     * query.
     */
    fun loadItem(firstLoad: Boolean) {
        val itemId: ItemId?
        val itemHash: String?
        val referer: String?
        val rtg: String?
        val forceShowDialog: Boolean
        val trkTag: String?

        val item = itemDetailViewModel.getItem()
        itemId =
            if (item != null) {
                ItemId(item.itemId)
            } else {
                // A missing id extra becomes -1, which the next line turns into null, so the view
                // model gets no id rather than -1.
                val extraItemId = (intent.getSerializableExtra("item_id") as ItemId?)?.value ?: -1L
                if (ItemId(extraItemId) == ItemId(-1L)) null else ItemId(extraItemId)
            }

        if (intent.data?.host == "item") {
            // For a URI with host item and path /abc, the hash is abc.
            itemHash = intent.data?.lastPathSegment
            referer = intent.getStringExtra("referer")
            rtg = intent.getStringExtra("rtg")
            // The elvis binds tighter than &&, so this reads as firstLoad && (edit flag or false).
            // It is true only on a first load whose URI has edit=true, and false when there is no
            // data at all.
            forceShowDialog = firstLoad && intent.data?.getBooleanQueryParameter("edit", false) ?: false
            trkTag = intent.data?.getQueryParameter("trk_tag")
        } else {
            // Without an item URI there is no hash, so the view model has only the id to load by.
            itemHash = null
            referer = intent.getStringExtra("referer")
            rtg = intent.getStringExtra("rtg")
            forceShowDialog = firstLoad && intent.data?.getBooleanQueryParameter("edit", false) ?: false
            trkTag = intent.data?.getQueryParameter("trk_tag")
        }

        itemDetailViewModel.loadItemDetail(
            forceShowDialog,
            itemId,
            itemHash,
            referer,
            rtg,
            trkTag,
            false,
        )
    }

    /**
     * Each handler receives the activity and reacts to one LiveData stream. Observing with the
     * activity as owner stops delivery at destroy.
     */
    private fun setUpObservers() {
        itemDetailViewModel.messageEvents.observe(this, HeaderUpdateHandler(this))
        itemDetailViewModel.progressEvents.observe(this, ItemUpdateHandler(this))
        itemDetailViewModel.refreshEvents.observe(this, ErrorEventHandler(this))
        // Only the first element of each error pair reaches the handler.
        itemDetailViewModel.errorEvents.observe(this) { ItemDetailErrorHandler(this)(it.first) }
        itemDetailViewModel.dialogEvents.observe(this, ItemDetailBooleanHandler(this)::invoke)
        itemDetailViewModel.throwableEvents.observe(this, ThrowableEventHandler(this))
    }

    /**
     * receiveAsFlow hands each channel element to a single collector. Collecting only while
     * STARTED means elements are received between onStart and onStop, and repeatOnLifecycle
     * restarts the collection on each start.
     */
    private fun setUpFlows() {
        val effects = itemDetailViewModel.events.receiveAsFlow()
        lifecycleScope.launch(EmptyCoroutineContext) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This collector is given the activity twice, along with the lifecycle state and
                // the flow, and runs its own collect loop.
                ItemDetailEffectCollector(this@ItemDetailActivity, Lifecycle.State.STARTED, effects, this@ItemDetailActivity).collect()
            }
        }

        val telsaNoEffects = telsaNoViewModel.eventChannel.receiveAsFlow()
        lifecycleScope.launch(EmptyCoroutineContext) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                telsaNoEffects.collect(PointBackEffectCollector(this@ItemDetailActivity))
            }
        }

        val commentEffects = commentViewModel.eventChannel.receiveAsFlow()
        lifecycleScope.launch(EmptyCoroutineContext) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                commentEffects.collect(CommentEffectCollector(this@ItemDetailActivity))
            }
        }

        val imageEffects = imageViewModel.events.receiveAsFlow()
        lifecycleScope.launch(EmptyCoroutineContext) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                imageEffects.collect(ImageEffectCollector(this@ItemDetailActivity))
            }
        }
    }

    /**
     * Binds a loaded item to the whole screen. It reports the view to the trackers, sets the
     * titles and the edit and share entries, and hands the item to the other three view models. It
     * also refills the tag list, decides the footer and the order buttons, and sets the like and
     * comment buttons. It runs on every load, so each step overwrites what the previous load set.
     */
    fun handleItemDetail(item: Item, extraItemInfoContainer: ExtraItemInfoContainer) {
        val userId = userRegistry.currentUserId()
        playbackListener.trackViewItem(item)
        karteTracker.trackItemView(item.itemId)

        // Logs the item to the Facebook app events logger as a product, with every field taken
        // from FacebookProductItem.
        val logger = AppEventsLogger.newLogger(this)
        val product = FacebookProductItem(item)
        logger.logProductItem(
            product.itemId,
            product.availability,
            product.condition,
            product.description,
            product.imageLink,
            product.link,
            product.title,
            product.priceAmount,
            product.currency,
            product.gtin,
            product.mpn,
            product.brand,
            product.parameters,
        )

        // For example, name Shirt with price 1200 gives title Shirt and a subtitle formatted from
        // item_detail_price with 1200.
        supportActionBar?.let {
            it.title = item.name
            it.subtitle = getString(R.string.item_detail_price, item.price)
        }
        // The same over the photos while the bar is open; the toolbar's own title fades in as it collapses.
        binding.collapsingToolbar.title = "${item.name}\n${getString(R.string.item_detail_price, item.price)}"

        // The edit entry shows only when the current user is the seller, the item is not sold out,
        // The same owner checks apply in onEditClicked.
        binding.titleText.visibility =
            if (userId != null && item.sellerId == userId && !item.soldOut) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The listener is set whether or not the entry is visible; a GONE view receives no taps.
        binding.titleText.setOnClickListener(ItemDetailMoreClickListener(this, item))
        // The share icon shows only when the item has a non-empty share URL.
        binding.imageView.visibility = if (!item.shareUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.imageView.setOnClickListener(ShareClickListener(this, item))
        // Makes onPrepareOptionsMenu run again, so the report entry reflects the seller of the
        // item just loaded.
        invalidateOptionsMenu()

        telsaNoViewModel.bind(item, extraItemInfoContainer)
        // The comment section's item (the first commit's commentViewModel.bind): its loaded comments and count update it.
        commentViewModel.selectedItem = item
        // The comment load runs on lifecycleScope, so destroying the activity cancels it.
        lifecycleScope.launch { commentViewModel.loadComments(item) }
        // Decides below whether the comment button shows and gets its count and listener.
        val commentDisabled = extraItemInfoContainer.isCommentDisabled
        imageViewModel.item = item

        // Clears before adding, so a reload does not duplicate tags. Null tags are dropped and the
        // rest kept in their string form.
        itemDetailViewModel.displayText.apply {
            clear()
            addAll(item.tagList.filterNotNull().map { it.toString() })
        }

        // The footer stays for stock type 2; otherwise it is shown or hidden and the order buttons are refreshed.
        val stockType = StockTypes.typeOf(itemDetailViewModel.stock)
        var updateOrderButtons = false
        // The ordered check reads the view model's current item rather than the argument, and a
        // null soldOutState counts as not matching. For example, stock type 3 on an item that is
        // not ordered shows the bottom view and sets the buttons. Type 1, an ordered item or a
        // missing status hides it and sets the buttons. Type 2 on an item that is not ordered
        // leaves both as they were.
        if (StockTypes.typeOf(itemDetailViewModel.stock) != 1 &&
            itemDetailViewModel.getItem()?.soldOutState?.isOrdered == false
        ) {
            if (stockType != 2) {
                binding.composeBottom.visibility = View.VISIBLE
                updateOrderButtons = true
            }
        } else {
            binding.composeBottom.visibility = View.GONE
            updateOrderButtons = true
        }

        // Like state, count and listener are set on every load, whatever the footer decision.
        binding.orderView.setLiked(item.liked)
        binding.orderView.setLikeCount(item.likeCount)
        binding.orderView.setLikeButtonClickListener(ItemDetailLikeClickListener(this))
        // When comments are disabled, the button is hidden and its count and listener are left
        // untouched.
        binding.orderView.setCommentButtonVisibility(!commentDisabled)
        if (!commentDisabled) {
            binding.orderView.setCommentCount(item.shippingCode)
            binding.orderView.setCommentButtonClickListener(CommentButtonClickListener(this, item))
        }

        // Skipped only in the stock type 2 case, where the footer keeps its existing buttons.
        if (updateOrderButtons) {
            setOrderButtons(item)
        }
    }

    /**
     * A HashTag passes its name and a Category its id; the object tags pass nothing. AllTag,
     * RecentTag and FavoriteTag are accepted and ignored.
     */
    fun handleTag(tag: Tag) {
        when (tag) {
            Tag.TrendingTag -> {
                itemDetailViewModel.handleTrendingTag()
            }

            is Tag.HashTag -> {
                itemDetailViewModel.handleHashTag(tag.name)
            }

            is Tag.Category -> {
                itemDetailViewModel.handleCategoryTag(tag.id)
            }

            // No row of this screen raises these.
            Tag.AllTag, Tag.RecentTag, Tag.FavoriteTag -> Unit

            Tag.NoneTag -> {
                itemDetailViewModel.handleNoneTag()
            }

            Tag.PopularTag -> {
                itemDetailViewModel.handlePopularTag()
            }
        }
    }

    /**
     * Records the purchase status before opening the transaction page. The status is
     * purchase_application when the extra info requires an application, and purchase_available
     * otherwise, including when there is no extra info. With no item loaded, neither happens.
     */
    fun onPurchaseClicked() {
        itemDetailViewModel.getItem()?.let {
            trackPurchaseStatus(if (itemDetailViewModel.extraItemInfoContainer?.requiresApplication == true) "purchase_application" else "purchase_available")
            openItem(it.itemId)
        }
    }

    /**
     * A logged-out user is sent to registration with the route, and nothing else happens.
     * Otherwise a loaded item is needed; the comment list's result returns through
     * commentListLauncher.
     */
    fun openComments(commentName: String?, requestFocus: Boolean, route: ScreenType, commentPosition: Int) {
        if (!userRegistry.isLoggedIn()) {
            Intent(this, StartRegistrationActivity::class.java).apply {
                putExtra("route", route)
            }.let(::startActivity)
            return
        }
        itemDetailViewModel.getItem()?.let {
            Intent(this@ItemDetailActivity, CommentListActivity::class.java).apply {
                putExtra("item", it)
                putExtra("request_focus", requestFocus)
                putExtra("comment_name", commentName)
                putExtra("comment_position", commentPosition)
            }.let(commentListLauncher::launch)
        }
    }

    /**
     * Starts from the ORDER state and narrows it by login, ownership, sold-out state and stock
     * type. Each branch sets either a new state or the button text and its listener, so the last
     * call made decides what the footer shows.
     */
    fun setOrderButtons(item: Item) {
        val transactionStatus: TransactionStatus? = item.soldOutState

        binding.orderView.setButtonState(ItemDetailOrderView.ButtonState.ORDER)

        if (userRegistry.isLoggedIn()) {
            val sellerId: Int = item.sellerId
            val loggedInUserId: Int = User.UserSession.loadUserId(this)

            // For the seller, for example user 42 on seller 42's item: a known status that is not
            // ordered hides the buttons. An ordered or missing status shows the awaiting shipment
            // text with ItemDetailSaveAction.
            if (loggedInUserId > 0 && sellerId > 0 && loggedInUserId == sellerId) {
                if (transactionStatus != null && !transactionStatus.isOrdered) {
                    binding.orderView.setButtonState(ItemDetailOrderView.ButtonState.GONE)
                } else {
                    binding.orderView.setOrderButtonText(R.string.detail_order_view_awaiting_shipment)
                    binding.orderView.setOrderButtonClickListener(ItemDetailSaveAction(this, item, transactionStatus))
                }
            } else {
                if (User.UserSession.loadUserId(this) == item.conditionCode) {
                    if (transactionStatus == TransactionStatus.ORDERED) {
                        binding.orderView.setOrderButtonText(R.string.ordered)
                    } else {
                        binding.orderView.setOrderButtonText(R.string.detail_order_view_awaiting_shipment)
                    }
                    binding.orderView.setOrderButtonClickListener(ItemDetailLoadAction(this, item, transactionStatus))
                } else if (item.soldOut) {
                    binding.orderView.setButtonState(ItemDetailOrderView.ButtonState.SOLD_OUT)
                } else {
                    val stockItem = itemDetailViewModel.stock
                    // With no stock, or stock type 3, buying goes straight through
                    // ItemSelectClickAction. Any other stock type makes the user pick a stock item
                    // first.
                    if (stockItem == null || StockTypes.typeOf(stockItem) == 3) {
                        binding.orderView.setOrderButtonText(R.string.item_detail_buy)
                        binding.orderView.setOrderButtonClickListener(ItemSelectClickAction(this, item))
                    } else {
                        binding.orderView.setButtonState(ItemDetailOrderView.ButtonState.SELECT_STOCK_ITEM)
                        binding.orderView.setSelectStockItemButtonClickListener(StockSelectFooterClickAction(this, item))
                    }
                }
            }
        } else {
            // Logged-out users get the same sold-out and stock cases, but buying opens
            // registration through OpenRegistrationAction.
            if (item.soldOut) {
                binding.orderView.setButtonState(ItemDetailOrderView.ButtonState.SOLD_OUT)
            } else {
                val stockItem = itemDetailViewModel.stock
                if (stockItem == null || StockTypes.typeOf(stockItem) == 3) {
                    binding.orderView.setOrderButtonText(R.string.item_detail_buy)
                    binding.orderView.setOrderButtonClickListener(OpenRegistrationAction(this, item))
                } else {
                    binding.orderView.setButtonState(ItemDetailOrderView.ButtonState.SELECT_STOCK_ITEM)
                    binding.orderView.setSelectStockItemButtonClickListener(StockSelectFooterClickAction(this, item))
                }
            }
        }
    }

    /**
     * ratio is how far the bar is collapsed, from 0 when open to 1 when fully collapsed. The title
     * stays invisible up to 0.8 and then fades in over the rest: at ratio 0.9 the alpha is 0.5,
     * and at 1 it is 1.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val ratio = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        val titleAlpha = if (ratio < 0.8f) 0f else (ratio - 0.8f) / 0.2f

        // Blending from 0, which is fully transparent, fades the title's alpha and color together
        // toward the night color.
        val titleDarkColor = ColorUtils.blendARGB(0, getColor(R.color.night), titleAlpha)
        binding.toolbar.setTitleTextColor(titleDarkColor)
        binding.toolbar.setSubtitleTextColor(titleDarkColor)

        // Unlike the title, the icons and the edit text blend from white across the whole range:
        // at ratio 0.5 they sit halfway to the toolbar image color.
        val titleWhiteColor = ColorUtils.blendARGB(
            Color.WHITE,
            getColor(R.color.titleBarWhiteToolbarImageViewColor),
            ratio
        )

        // Wrapping lets DrawableCompat tint on every API level. Setting the icon back makes the
        // toolbar draw the wrapped, tinted drawable.
        binding.toolbar.navigationIcon?.let {
            val icon = DrawableCompat.wrap(it)
            DrawableCompat.setTint(icon, titleWhiteColor)
            binding.toolbar.navigationIcon = icon
        }

        binding.titleText.setTextColor(titleWhiteColor)

        binding.imageView.drawable?.let {
            val drawable = DrawableCompat.wrap(it)
            // mutate gives the drawable its own state, so the tint does not spread to other views
            // sharing the same resource.
            DrawableCompat.setTint(drawable.mutate(), titleWhiteColor)

            binding.imageView.setImageDrawable(drawable)
        }

        binding.toolbar.overflowIcon?.let {
            DrawableCompat.setTint(it, titleWhiteColor)
            binding.toolbar.overflowIcon = it
        }
    }

    /**
     * Opens the in-app transaction page for the id. The URL is the current environment's web base
     * with the transaction path and an item_id query appended: a base with no path and id 15 gives
     * base/transaction?item_id=15.
     */
    fun openItem(id: Long) {
        val intent = Intent(this, TransactionActivity::class.java)
        intent.putExtra("item_id", ItemId(id))
        intent.putExtra(
            "url",
            Uri.parse(serverEnvHeaderProvider.getServerEnv().hostEnv.webBaseUrl).buildUpon()
                .appendEncodedPath("transaction")
                .appendQueryParameter("item_id", id.toString())
                .toString(),
        )
        startActivity(intent)
    }

    /**
     * A title of 0 means no title and is sent as the empty string, since getString(0) would throw
     * for a missing resource.
     */
    fun openWebView(url: String, @StringRes title: Int) {
        startActivity(
            WebViewActivity.IntentFactory.createIntent(
                this,
                url,
                if (title == 0) "" else getString(title),
            )
        )
    }

    /**
     * With no item, nothing happens. The screen view is logged before the stock check, so it is
     * sent even when there is no stock and nothing is launched. The user in the event is a bare
     * User carrying only the current id, or null when logged out.
     */
    fun switchToSelectStock() {
        val item = itemDetailViewModel.getItem() ?: return
        googleAnalyticsTracker.trackScreen(
            Screen.SelectStockItem(this, item, itemDetailViewModel.stock, userRegistry.currentUserId()?.let { id -> User().apply { userId = id } })
        )
        val stockItem = itemDetailViewModel.stock ?: return
        Intent(this, SelectStockItemActivity::class.java).apply {
            // The display items are copied into an ArrayList so they can go into the intent as one
            // extra.
            putExtra("display_items", ArrayList(itemDetailViewModel.uiState.listState.events))
            putExtra("selected_sku_item_id", itemDetailViewModel.stock?.id)
            putExtra("stock", stockItem)
            putExtra("item_seller_user_id", item.sellerId)
            putExtra("item_id", ItemId(item.itemId))
        }.let {
            stockLauncher.launch(it)
        }
    }

    /**
     * Reports a purchase click only for an item in LISTING or ORDERED status. The click event goes
     * out only when a publish date exists. Its elapsed value is whole seconds since publishing,
     * clamped at 0: published 90 seconds ago gives 90, and a future date gives 0.
     */
    fun trackPurchaseStatus(status: String) {
        val item = itemDetailViewModel.getItem() ?: return
        if (item.soldOutState == TransactionStatus.LISTING ||
            item.soldOutState == TransactionStatus.ORDERED
        ) {
            item.getPublishDate()?.let { publishDate ->
                val publishDateDiff = TimeUnit.MILLISECONDS
                    .toSeconds(System.currentTimeMillis() - publishDate.time)
                    .coerceAtLeast(0)

                googleAnalyticsTracker.trackEvent(
                    ClickEvent.ClickItemDetailPurchase(
                        itemId = ItemId(item.itemId),
                        sellerUserId = item.sellerId,
                        itemName = item.name,
                        operation = status,
                        price = item.price,
                        elapsed = publishDateDiff,
                    ),
                )
            }

            // Read at the tap, before the coroutine starts, and used as they were then.
            val campaign = telsaNoViewModel.campaign
            val doublePrice = itemDetailViewModel.extraItemInfoContainer?.doublePrice

            // The name lookups and both events run in a coroutine on lifecycleScope; if the
            // activity is destroyed first, neither event is sent.
            lifecycleScope.launch {

                val firstCategoryName = eventFormatter.categoryName(itemDetailViewModel.grandParentCategoryId)
                val secondCategoryName = eventFormatter.categoryName(item.parentCategoryId)
                val thirdCategoryName = eventFormatter.categoryName(item.categoryId)

                val itemCondition = eventFormatter.itemConditionName(item.deliveryType)

                val shippingCostPayer = eventFormatter.shippingCostPayerName(item.shippingPayer)

                val shippingDateEstimate = eventFormatter.shippingDateEstimateName(item.itemStatus)

                val shippingFrom = eventFormatter.shippingFromName(item.shippingMethod)

                val stockItem = itemDetailViewModel.stock
                val returnAmount = campaign?.returnAmount
                val returnRate = campaign?.returnRate

                // Empty strings stand for missing values: brand id 0, null names, and a zero or
                // null return amount or rate. item_type falls back to 1 when there is no stock.
                analytics.trackEvent(
                    AnalyticsEvent.ItemTapEvent(
                        "click_item_detail_purchase",
                        "click",
                        listOf(
                            EventParameter.ParameterBuilder.createParameter("item_id", item.itemId.toString()),
                            EventParameter.ParameterBuilder.createParameter("item_name", item.name ?: ""),
                            EventParameter.ParameterBuilder.createParameter("seller_user_id", item.sellerId.toString()),
                            EventParameter.ParameterBuilder.createParameter("category_id", item.categoryId.toString()),
                            EventParameter.ParameterBuilder.createParameter("first_category", firstCategoryName),
                            EventParameter.ParameterBuilder.createParameter("second_category", secondCategoryName),
                            EventParameter.ParameterBuilder.createParameter("third_category", thirdCategoryName),
                            EventParameter.ParameterBuilder.createParameter("brand_id", if (item.brandId != 0) item.brandId.toString() else ""),
                            EventParameter.ParameterBuilder.createParameter("brand_name", item.brandName ?: ""),
                            EventParameter.ParameterBuilder.createParameter("price", item.price.toString()),
                            EventParameter.ParameterBuilder.createParameter("elapsed_time_from_exhibit", elapsedHours(item.getPublishDate())),
                            EventParameter.ParameterBuilder.createParameter("item_condition", itemCondition),
                            EventParameter.ParameterBuilder.createParameter("shipping_cost_payer", shippingCostPayer),
                            EventParameter.ParameterBuilder.createParameter("shipping_method", item.priceCaption ?: ""),
                            EventParameter.ParameterBuilder.createParameter("shipping_date_estimate", shippingDateEstimate),
                            EventParameter.ParameterBuilder.createParameter("shipping_from", shippingFrom),
                            EventParameter.ParameterBuilder.createParameter("stock_keeping_unit_item_id", stockItem?.id?.toString() ?: ""),
                            EventParameter.ParameterBuilder.createParameter("item_type", stockItem?.let { StockTypes.typeOf(it).toString() } ?: "1"),
                            EventParameter.ParameterBuilder.createParameter("return_amount", returnAmount?.takeIf { it != 0 }?.toString() ?: ""),
                            EventParameter.ParameterBuilder.createParameter("return_rate", returnRate?.takeIf { it != 0 }?.toString() ?: ""),
                            EventParameter.ParameterBuilder.createParameter("discount_amount", doublePrice?.discountAmount?.toString() ?: ""),
                            EventParameter.ParameterBuilder.createParameter("discount_rate", doublePrice?.discountRate?.toString() ?: ""),
                            EventParameter.ParameterBuilder.createParameter("maker_suggested_price", doublePrice?.makerSuggestedPrice?.toString() ?: ""),
                        ),
                    )
                )

                // A single-item add_to_cart event in JPY that reuses the category names looked up
                // above.
                analytics.trackECommerceEvent(
                    GA4ECommerceEvent.CurrencyEvent(
                        "add_to_cart",
                        listOf(
                            EventParameter.ParameterBuilder.createParameter("currency", "JPY"),
                            EventParameter.ListParameter(
                                listOf(
                                    listOf(
                                        EventParameter.ParameterBuilder.createParameter("item_id", item.itemId.toString()),
                                        EventParameter.ParameterBuilder.createParameter("item_name", item.name ?: ""),
                                        EventParameter.PriceParameter(item.price.toDouble()),
                                        EventParameter.ParameterBuilder.createParameter("item_brand", item.brandName ?: ""),
                                        EventParameter.ParameterBuilder.createParameter("item_category", firstCategoryName),
                                        EventParameter.ParameterBuilder.createParameter("item_category2", secondCategoryName),
                                        EventParameter.ParameterBuilder.createParameter("item_category3", thirdCategoryName),
                                        EventParameter.QuantityParameter(),
                                    ),
                                ),
                            ),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Whole hours since publishing, truncated: 150 minutes gives 2, and a null date gives the
     * empty string.
     */
    private fun elapsedHours(publishDate: Date?): String {
        return if (publishDate != null) {
            TimeUnit.MILLISECONDS
                .toHours(System.currentTimeMillis() - publishDate.time)
                .toString()
        } else {
            ""
        }
    }

    /** The item changed elsewhere: it is loaded again now if the screen is resumed, else on resume. */
    fun requestReload() {
        // Setting the flag first means a paused screen keeps the request until onResume calls
        // reloadIfResumed.
        pendingReload = true
        reloadIfResumed()
    }

    /**
     * Loads at once, without looking at resumed or pendingReload.
     */
    fun reload() = loadItem(false)

    fun showDefaultError() {
        Toast.makeText(this, R.string.common_error_system, Toast.LENGTH_SHORT).show()
    }

    /** The item's category is known: the item view goes to the marketing tracker. */
    fun trackEvent() {
        itemDetailViewModel.getItem()?.let { karteTracker.trackItemDetail(it) }
    }

    @Synchronized
    fun reloadIfResumed() {
        if (resumed && pendingReload) {
            loadItem(false)
            pendingReload = false
        }
    }

    /**
     * alpha arrives in the range 0 to 255 and is scaled to 0 to 1: 255 gives 1, and 128 gives
     * about 0.5.
     */
    override fun onScrimAlphaChanged(alpha: Int) {
        window.setStatusBarTransparent(alpha / 255f)
    }

    /**
     * Entry points for other screens. Both intent builders delegate to IntentBuilders, and
     * selectTag forwards to handleTag.
     */
    companion object IntentFactory {
        /** Read by the item detail listeners before their work; no request code is meant. */
        const val REQUEST_NONE = 0

        /** The grids' way in. The image URL is not read: the screen loads the item's images itself. */
        @JvmStatic
        fun createIntent(context: Context, itemId: Long, imageUrl: String?, referer: String?): Intent =
            IntentBuilders.itemDetail(context, itemId, referer, null)

        @JvmStatic
        fun selectTag(activity: ItemDetailActivity, tag: Tag) = activity.handleTag(tag)

        /**
         * Unwraps the ItemId to the Long that IntentBuilders.itemDetail takes; the argument order
         * there puts the referer before rtg.
         */
        @JvmStatic
        fun createIntentWithReferer(context: Context, itemId: ItemId, rtg: String?, refererUrl: String?): Intent =
            IntentBuilders.itemDetail(context, itemId.value, refererUrl, rtg)
    }

    /**
     * Each builder sets the extras that onCreate and loadItem read: item_id with referer and rtg,
     * or item_id_hash alone.
     */
    object IntentBuilders {
        @JvmStatic
        fun itemDetail(context: Context, itemId: Long, referer: String?, rtg: String?): Intent {
            return Intent(context, ItemDetailActivity::class.java).apply {
                putExtra("item_id", ItemId(itemId))
                putExtra("referer", referer)
                putExtra("rtg", rtg)
            }
        }

        @JvmStatic
        fun itemDetailForHash(context: MainActivity, itemIdHash: String): Intent {
            return Intent(context, ItemDetailActivity::class.java)
                .putExtra("item_id_hash", itemIdHash)
        }
    }

    inner class JsInterface : WebViewJavascriptInterface {
        @JavascriptInterface
        fun openUrl(url: String?) {
            if (url != null) {
                openWebView(url, 0)
            }
        }
    }
}
