/*
 * Parcelable crop entry whose no-argument constructor builds a drawable ImageSource for its image.
 * Its Parcel constructor restores state through CropItem.
 */
package ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Reset entry with a fixed id and image; its isRemovable() returns false.
 */
public final class CropResetItem extends CropItem {
  public static final Parcelable.Creator<CropResetItem> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel source) {
      return new CropResetItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
      return new CropResetItem[size];
    }
  };

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * The image comes from ImageSource.create on a drawable resource, unlike the free-crop CropItem,
   * which passes no image.
   */
  public CropResetItem() {
    super("imgly_crop_reset", 2131952922, ImageSource.create(2131231205));
  }

  public CropResetItem(Parcel in) {
    super(in);
  }
}
