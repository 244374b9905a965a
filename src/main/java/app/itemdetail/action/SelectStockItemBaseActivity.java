/*
 * Injection base for the stock-item selection activity. Its constructor registers
 * SelectStockItemContextListener, which injects once a context is available; generatedComponent
 * uses a component manager built lazily and once under componentLock. When the application is a
 * component manager, onCreate takes the saved-state holder and fills in creation extras if the
 * holder reports invalid, and onDestroy clears that holder.
 */
package app.itemdetail.action;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SelectStockItemBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public SavedStateHandleHolder componentManager;
  
  public volatile ActivityComponentManager componentManagerCache;
  
  public final Object componentLock = new Object();
  
  public boolean injected = false;
  
  public SelectStockItemBaseActivity() {
    addOnContextAvailableListener(new SelectStockItemContextListener(this));
  }
  
  /**
   * Reading the volatile field first avoids locking after creation; the locked recheck means
   * concurrent first callers share one manager.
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
    // The superclass default factory becomes the delegate of Hilt's activity factory.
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
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = this.componentManager;
    // Null whenever onCreate skipped holder setup because the application is not a component
    // manager.
    if (holder != null)
      holder.clear(); 
  }
}
