/*
 * Crop option item backed by AbstractIdItem and shown with CropViewHolder. The no-argument
 * constructor uses the free-crop id. A missing label can be filled in from an aspect asset in a
 * registry. Every instance except a CropResetItem reports itself removable.
 */
package ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.viewholder.CropViewHolder;
import registry.AssetRegistry;
import app.model2.CropAspectAsset;

public class CropItem extends AbstractIdItem {
  public static final Parcelable.Creator<CropItem> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel source) {
      return new CropItem(source);
    }

    @Override
    public final Object[] newArray(int size) {
      return new CropItem[size];
    }
  };

  @Override
  public Class<? extends ly.img.android.pesdk.ui.adapter.AssetAdapter.ItemViewHolder> getViewHolderClass() {
    return CropViewHolder.class;
  }

  @Override
  public int getLayoutRes() {
    return 2131558521;
  }

  public CropItem() {
    super("imgly_crop_free", 2131952921);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Resolves only once. When the label is null it looks the asset up and stores "numerator :
   * denominator", so 16 and 9 give "16 : 9", and later calls return the stored label. Returns null
   * if the lookup finds nothing.
   */
  public String resolveLabel(AssetRegistry<CropAspectAsset> registry) {
    if (getLabel() == null) {
      CropAspectAsset asset = lookup(registry);

      if (asset != null) {
        label = asset.numerator + " : " + asset.denominator;
      }
    }
    return label;
  }

  @Override
  public boolean isRemovable() {
    return !(this instanceof CropResetItem);
  }

  public CropItem(Parcel in) {
    super(in);
  }

  public CropItem(String id, int labelRes) {
    super(id, labelRes);
  }

  public CropItem(String id, int labelRes, ImageSource imageSource) {
    super(id, labelRes, imageSource);
  }

  public CropItem(String id, String label, ImageSource imageSource) {
    super(id, label, imageSource);
  }
}
