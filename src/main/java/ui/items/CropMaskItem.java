/*
 * Crop item that differs from CropItem only in its view holder, CropMaskViewHolder, and its layout
 * resource. It can be built only from a Parcel, restoring fields through CropItem's Parcel
 * constructor.
 */
package ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.viewholder.CropMaskViewHolder;

public final class CropMaskItem extends CropItem {
  public static final Parcelable.Creator<CropMaskItem> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel source) {
      return new CropMaskItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
      return new CropMaskItem[size];
    }
  };

  @Override
  public final Class<? extends ly.img.android.pesdk.ui.adapter.AssetAdapter.ItemViewHolder> getViewHolderClass() {
    return CropMaskViewHolder.class;
  }

  @Override
  public final int getLayoutRes() {
    return 2131558522;
  }

  public CropMaskItem(Parcel in) {
    super(in);
  }
}
