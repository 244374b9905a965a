/*
 * Gives the SMS verification screens their component injection: the listener registered at
 * construction casts the activity component to SmsVerificationInjector and passes it to the
 * subclass's inject, which picks the entry point for its screen type. The component manager is
 * created on first use. onCreate hands the default creation extras to the saved-state holder when
 * the application supplies components, and onDestroy clears that holder.
 */
package app.verification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity
import jp.co.ixralia.fril.ui.verification.SmsVerificationCodeActivity

/**
 * Hilt base of the SMS verification screens (as ReportCommentBaseActivity): the activity component
 * injects each once, when its context becomes available.
 */
abstract class SmsVerificationBaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Set before inject runs, so any later context-available callback skips injection.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                inject(generatedComponent() as SmsVerificationInjector)
            }
        }
    }

    protected abstract fun inject(injector: SmsVerificationInjector)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the application is itself a component manager is the holder fetched and
        // filled; otherwise it stays null and onDestroy has nothing to clear.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                // The extras are set only while the holder is invalid, so a holder that already
                // carries extras keeps them.
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}

/** Injection entry points that the activity component implements for the SMS verification screens. */
interface SmsVerificationInjector {
    fun injectSmsVerification(activity: SmsVerificationActivity)

    fun injectSmsVerificationCode(activity: SmsVerificationCodeActivity)
}
