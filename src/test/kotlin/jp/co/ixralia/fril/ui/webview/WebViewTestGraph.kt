package jp.co.ixralia.fril.ui.webview

import android.app.Activity
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.binding.ProgressToolbarBinding
import app.binding.ProgressToolbarLayoutBinding
import app.component.AppComponent
import androidx.fragment.app.Fragment
import app.webview.di.FragmentInjector
import app.webview.di.HiltTransactionActivity
import app.webview.di.HiltWebViewActivity
import app.webview.di.TransactionInjector
import app.webview.di.WebViewActivityInjector
import app.webview.di.WebViewGraph
import app.webview.di.WebViewInjector
import dagger.hilt.EntryPoints
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import jp.co.ixralia.fril.R

/**
 * What the web view screens get from the program once it is joined, given by the tests until then.
 * The app's binder mapper (jp.co.ixralia.fril.DataBinderMapperImpl) is still pending; until it is
 * built, this maps the screens' layouts to the bindings that mapper names for them.
 */
internal object WebViewLayoutMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.activity_webview -> ProgressToolbarLayoutBinding(component, view)
        R.layout.activity_transaction -> ProgressToolbarBinding(component, view)
        else -> null
    }
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(id: Int): String? = null

    fun install() {
        val mapper = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null)
        (mapper as MergedDataBinderMapper).addMapper(this)
    }
}

/**
 * The web view screens' part of the activity component, as the activity graph is to hand it on
 * (WebViewGraph); a screen is given it until the graph's own activity component does.
 */
internal class WebViewComponent(private val activity: Activity, private val app: AppComponent) :
    ActivityComponent, GeneratedComponent, WebViewActivityInjector, TransactionInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
    override fun injectWebViewActivity(webViewActivity: WebViewActivity) = WebViewGraph.injectWebViewActivity(webViewActivity, app)
    override fun injectTransaction(transactionActivity: TransactionActivity) = WebViewGraph.injectTransaction(transactionActivity, app)
    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this
        override fun build(): FragmentComponent = WebViewFragmentComponent(activity, app, getHiltInternalFactoryFactory())
    }
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), null)

    companion object {
        fun managerFor(activity: Activity) = object : ActivityComponentManager(activity) {
            override fun createComponent(): Any =
                WebViewComponent(activity, EntryPoints.get(activity.applicationContext, AppComponent::class.java))
        }

        fun give(activity: HiltWebViewActivity) { activity.componentManager = managerFor(activity) }

        fun give(activity: HiltTransactionActivity) { activity.componentManager = managerFor(activity) }
    }
}

/** The web view fragments' part of the fragment component, as the activity graph's is to hand it on. */
internal class WebViewFragmentComponent(
    private val activity: Activity,
    private val app: AppComponent,
    private val factories: DefaultViewModelFactories.InternalFactoryFactory,
) : FragmentComponent, GeneratedComponent, WebViewInjector, FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
    override fun injectWebView(webViewFragment: WebViewFragment) = WebViewGraph.injectWebView(webViewFragment, activity, app)
    override fun injectFragment(fragment: PhotoPickerDialogFragment) = WebViewGraph.injectFragment(fragment, activity, app)
    override fun getHiltInternalFactoryFactory() = factories
}
