package ui.items;

import android.os.Parcel;
import android.view.View;

import ly.img.android.AppEnvironment;
import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * An option of a tool's option list: an item with the option's id ({@link #type}), a label and an
 * icon. Each option names its own layout.
 */
public abstract class AdjustmentOption extends BaseItem {
    public int type = -1;

    public AdjustmentOption() {
        super();
    }

    public AdjustmentOption(String label, ImageSource imageSource) {
        super(label, imageSource);
    }

    public AdjustmentOption(int type, int labelRes) {
        this(type, labelRes, null);
    }

    public AdjustmentOption(int type, int labelRes, ImageSource imageSource) {
        super(AppEnvironment.getResources().getString(labelRes), imageSource);
        this.type = type;
    }

    public AdjustmentOption(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }

    public int getAdjustmentOptionId() {
        return type;
    }

    /** Whether the option's value can be edited. */
    public boolean isEditable() {
        return true;
    }

    /** Whether the option's view shows a border around its icon. */
    public boolean isShowingBorder() {
        return true;
    }

    /** Brings the option's view up to date with the option's state. */
    public void updateView(View item) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
    }
}
