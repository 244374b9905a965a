/*
 * Binds a radio option row that holds no variables: the root layout, two text views and a radio
 * button are mapped into fields, and the dirty flags only record whether the first bind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import jp.co.ixralia.fril.R;

public final class RadioItemBinding extends RadioItemBaseBinding {
  /**
   * Gives the option layout, text and button slots 1, 2 and 3; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1. invalidateAll sets it to 1 and executeBindings clears it, since no view here
   * takes a bound value.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radio_layout, 1);
    sViewsWithIds.put(R.id.text_option, 2);
    sViewsWithIds.put(R.id.button_option, 3);
  }

  public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    getRoot().setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * No observable fields are registered, so every change report returns false and triggers no
   * rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
