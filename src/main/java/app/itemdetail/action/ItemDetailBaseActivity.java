/*
 * Dependency-injection base for the item detail activity. The constructor registers
 * ItemDetailContextListener, which injects once a context is available; the component manager
 * behind generatedComponent is built lazily under componentLock. When the application is itself a
 * component manager, onCreate takes the manager's saved-state holder and fills in creation extras
 * if it reports invalid, and onDestroy clears it.
 */
package app.itemdetail.action;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ItemDetailBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public SavedStateHandleHolder componentManager;
  
  public volatile ActivityComponentManager componentManagerCache;
  
  public final Object componentLock = new Object();
  
  /**
   * Guards against a second injection on this activity instance.
   */
  public boolean injected = false;
  
  public ItemDetailBaseActivity() {
    addOnContextAvailableListener(new ItemDetailContextListener(this));
  }
  
  /**
   * The volatile read skips the lock once the manager exists; the recheck under the lock keeps two
   * threads from each creating one.
   */
  public final ActivityComponentManager componentManagerGetter() {
    if (this.componentManagerCache == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (this.componentManagerCache == null)
          this.componentManagerCache = new ActivityComponentManager(this); 
      } 
    } 
    return this.componentManagerCache;
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManagerGetter().generatedComponent();
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is given the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (getApplication() instanceof GeneratedComponentManager) {
      this.componentManager = componentManagerGetter().getSavedStateHandleHolder();
      if (this.componentManager.isInvalid())
        this.componentManager.setExtras(getDefaultViewModelCreationExtras()); 
    } 
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = this.componentManager;
    // Still null when onCreate skipped its branch because the application is not a component
    // manager.
    if (holder != null)
      holder.clear(); 
  }
}
