/*
 * Adjustment option whose title and icon are both looked up from a numeric option id, using switch
 * tables over ids 0 to 13. The tables are static so the constructor can call them inside the super
 * call. ImageOptionItem reuses getTitleRes.
 */
package ui.items;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import items.ColorOption;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class IconOptionItem extends AdjustmentOption {
  public static final Parcelable.Creator<IconOptionItem> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel source) {
      return new IconOptionItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
      return new IconOptionItem[size];
    }
  };

  public IconOptionItem(int id) {
    // An id outside 0 to 13 makes getTitleRes throw, so construction fails before the superclass
    // runs.
    super(id, getTitleRes(id), ImageSource.create(getImageRes(id)));
  }

  // Icon drawable for the option id, 0 when the option has none.
  private static int getImageRes(int id) {
    int imageRes;
    // Only ids 2, 6, 7, 8, 9 and 13 have an icon. Every other id, including 0, 1 and 3, returns 0.
    if (id != 2) {
      if (id != 13) {
        switch (id) {
          case 6:
            imageRes = 2131231138;
            break;
          case 7:
            imageRes = 2131231141;
            break;
          case 8:
            imageRes = 2131231127;
            break;
          case 9:
            imageRes = 2131231093;
            break;
          default:
            imageRes = 0;
            break;
        }
      } else {
        imageRes = 2131231178;
      }
    } else {
      imageRes = 2131231096;
    }
    return imageRes;
  }

  public static int getTitleRes(int id) {
    switch (id) {
      case 0:
        return 2131952901;
      case 1:
        return 2131952908;
      case 2:
        return 2131952911;
      case 3:
        return 2131952905;
      case 4:
        return 2131952903;
      case 5:
        return 2131952902;
      case 6:
        return 2131952909;
      case 7:
        return 2131952910;
      case 8:
        return 2131952904;
      case 9:
        return 2131952906;
      case 10:
        return 2131952913;
      case 11:
        return 2131952739;
      case 12:
        return 2131952738;
      case 13:
        return 2131952907;
      default:
        // No title exists above 13 or below 0, so such ids fail with a plain RuntimeException.
        throw new RuntimeException();
    }
  }

  @Override
  public int getLayoutId() {
    return 2131558529;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Bitmap createBitmap(int scale) {
    // The scale argument is ignored: -1 is always passed to the parent's createBitmap.
    return super.createBitmap(-1);
  }

  @Override
  public boolean hasImage() {
    // False only for colour options, whose row shows their colour.
    return !(this instanceof ColorOption);
  }

  @Override
  public final boolean isRemovable() {
    return false;
  }

  public IconOptionItem(Parcel source) {
    super(source);
  }
}
