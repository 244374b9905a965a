/*
 * Non-removable id item shown with the default view holder and a fixed layout. It is created from
 * an id, a label resource and an image, or restored from a Parcel through AbstractIdItem.
 */
package ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

public final class DefaultIdItem extends AbstractIdItem {
  /**
   * Parcel round-trips go through the Parcel constructor, which defers entirely to AbstractIdItem.
   */
  public static final Parcelable.Creator<DefaultIdItem> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel source) {
      return new DefaultIdItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
      return new DefaultIdItem[size];
    }
  };

  public DefaultIdItem(String id, int labelRes, ImageSource imageSource) {
    super(id, labelRes, imageSource);
  }

  @Override
  public final Class<? extends ly.img.android.pesdk.ui.adapter.AssetAdapter.ItemViewHolder> getViewHolderClass() {
    return DefaultViewHolder.class;
  }

  @Override
  public final int getLayoutRes() {
    return 2131558533;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Fixed to false, unlike FilterItem, which returns true.
   */
  @Override
  public final boolean isRemovable() {
    return false;
  }

  public DefaultIdItem(Parcel source) {
    super(source);
  }

  // The trailing int is accepted but not used.
  public DefaultIdItem(String id, int labelRes, ImageSource imageSource, int flags) {
    super(id, labelRes, imageSource);
  }
}
