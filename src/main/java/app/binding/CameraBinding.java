/*
 * Builds the binding for a ConstraintLayout that contains a camera PreviewView. The public
 * constructor maps the root and the preview view into two slots, passes the preview to
 * CameraPreviewBindingBase, tags the root and invalidates. With no bound data, a rebind just
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.ixralia.fril.R;

import androidx.databinding.DataBindingComponent;

public final class CameraBinding extends CameraPreviewBindingBase
{
  public static final SparseIntArray sViewIds;
  static

  {

    sViewIds = new SparseIntArray();
    // The preview view takes slot 1; slot 0 is the root ConstraintLayout.
    sViewIds.put(R.id.cameraPreview, 1);
  }
  // dirty flags
  public long dirtyFlags = -1;

  /**
   * @param bindingComponent The bindings to bind
   * @param root             The root element that the bindings will observe
   */
  public CameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Two slots cover the root and the single id in sViewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
  }

  // Receives the views mapped once by the public constructor.
  private CameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
  {
    // Slot 1 is cast to PreviewView and stored as previewView by the base class.
    super(bindingComponent, root,
        (PreviewView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The first call sets dirtyFlags to 0x1 and schedules a rebind for the next frame.
    invalidateAll();
  }

  /**
   * {@inheritDoc}
   */
  @Override public final boolean hasPendingBindings()
  {
    synchronized (CameraBinding.this)
    {
      return dirtyFlags != 0;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override public final void invalidateAll()
  {
    synchronized (CameraBinding.this)
    {

      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override public final void executeBindings()
  {
    synchronized (CameraBinding.this)
    {
      // Only the flag is reset; there are no expressions to evaluate.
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
        // Every variable id is reported as handled while its value is dropped.
        return true;
    }
}
