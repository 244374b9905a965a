package jp.co.ixralia.fril.ui.balance

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.MeasurementProtocolTracker
import app.balance.banner.BankAccountRepository
import app.binding.EditFormBinding
import app.brands.BrandRepository
import app.component.AppComponent
import app.component.BaseApplication
import com.sun.net.httpserver.HttpServer
import balance.ui.BankAccountEditInjector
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
import stubs.api.BankAccountEndpoints
import stubs.api.BankMasterEndpoints

// The app's binder mapper (jp.co.ixralia.fril.DataBinderMapperImpl) is not in the build yet; this
// hands DataBindingUtil the form's layout the way it maps it.
private object BankFormMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.activity_edit_bank_account) EditFormBinding(component, view) else null

    override fun getDataBinder(component: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(id: Int): String? = null

    init {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }
}

// The screen's part of the activity graph until ActivityGraph.ActivityC holds it: the injector and
// the view model, from the real app component.
private class EditBankGraph(activity: EditBankAccountActivity) : ActivityComponentManager(activity) {
    override fun createComponent(): Any = Component(activity as EditBankAccountActivity)

    class Component(private val activity: EditBankAccountActivity) : GeneratedComponent, BankAccountEditInjector,
        DefaultViewModelFactories.ActivityEntryPoint, ViewModelComponentBuilder {
        private val app = EntryPoints.get(activity.applicationContext, AppComponent::class.java)
        private var handle: SavedStateHandle? = null

        override fun inject(activity: EditBankAccountActivity) {
            activity.userRegistry = app.userRegistryProvider.get()
            activity.googleAnalyticsTracker = MeasurementProtocolTracker(activity)
            activity.ga4Tracker = app.ga4TrackerProvider.get()
            activity.analytics = app.ga4TrackerProvider.get()
            activity.serverEnvRepository = app.serverEnvRepositoryProvider.get()
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf(BankAccountViewModel::class.java to true), this)

        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(BankAccountViewModel::class.java to Provider {
                BankAccountViewModel(BankAccountRepository(app.getSearchComponent()), activity.application, handle!!,
                    BrandRepository(activity.application as BaseApplication, app.getSearchComponent()))
            })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class EditBankAccountActivityTest {
    private val stub = ApiStubServer.start()
    // ApiStubServer does not register the bank master endpoint yet.
    private val banks = BankMasterEndpoints().also {
        it.banks += BankMasterEndpoints.Bank(5, "0005", "Sakura Bank", "サクラ")
        it.register(ApiStubServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(stub) as HttpServer)
    }

    init {
        BankFormMapper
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
    fun savesTheAccountWithTheChosenBankAndEndsWithOk() {
        val controller = Robolectric.buildActivity(EditBankAccountActivity::class.java)
        val activity = controller.get()
        activity.componentManager = EditBankGraph(activity)
        controller.setup()
        // No account yet: the form opens empty once the stand-in answers.
        waitFor { activity.binding.scrollView.visibility == View.VISIBLE }

        activity.onBankSelected(5)
        waitFor { activity.binding.priceField.text.toString() == "Sakura Bank" }
        with(activity.binding) {
            categorySpinner.setSelection(1)
            brandField.setText("123")
            nameField.setText("1234567")
            shippingField.setText("ヤマダ")
            conditionField.setText("タロウ")
            submitButton.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The form passed its checks: the confirm dialog is up. Its OK is the screen's onResult (the
        // dialog's click listener does not call it yet: it calls only CallbackExtension.onConfirmed).
        val confirm = activity.supportFragmentManager.findFragmentByTag("Tc.i") as DialogFragment
        assertTrue(confirm.dialog!!.isShowing)
        activity.onResult("Tc.i")
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(BankAccountEndpoints.Account(5, 2, "123", "1234567", "ヤマダ", "タロウ"), stub.bankAccount.account)
    }
}
