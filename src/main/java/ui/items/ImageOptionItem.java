/*
 * Adjustment option with the same title table as IconOptionItem but its own image table. Ids 0, 1,
 * 6, 7, 9 and 10 get distinct drawables, and every other id shares one fallback.
 */
package ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ImageOptionItem extends AdjustmentOption {
  public static final Parcelable.Creator<ImageOptionItem> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel source) {
      return new ImageOptionItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
      return new ImageOptionItem[size];
    }
  };

  public ImageOptionItem(int id) {
    // Id 9 picks the same drawable that IconOptionItem uses for 9. The title lookup runs first in
    // argument order and throws for ids outside 0 to 13.
    super(id, IconOptionItem.getTitleRes(id), ImageSource.create(id != 0 ? id != 1 ? id != 6 ? id != 7 ? id != 9 ? id != 10 ? 2131231234 : 2131231213 : 2131231093 : 2131231254 : 2131231097 : 2131231095 : 2131231083));
  }

  @Override
  public final int getLayoutId() {
    return 2131558530;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public ImageOptionItem(Parcel source) {
    super(source);
  }
}
