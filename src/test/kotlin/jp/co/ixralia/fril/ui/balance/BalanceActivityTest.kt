package jp.co.ixralia.fril.ui.balance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.MeasurementProtocolTracker
import app.balance.banner.BalanceBannerRepository
import app.binding.BalanceMenuBinding
import app.binding.BalanceSectionBinding
import app.binding.CardButtonBinding
import app.binding.CardButtonsBinding
import app.binding.CardButtonsBinding2
import app.binding.CashMenuBindingImpl
import app.binding.ImageBinding
import app.binding.IntentTextBinding
import app.binding.ItemActionCardBinding
import app.binding.RCashBalanceBinding
import app.binding.RecyclerRowBinding
import app.binding.WalletCardsBindingImpl
import app.component.AppComponent
import app.deeplink.handler.PayAppLauncher
import app.sell.adapter.BannerItemAdapter
import balance.ui.BalanceMarker
import balance.ui.BalanceViewModel
import com.sun.net.httpserver.HttpServer
import coupons.CouponsCountFetcher
import dagger.hilt.EntryPoints
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.BalanceEndpoints

// The app's binder mapper (jp.co.ixralia.fril.DataBinderMapperImpl) is not in the build yet; this
// hands DataBindingUtil the balance layout and its includes the way it maps them.
private object BalanceMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_balance -> BalanceSectionBinding(component, view)
        R.layout.list_item_banner_image -> ImageBinding(component, view)
        R.layout.layout_balance_cooperation -> WalletCardsBindingImpl(component, view)
        R.layout.layout_balance_coupon -> IntentTextBinding(component, view)
        R.layout.layout_balance_cp -> RecyclerRowBinding(component, view)
        R.layout.layout_balance_help -> CashMenuBindingImpl(component, view)
        R.layout.layout_balance_rakuma_balance -> BalanceMenuBinding(component, view)
        R.layout.layout_balance_rakuma_point -> CardButtonsBinding(component, view)
        R.layout.layout_balance_rid_connected_rakuten_cash -> RCashBalanceBinding(component, view)
        R.layout.layout_balance_rid_connected_rakuten_point -> ItemActionCardBinding(component, view)
        R.layout.layout_balance_rid_unconnected_rakuten_cash -> CardButtonsBinding2(component, view)
        R.layout.layout_balance_rid_unconnected_rakuten_point -> CardButtonBinding::class.java.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(component, view)
        else -> null
    }

    override fun getDataBinder(component: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(id: Int): String? = null

    init {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }
}

// The screen's part of the activity graph until ActivityGraph.ActivityC holds it: the (empty)
// injector and the view model, from the real app component.
private class BalanceGraph(activity: BalanceActivity) : ActivityComponentManager(activity) {
    override fun createComponent(): Any = Component(activity as BalanceActivity)

    class Component(private val activity: BalanceActivity) : GeneratedComponent, BalanceMarker,
        DefaultViewModelFactories.ActivityEntryPoint, ViewModelComponentBuilder {
        private val app = EntryPoints.get(activity.applicationContext, AppComponent::class.java)

        override fun inject(activity: BalanceActivity) = Unit

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf(BalanceViewModel::class.java to true), this)

        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(BalanceViewModel::class.java to Provider {
                val api = app.getSearchComponent()
                BalanceViewModel(activity.application, CouponsCountFetcher(api), app.serverEnvRepositoryProvider.get(),
                    AppComponent.createBalanceRepository(app), BalanceBannerRepository(api), AppComponent.createWalletRepository(app),
                    PayAppLauncher(activity.application), MeasurementProtocolTracker(activity.application), app.ga4TrackerProvider.get(),
                    app.firebaseTrackerProvider.get(), app.uriRouterRepositoryProvider.get())
            })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class BalanceActivityTest {
    private val stub = ApiStubServer.start()
    // ApiStubServer does not register the balance endpoints yet.
    private val balance = BalanceEndpoints().also {
        it.register(ApiStubServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(stub) as HttpServer)
    }

    init {
        BalanceMapper
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun showsTheProceedsPointsAndCouponsThatTheServerHolds() {
        balance.proceeds = 12345
        balance.points = 678
        balance.coupons += listOf("spring", "summer")
        balance.banners += BalanceEndpoints.Banner(1, stub.baseUrl + "b1.png", "https://example.com/campaign")
        val controller = Robolectric.buildActivity(BalanceActivity::class.java, BalanceActivity.createIntent(RuntimeEnvironment.getApplication()))
        val activity = controller.get()
        activity.componentManager = BalanceGraph(activity)
        // The screen's cards are Material cards: its manifest entry gives it a Material theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar)
        controller.setup()
        val binding = DataBindingUtil.getBinding<BalanceSectionBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        waitFor { binding.pointText.text.toString() == "12,345" }

        assertEquals(View.VISIBLE, binding.balanceLayout.visibility)
        assertEquals(View.GONE, binding.errorLayout.visibility)
        waitFor { (binding.listPanel as CardButtonsBinding).textView.text.toString() == "678" }
        val couponText = activity.getString(R.string.coupon_balance_title, 2)
        waitFor { (binding.contentPanel as IntentTextBinding).textView.text.toString().contains(couponText) }
        waitFor { activity.bannerAdapter.currentList.map { (it as? BannerItemAdapter.AdapterItem.Image)?.balanceBanner?.url } == listOf("https://example.com/campaign") }
        assertEquals(View.VISIBLE, binding.footerPanel.root.visibility)
        // Without a connected Rakuten ID the unconnected Rakuten cash card shows, the connected one not.
        assertEquals(View.VISIBLE, binding.bannerPanel.root.visibility)
        assertEquals(View.GONE, binding.searchPanel.root.visibility)
    }
}
