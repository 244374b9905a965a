/*
 * Base adapter item holding a label, an optional ImageSource and an enabled flag. The image drives
 * preview bitmaps and the resource id. The label and image are written to a Parcel and read back
 * in the same order. Subclasses supply the layout through getLayoutRes, which getLayoutId returns.
 */
package ui.items;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.View;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

public abstract class BaseItem implements ly.img.android.pesdk.ui.adapter.AdapterItem {
  public String label;
  public ImageSource imageSource;
  public boolean enabled = true;
  private boolean selected;

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public BaseItem() {
  }

  public BaseItem(String label, ImageSource imageSource) {
    this.label = label;
    this.imageSource = imageSource;
  }

  public abstract int getLayoutRes();

  @Override
  public int getLayoutId() {
    return getLayoutRes();
  }

  /**
   * Resolves the string resource id to the label through AppEnvironment's resources and leaves the
   * image null.
   */
  public BaseItem(int id) {
    this(ly.img.android.AppEnvironment.getResources().getString(id), null);
  }

  @Override
  public Class<? extends ly.img.android.pesdk.ui.adapter.AssetAdapter.ItemViewHolder> getViewHolderClass() {
    return DefaultViewHolder.class;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void bindView(View view) {
  }

  @Override
  public boolean isSelectable() {
    return enabled;
  }

  public Bitmap getPreviewBitmap() {
    return createBitmap(-1);
  }

  /**
   * Passes scale as both the requested width and height, and returns null when no image source is
   * set. getPreviewBitmap passes -1.
   */
  public Bitmap createBitmap(int scale) {
    ImageSource is = imageSource;
    if (is != null) {
      return is.getBitmap(scale, scale, false);
    }
    return null;
  }

  /**
   * Returns 0 when no image source is set.
   */
  public int getResourceId() {
    ImageSource is = imageSource;
    if (is != null) {
      return is.getResourceId();
    }
    return 0;
  }

  // Creates the image source from the resource id when none is set yet.
  public final ImageSource getImageSource() {
    ImageSource is = imageSource;
    // In this class getResourceId returns 0 whenever imageSource is null, so the create branch can
    // run only when a subclass overrides getResourceId.
    if (is == null && getResourceId() != 0) {
      imageSource = ImageSource.create(getResourceId());
    }
    return imageSource;
  }

  public boolean hasImage() {
    return imageSource != null;
  }

  /**
   * Field order must match the Parcel constructor: label first, then the image source.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(label);
    dest.writeParcelable(imageSource, flags);
  }

  public BaseItem(Parcel in) {
    this.label = in.readString();
    this.imageSource = (ImageSource) in.readParcelable(ImageSource.class.getClassLoader());
  }
}
