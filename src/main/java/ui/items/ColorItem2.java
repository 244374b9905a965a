/*
 * Adapter item for a single ColorModel. Equality and hash come from the colour alone, and its
 * bitmap is one pixel of that colour. The colour is parcelled after the base label and image.
 * hasImage is false and isRemovable is true.
 */
package ui.items;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;
import app.model2.ColorModel;

public class ColorItem2 extends BaseItem {
  /**
   * Rebuilds items through the Parcel constructor, so the reading order follows writeToParcel.
   */
  public static final Parcelable.Creator<ColorItem2> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel source) {
      return new ColorItem2(source);
    }

    @Override
    public final Object[] newArray(int size) {
      return new ColorItem2[size];
    }
  };
  public final ColorModel color;

  public ColorItem2(int labelRes, ColorModel color) {
    super(labelRes);
    this.color = color;
  }

  @Override
  public Class<? extends ly.img.android.pesdk.ui.adapter.AssetAdapter.ItemViewHolder> getViewHolderClass() {
    return ColorViewHolder.class;
  }

  @Override
  public int getLayoutRes() {
    return 2131558519;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ColorItem2) {
      return color.equals(((ColorItem2) obj).color);
    }
    return false;
  }

  // 1x1 bitmap filled with the color.
  @Override
  public Bitmap createBitmap(int scale) {
    // Two slots are filled, but a 1x1 bitmap reads only the first. The scale argument is ignored.
    int[] intArray = new int[2];
    int ic = color.getColor();
    intArray[0] = ic;
    intArray[1] = ic;

    return Bitmap.createBitmap(intArray, 1, 1, Bitmap.Config.ARGB_8888);
  }

  @Override
  public int hashCode() {
    return color.hashCode();
  }

  @Override
  public boolean hasImage() {
    return false;
  }

  public ColorModel getColorValue() {
    return color;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Written through getColorValue, so a subclass override decides which colour object is
    // parcelled. The Parcel constructor reads it back into color.
    dest.writeParcelable(getColorValue(), flags);
  }

  @Override
  public boolean isRemovable() {
    return true;
  }

  public ColorItem2(Parcel in) {
    super(in);
    this.color = in.readParcelable(ColorModel.class.getClassLoader());
  }
}
