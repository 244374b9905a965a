package jp.co.ixralia.fril.ui.webview

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.binding.ProgressToolbarLayoutBinding
import app.component.AppComponent
import app.component.WebViewLinkResolver
import app.webview.di.WebViewActivityInjector
import app.webview.di.WebViewGraph
import dagger.hilt.EntryPoints
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * The app's binder mapper (jp.co.ixralia.fril.DataBinderMapperImpl) is still pending; until it is
     * built, this maps the web view layout to the binding that mapper names for it.
     */
    private object WebViewLayoutMapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            if (layoutId == R.layout.activity_webview) ProgressToolbarLayoutBinding(component, view) else null
        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    init {
        val mapper = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null)
        (mapper as MergedDataBinderMapper).addMapper(WebViewLayoutMapper)
    }

    /**
     * The web view screens' part of the activity component, as the activity graph is to hand it on
     * (WebViewGraph); the screen is given it until the graph's own activity component does.
     */
    private class WebViewComponent(private val activity: Activity, private val app: AppComponent) :
        ActivityComponent, GeneratedComponent, WebViewActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
        override fun injectWebViewActivity(webViewActivity: WebViewActivity) = WebViewGraph.injectWebViewActivity(webViewActivity, app)
        override fun fragmentComponentBuilder() = WebViewGraph.FragmentBuilder(activity, app)
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), null)
    }

    @Test
    fun theCouponsLinkOpensTheWebViewOnTheCouponsPage() {
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        val intent = WebViewLinkResolver(app, app)(Uri.parse("fril://coupons"))
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent)
        val activity = controller.get()
        activity.componentManager = object : ActivityComponentManager(activity) {
            override fun createComponent(): Any = WebViewComponent(activity, EntryPoints.get(app, AppComponent::class.java))
        }
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.webViewFragment.view as WebView
        assertEquals(app.serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl + "/coupons", shadowOf(webView).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_coupon), activity.supportActionBar?.title)
    }
}
