package androidx.databinding;

/**
 * The data-binding compiler's per-app component interface. The app declares no binding adapters
 * that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
