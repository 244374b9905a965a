/*
 * Colour item whose colour is a ColorValue, kept both in the inherited color field and in the
 * public colorValue field. It also has x and y offsets that start at -1. Equality, hash, bitmap
 * and parcelled colour all go through colorValue. The Parcel constructor only fills color, so the
 * CREATOR copies it across after reading.
 */
package ui.items;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;
import app.model2.ColorModel;

public final class ColorOptionItem extends ColorItem2 {
  public static final Parcelable.Creator<ColorOptionItem> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel source) {
      ColorOptionItem item = new ColorOptionItem(source);
      item.offsetX = -1.0f;
      item.offsetY = -1.0f;
      // The Parcel constructor does not set colorValue. Without this line it would stay null, and
      // equals, hashCode and createBitmap would throw NullPointerException. The cast fails if the
      // parcelled colour is not a ColorValue.
      item.colorValue = (ColorValue) item.color;
      return item;
    }

    @Override
    public final Object[] newArray(int size) {
      return new ColorOptionItem[size];
    }
  };

  public ColorValue colorValue;
  public float offsetX = -1.0f;
  public float offsetY = -1.0f;

  public ColorOptionItem() {
    // Starts from a ColorValue built with 0. getColor then reads the ColorValue's own int field,
    // which also starts at 0.
    super(2131952753, new ColorValue(0));
    colorValue = (ColorValue) color;
  }

  @Override
  public final Class<? extends ly.img.android.pesdk.ui.adapter.AssetAdapter.ItemViewHolder> getViewHolderClass() {
    return ColorViewHolder.class;
  }

  @Override
  public final int getLayoutRes() {
    return 2131558520;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ColorOptionItem) {
      return colorValue.equals(((ColorOptionItem) obj).colorValue);
    }
    return false;
  }

  @Override
  public final Bitmap createBitmap(int scale) {
    // Same one-pixel scheme as ColorItem2, but the colour comes from colorValue.getColor().
    int[] intArray = new int[2];
    int ic = colorValue.getColor();
    intArray[0] = ic;
    intArray[1] = ic;

    return Bitmap.createBitmap(intArray, 1, 1, Bitmap.Config.ARGB_8888);
  }

  @Override
  public final int hashCode() {
    return colorValue.hashCode();
  }

  @Override
  public final ColorModel getColorValue() {
    return colorValue;
  }

  public ColorOptionItem(Parcel in) {
    super(in);
  }

  public static final class ColorValue extends ColorModel {
    public static final Parcelable.Creator<ColorValue> CREATOR = new Parcelable.Creator() {
      @Override
      public final Object createFromParcel(Parcel source) {
        return new ColorValue(source);
      }

      @Override
      public final Object[] newArray(int size) {
        return new ColorValue[size];
      }
    };

    /**
     * Not set by the int constructor, so it starts at 0 until assigned.
     */
    public int color;

    /**
     * Writes the ColorModel fields first and the int last, the order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(color);
    }

    /**
     * Returns this class's own int field, not anything held by ColorModel.
     */
    @Override
    public final int getColor() {
      return color;
    }

    @Override
    public final boolean equals(Object obj) {
      boolean result = false;
      if (this == obj) {
        return true;
      }
      // Requires the exact same class, then both ColorModel equality and an equal int color field.
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      if (super.equals(obj)) {
        int cmp = color;
        int ic = ((ColorValue) obj).color;
        if (cmp == ic) {
          result = true;
        }
      }
      return result;
    }

    public ColorValue(int color) {
      super(color);
    }

    public ColorValue(Parcel in) {
      super(in);
      color = in.readInt();
    }
  }
}
