/*
 * Memoizing provider: the first get calls the delegate under a lock, stores the result and drops
 * the delegate, and later calls return the stored value without locking. The UNINITIALIZED
 * sentinel marks the empty state, so a null result also counts as cached.
 */
package app.di.providers;

public final class ScopedProvider<T> implements ViewModelFactoryProvider<T> {
  public static final Object UNINITIALIZED = new Object();
  
  public volatile ViewModelFactoryProvider<T> delegate;
  
  public volatile Object cachedValue;
  
  /**
   * An already-scoped provider comes back unchanged, so wrapping twice never adds a second cache
   * layer.
   */
  public static <T> ViewModelFactoryProvider<T> scopeOf(ViewModelFactoryProvider<T> provider) {
    if (provider instanceof ScopedProvider)
      return provider;
    ScopedProvider<T> scopedProvider = new ScopedProvider<>();
    scopedProvider.cachedValue = UNINITIALIZED;
    scopedProvider.delegate = provider;
    return scopedProvider;
  }
  
  @Override
  public T get() {
    Object result = this.cachedValue;
    Object uninitialized = UNINITIALIZED;
    // Double-checked locking: the delegate is invoked at most once.
    if (result == uninitialized)
      synchronized (this) {
        result = this.cachedValue;
        if (result == uninitialized) {
          result = this.delegate.get();
          Object current = this.cachedValue;
          // Java locks are reentrant, so a recursive get from delegate.get may already have stored
          // a value; the same object is accepted, a different one fails.
          if (current == UNINITIALIZED || current == result) {
            this.cachedValue = result;
            this.delegate = null;
          } else {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
          } 
        } 
      }  
    return (T)result;
  }
}
