/*
 * Injection entry point for a ListingEditFragment; HiltLayoutFragment casts its component to this
 * type on first attach.
 */
package app.imagepicker;

public interface FragmentInjector {
    void inject(ListingEditFragment listingEditFragment);
}
