/*
 * Gives a Compose-hosted back-stack entry its own lifecycle, view-model store and saved-state
 * registry, with the storage kept in a view model of the host. The view-model store and saved
 * state are held per viewModelKey in one shared KeyedStateHolder, so they outlive this object. The
 * init block restores this entry's registry from that holder when the object is created, and
 * dispose detaches the entry and, unless the state is retained, clears it. The lifecycle comes
 * from ChildLifecycleOwner and is moved from outside through lifecycleRegistry and job.
 */
package app.common2

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.State
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.util.IntentResolver

public class BackStackEntryOwner(
  context: Context,
  hostLifecycleOwner: LifecycleOwner,
  hostViewModelStoreOwner: ViewModelStoreOwner,
  public var retainState: Boolean,
  key: String,
  active: State<Boolean>,
  savedArgs: Bundle?
) : ChildLifecycleOwner(hostLifecycleOwner, active), ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {
  public val viewModelKey: String = key

  /**
   * Empty bundles become null, so an empty argument set is neither passed to the factory nor put
   * into the creation extras.
   */
  public val savedArgs: Bundle? = savedArgs?.takeIf { !it.isEmpty }

  public val activity = IntentResolver.findActivity(context)

  private val savedStateController = SavedStateRegistryController.create(this)

  /**
   * Fetched from the host's store, so every entry under one host shares this holder and is told
   * apart only by viewModelKey.
   */
  public val viewModel: KeyedStateHolder = ViewModelProvider(hostViewModelStoreOwner)[SavedStateViewModel::class.java]

  private val defaultFactory by lazy(LazyThreadSafetyMode.NONE) {
    SavedStateViewModelFactory(activity.application, this, this.savedArgs).let {
      // In an injected activity the entry's view models come from the activity's view-model graph.
      if (activity is androidx.activity.ComponentActivity && activity is dagger.hilt.internal.GeneratedComponentManager<*>) {
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(activity, it)
      } else it
    }
  }

  /**
   * Looked up on every access instead of cached, keyed by viewModelKey.
   */
  public override val viewModelStore: ViewModelStore
    get() = viewModel.getOrCreateHolder(viewModelKey)

  public override val savedStateRegistry: SavedStateRegistry
    get() = savedStateController.savedStateRegistry

  public override val defaultViewModelCreationExtras: CreationExtras
    get() {
      val extras = MutableCreationExtras()
      val application = when (val applicationContext = activity.applicationContext) {
        is Application -> applicationContext
        else -> null
      }
      if (application != null) {
        extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = application
      }
      extras[SAVED_STATE_REGISTRY_OWNER_KEY] = this
      extras[VIEW_MODEL_STORE_OWNER_KEY] = this
      savedArgs?.let { extras[DEFAULT_ARGS_KEY] = it }
      return extras
    }

  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = defaultFactory

  public fun dispose() {
    job?.let {
      it.cancel()
      job = null
    }
    viewModel.removeProvider(viewModelKey)
    // State survives a configuration change even when retainState is false. Otherwise it is kept
    // only when retainState is set.
    if (!retainState && !activity.isChangingConfigurations) {
      viewModel.clearState(viewModelKey)
    }
  }

  /**
   * Sits after the property initializers, so savedStateController and viewModel exist when it
   * runs. Attach comes before restore, and both run while the lifecycle is still INITIALIZED.
   */
  init {
    savedStateController.performAttach()
    enableSavedStateHandles()
    savedStateController.performRestore(viewModel.restoreState(viewModelKey) { Bundle().also { savedStateController.performSave(it) } })
  }
}
