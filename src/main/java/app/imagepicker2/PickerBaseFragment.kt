/*
 * Gives the fragment a Hilt component and injects it once. The first call to generatedComponent
 * creates a FragmentComponentManager, and later calls reuse it. onAttach casts that component to
 * Injector and injects the fragment, so every subclass must be an ImagePickerFragment.
 */
package app.imagepicker2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of [ImagePickerFragment]: the fragment component of the host activity injects the
 * picker once, on its first attach.
 */
abstract class PickerBaseFragment : Fragment(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    override fun generatedComponent(): Any {
        // The volatile field is read without a lock, then read again inside synchronized, so two
        // racing callers still create only one manager.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // The flag is set before injecting, so when the same instance attaches again, it is
            // not injected a second time.
            injected = true
            (generatedComponent() as Injector).injectImagePickerFragment(this as ImagePickerFragment)
        }
    }

    /** Implemented by the fragment component. */
    interface Injector {
        fun injectImagePickerFragment(fragment: ImagePickerFragment)
    }
}
