package jp.co.ixralia.fril.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics.MeasurementProtocolTracker
import app.brands2.BrandListViewModel
import app.brands2.ShopProfileViewModel
import app.auth.IdentityPrefsRepository
import app.garravio.BrandRepository
import app.component.ActivityGraph
import app.component.AppComponent
import app.search.SearchCondition
import app.theme.FrilTheme
import dagger.hilt.EntryPoints
import app.network.ApiService
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.setting.PostInquiryActivity
import kotlinx.coroutines.launch
import profile.ErrorDialogHandler
import profile.EditProfileLauncher
import profile.ProfileActionLambda
import profile.ProfileActivityBinder
import profile.ProfileBrandSearchLauncher
import profile.ProfileFlowCollector
import profile.ProfileNavigationAction
import profile.ProfileTab

/**
 * A user's (or shop's) profile. The user comes in the "user_id" extra; the activity component
 * injects the API service (ProfileActivityBinder) and the view model loads the profile and the
 * user's items from it. Its content is ProfilePagerScreen: a tap opens the item, the review list,
 * the follow lists or the brand's search.
 */
class ProfileActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var apiService: ApiService

    val viewModel: ShopProfileViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = EntryPoints.get(application, AppComponent::class.java)
                ShopProfileViewModel(apiService, intent.getIntExtra(EXTRA_USER_ID, 0), app.userRegistryProvider.get(),
                    MeasurementProtocolTracker(application), app.firebaseTrackerProvider.get(), app.karteTrackerProvider.get(),
                    app.ga4TrackerProvider.get(), ActivityGraph.postLikeTracker(app, apiService, this@ProfileActivity))
            }
        }
    }

    /** The view model, under the name the menu handler (ProfileMenuHandler) reads it. */
    fun getShopProfileViewModel() = viewModel

    fun shopProfileViewModel() = viewModel

    /** The user page's bio and favourite brands (filled from the profile, then from edit events). */
    internal val brandListViewModel: BrandListViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = EntryPoints.get(application, AppComponent::class.java)
                val masterData = EntryPoints.get(app.authComponentProvider.get(), auth.AuthComponent::class.java).getBankRepository()
                BrandListViewModel(app.serverEnvRepositoryProvider.get(), MeasurementProtocolTracker(application), masterData,
                    BrandRepository(apiService, masterData), IdentityPrefsRepository(app.identificationAlertStoreProvider.get()),
                    app.ga4TrackerProvider.get(), application).apply { profileUserId = viewModel.userId }
            }
        }
    }

    internal fun brandListViewModel() = brandListViewModel

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        // Injected once, before onCreate, the way the generated component fills an activity.
        addOnContextAvailableListener { (generatedComponent() as ProfileActivityBinder).inject(this) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        // The tab that the intent names (a ProfileTab ordinal) is the page that the pager opens on.
        if (savedInstanceState == null) intent.getIntExtra(EXTRA_TAB_ID, -1).takeIf { it in ProfileTab.entries.indices }?.let { viewModel.currentTab = it }
        setContent {
            FrilTheme {
                ProfilePagerScreen(
                    viewModel,
                    brandListViewModel,
                    onItemClick = { startActivity(ItemDetailActivity.createIntent(this, it.itemId, it.imgUrl, null)) },
                    onReviewsClick = { ProfileActionLambda(0, this).invoke(viewModel.userId) },
                    onFollowingClick = { startActivity(UserListActivity.IntentFactory.createFollowingIntent(this, viewModel.userId)) },
                    onFollowersClick = { startActivity(UserListActivity.IntentFactory.createFollowerIntent(this, viewModel.userId)) },
                    onBrandClick = { ProfileBrandSearchLauncher(this).invoke(SearchCondition(brandIds = listOf(it))) },
                    onEditClick = { EditProfileLauncher(this).invoke(Unit) },
                    onMenuItemClick = ProfileMenuHandler(this),
                )
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.collect { event ->
                    when (event) {
                        is ShopProfileViewModel.ProfileEvent.FetchedProfile -> {
                            title = event.profile.nickname
                            brandListViewModel.brandsState.value = brandListViewModel.getState()
                                .copy(userBio = event.profile.bio, isEditJalleLixButtonVisible = viewModel.isOwnProfile)
                            brandListViewModel.brandItems.apply { clear(); addAll(BrandListViewModel.mapBrands(event.profile.favoriteBrands)) }
                            brandListViewModel.updateBrandList(event.profile.favoriteBrands, viewModel.isOwnProfile)
                        }
                        is ShopProfileViewModel.ProfileEvent.ShopDataError -> ErrorDialogHandler(this@ProfileActivity)(event.throwable)
                        is ShopProfileViewModel.ProfileEvent.GeneralError -> ErrorDialogHandler(this@ProfileActivity)(event.throwable)
                        // The server refused the user: there is no profile to show.
                        ShopProfileViewModel.ProfileEvent.Refresh -> finish()
                        is ShopProfileViewModel.ProfileEvent.OpenRegistration ->
                            startActivity(StartRegistrationActivity.createIntent(this@ProfileActivity, event.screenType))
                        is ShopProfileViewModel.ProfileEvent.AttemptBlockUser -> AlertDialog.Builder(this@ProfileActivity)
                            .setMessage(getString(R.string.profile_block_confirm_message, event.nickname))
                            .setPositiveButton(R.string.profile_dropdown_blocking_menu_item_text) { _, _ ->
                                viewModel.viewModelScope.launch { viewModel.toggleBlock() }
                            }
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                        // The menu's block entry shows the new state (ToggleBlockLambda).
                        is ShopProfileViewModel.ProfileEvent.BlockUser -> Unit
                        // The inquiry form's report type (9999) starts its text from the shop's URL.
                        is ShopProfileViewModel.ProfileEvent.Inquiry -> startActivity(Intent(this@ProfileActivity, PostInquiryActivity::class.java)
                            .putExtra("requested_type_id", 9999).putExtra("subject.argument", event.shopUrl))
                        is ShopProfileViewModel.ProfileEvent.UpdateFollowerCount -> viewModel.profile = viewModel.profile?.run {
                            copy(follow = follow.copy(followerNum = follow.followerNum + if (event.isIncrement) 1 else -1))
                        }
                    }
                }
            }
        }
        // The favourite brands' edit button opens the favourite-brand editor (ProfileNavigationAction, kind 0).
        brandListViewModel.dismissEvent.observe(this) { ProfileNavigationAction(0, this).invoke(it) }
        // Edits made on other screens (the profile editor, an item edited or deleted, the favourite
        // brands) reach the shown profile through the app's event bus, also while it is stopped.
        val events = EntryPoints.get(application, AppComponent::class.java).busEventRepository().events
        lifecycleScope.launch { ProfileFlowCollector(this@ProfileActivity, Lifecycle.State.CREATED, events, this@ProfileActivity).collect() }
        if (savedInstanceState == null) viewModel.load()
    }

    /** Back from the profile editor, the own profile shows what was saved. */
    override fun onRestart() {
        super.onRestart()
        if (viewModel.isOwnProfile) viewModel.reloadProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    object IntentFactory {
        /** tabId, when given, names the tab that the profile opens on. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, userId: Int, tabId: Int? = null): Intent =
            Intent(context, ProfileActivity::class.java).putExtra(EXTRA_USER_ID, userId).apply {
                tabId?.let { putExtra(EXTRA_TAB_ID, it) }
            }
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_TAB_ID = "tab_id"
    }
}
