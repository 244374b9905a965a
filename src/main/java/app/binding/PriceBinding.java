/*
 * Creates the binding for a LinearLayout with two ComposeViews and a price suggestion view, found
 * by id through sViewIds. The public constructor maps four slots, the private one hands slots 1 to
 * 3 to PriceBindingBase in order, tags the root and invalidates. There is no data to bind, so
 * executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import jp.co.ixralia.fril.R;
import jp.co.ixralia.fril.view.PriceSuggestionView;

import androidx.databinding.DataBindingComponent;

public final class PriceBinding extends PriceBindingBase
{
  public static final SparseIntArray sViewIds;
  static

  {

    sViewIds = new SparseIntArray();
    // The exclusion and additional-fee compose views take slots 1 and 2, which become the first
    // and second compose views in the base class.
    sViewIds.put(R.id.exclusion_compose_view, 1);
    sViewIds.put(R.id.additional_fee_compose_view, 2);
    sViewIds.put(R.id.suggestion_cardView, 3);
  }
  // dirty flags
  public long dirtyFlags = -1;

  /**
   * @param bindingComponent The bindings to bind
   * @param root The root element that the bindings will observe
   */
  public PriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
  }

  // Receives the views mapped once by the public constructor.
  private PriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
  {
    // The slot order here must match the base constructor's parameter order: first compose view,
    // second compose view, suggestion view.
    super(bindingComponent, root,
        (ComposeView) bindings[1],
        (ComposeView) bindings[2],
        (PriceSuggestionView) bindings[3]);

    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * {@inheritDoc}
   */
  @Override public final boolean hasPendingBindings()
  {
    synchronized (PriceBinding.this)
    {
      return dirtyFlags != 0;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override public final void invalidateAll()
  {
    synchronized (PriceBinding.this)
    {

      // Writes 0x2 as the pending marker, replacing the starting value of -1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override public final void executeBindings()
  {
    synchronized (PriceBinding.this)
    {
      // Only the flag is reset, since no bindings are evaluated.
      dirtyFlags = 0L;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override public final boolean onFieldChange(int localFieldId, Object o, int i)
  {

    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and discards the value.
        return true;
    }
}
