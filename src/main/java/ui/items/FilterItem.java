/*
 * Removable filter item bound to ImageFilterViewHolder. It is created from an id with a label
 * resource, or from a label and image, or restored from a Parcel.
 */
package ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.viewholder.ImageFilterViewHolder;

public final class FilterItem extends AbstractIdItem {
  public static final Parcelable.Creator<FilterItem> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel source) {
      return new FilterItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
      return new FilterItem[size];
    }
  };

  /**
   * Chooses the folder-subitem layout only when the id equals that exact constant; any other id
   * gets the same layout as getLayoutRes(). A null id throws NullPointerException.
   */
  public final int getLayoutRes(String id) {
    boolean folder = id.equals("FLAVOR_OPTION_LIST_FOLDER_SUBITEM");
    return folder ? 2131558525 : 2131558524;
  }

  @Override
  public final Class<? extends ly.img.android.pesdk.ui.adapter.AssetAdapter.ItemViewHolder> getViewHolderClass() {
    return ImageFilterViewHolder.class;
  }

  @Override
  public final int getLayoutRes() {
    return 2131558524;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean isRemovable() {
    return true;
  }

  public FilterItem(Parcel in) {
    super(in);
  }

  public FilterItem(String id, int labelRes) {
    super(id, labelRes);
  }

  public FilterItem(String id, String label, ly.img.android.pesdk.backend.decoder.ImageSource imageSource) {
    super(id, label, imageSource);
  }
}
