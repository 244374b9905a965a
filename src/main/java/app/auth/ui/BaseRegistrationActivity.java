/*
 * Base activity that lazily builds one Hilt activity component per instance and exposes it for
 * injection. The constructor registers a listener that performs injection once the context is
 * available, guarded by the injected flag. onCreate binds the component's saved-state holder and
 * onDestroy clears it, so the holder is tied to this activity's lifetime.
 */
package app.auth.ui;

import android.app.Application;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseRegistrationActivity extends AppCompatActivity implements
    GeneratedComponentManager {
  public SavedStateHandleHolder componentHolder;

  /**
   * Volatile so a thread that sees a non-null value also sees the fully built manager; paired with
   * componentLock for double-checked creation, so at most one manager is built per activity.
   */
  public volatile ActivityComponentManager singletonComponent;

  public final Object componentLock;

  /**
   * Set true by the context listener before it fetches the component, so injection is attempted
   * only once per instance.
   */
  public boolean injected;

  public BaseRegistrationActivity() {
    this.componentLock = new Object();
    this.injected = false;
    this.addOnContextAvailableListener(new StartRegistrationListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (this.singletonComponent == null) {
      synchronized (this.componentLock) {
        if (this.singletonComponent == null) {
          this.singletonComponent = new ActivityComponentManager(this);
        }
      }
    }
    return this.singletonComponent;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    final Application application = this.getApplication();
    // The holder is only taken when the application itself hosts the generated component;
    // otherwise componentHolder stays null and onDestroy skips clearing.
    if (application instanceof GeneratedComponentManager) {
      final SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
      this.componentHolder = holder;
      if (holder.isInvalid()) {
        this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    final SavedStateHandleHolder componentHolder = this.componentHolder;
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }
}
