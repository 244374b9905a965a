/*
 * Caches the delegate's first result without locking: concurrent first calls may each invoke the
 * delegate and the last write wins, and once a value is stored the delegate reference is cleared.
 */
package app.di.providers;

import javax.inject.Provider;

public final class SingleCheckProvider<T> implements ViewModelFactoryProvider<T> {
  public static final Object UNINITIALIZED = new Object();
  
  public volatile ViewModelFactoryProvider<T> delegate;
  
  public volatile Object cachedValue;
  
  /**
   * Providers that already cache, this type or ScopedProvider, are returned as they are, so a
   * ScopedProvider keeps its at-most-once guarantee.
   */
  public static <T> ViewModelFactoryProvider<T> wrapOnce(ViewModelFactoryProvider<T> provider) {
    if (!(provider instanceof SingleCheckProvider) && !(provider instanceof ScopedProvider)) {
      SingleCheckProvider<T> singleCheckProvider = new SingleCheckProvider<>();
      singleCheckProvider.cachedValue = UNINITIALIZED;
      singleCheckProvider.delegate = provider;
      return singleCheckProvider;
    }
    return provider;
  }
  
  @Override
  public T get() {
    Object cached = this.cachedValue;
    Object result = cached;
    if (cached == UNINITIALIZED) {
      Provider<T> valueProvider = this.delegate;
      // A null delegate means another thread stored its value before clearing the delegate, so
      // rereading cachedValue returns that value.
      if (valueProvider == null) {
        result = this.cachedValue;
      } else {
        result = valueProvider.get();
        this.cachedValue = result;
        this.delegate = null;
      } 
    } 
    return (T)result;
  }
}
