/*
 * Settings that list the adjustment tools and option buttons. A new instance fills both lists with
 * defaults: thirteen FloatValueItem tools and three options. Through CREATOR, a parcel is read
 * back in the same order writeToParcel writes it: first the ImglySettings part, then tools, then
 * options. The Parcel constructor only restores the superclass state. The lists are set afterwards
 * by CREATOR.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.utils.DataSourceArrayList;

import ui.items.AdjustmentOption;
import ui.items.DefaultImageItem;
import ui.items.FloatValueItem;
import ui.items.SpaceFillItem;

public class UiConfigAdjustment extends ImglySettings implements Parcelable {
    public static final Parcelable.Creator<UiConfigAdjustment> CREATOR = new Parcelable.Creator<UiConfigAdjustment>() {
        @Override
        public final UiConfigAdjustment createFromParcel(Parcel parcel) {
            // This must come first, because the superclass data sits at the front of the parcel.
            UiConfigAdjustment uiConfigAdjustment = new UiConfigAdjustment(parcel);
            ClassLoader classLoader = FloatValueItem.class.getClassLoader();
            Parcelable.Creator creator = DataSourceArrayList.CREATOR;
            // Tools are read before options to match writeToParcel. Swapping the two would load
            // each list with the other's entries.
            uiConfigAdjustment.tools = DataSourceArrayList.ListParceler.readFromParcel(parcel, classLoader);
            // Each list is read with the class loader of its own item type.
            uiConfigAdjustment.options = DataSourceArrayList.ListParceler.readFromParcel(parcel, AdjustmentOption.class.getClassLoader());
            return uiConfigAdjustment;
        }

        @Override
        public final UiConfigAdjustment[] newArray(int i) {
            return new UiConfigAdjustment[i];
        }
    };
    /**
     * Set by the no-argument constructor or by CREATOR. An instance built straight from the Parcel
     * constructor has null here.
     */
    public DataSourceArrayList<AdjustmentOption> options;
    public DataSourceArrayList<FloatValueItem> tools;

    public UiConfigAdjustment() {
        super();
        // Each tool's first argument is an integer id, and the ids are not in list order (14, 7,
        // 5, …). So the position in this list and the id differ, and lookups should use the id.
        this.tools = new DataSourceArrayList<>();
        this.tools.add(new FloatValueItem(14, R.string.pesdk_adjustments_text_title_exposure, ImageSource.create(R.drawable.imgly_icon_tool_brightness)));
        this.tools.add(new FloatValueItem(7, R.string.pesdk_adjustments_text_title_saturation, ImageSource.create(R.drawable.imgly_icon_tool_saturation)));
        this.tools.add(new FloatValueItem(5, R.string.pesdk_adjustments_text_title_contrast, ImageSource.create(R.drawable.imgly_icon_tool_contrast)));
        this.tools.add(new FloatValueItem(6, R.string.pesdk_adjustments_text_title_shadows, ImageSource.create(R.drawable.imgly_icon_tool_shadows)));
        this.tools.add(new FloatValueItem(4, R.string.pesdk_adjustments_text_title_brightness, ImageSource.create(R.drawable.imgly_icon_tool_lighting)));
        this.tools.add(new FloatValueItem(11, R.string.pesdk_adjustments_text_title_highlights, ImageSource.create(R.drawable.imgly_icon_tool_highlights)));
        this.tools.add(new FloatValueItem(9, R.string.pesdk_adjustments_text_title_clarity, ImageSource.create(R.drawable.imgly_icon_tool_clarity)));
        this.tools.add(new FloatValueItem(10, R.string.pesdk_adjustments_text_title_gamma, ImageSource.create(R.drawable.imgly_icon_tool_gamma)));
        this.tools.add(new FloatValueItem(3, R.string.pesdk_adjustments_text_title_black, ImageSource.create(R.drawable.imgly_icon_tool_black_white)));
        this.tools.add(new FloatValueItem(12, R.string.pesdk_adjustments_text_title_temperature, ImageSource.create(R.drawable.imgly_icon_tool_tint)));
        this.tools.add(new FloatValueItem(13, R.string.pesdk_adjustments_text_title_shade, ImageSource.create(R.drawable.imgly_icon_tool_tone)));
        this.tools.add(new FloatValueItem(8, R.string.pesdk_adjustments_text_title_sharpness, ImageSource.create(R.drawable.imgly_icon_tool_tool_sharpness)));
        this.tools.add(new FloatValueItem(15, R.string.pesdk_adjustments_text_title_vignette, ImageSource.create(R.drawable.imgly_icon_tool_vignette)));
        // Options begin with a SpaceFillItem. Where LayoutSizeUpdater runs on these items, it
        // gives that filler the leftover length in front of the two image buttons.
        this.options = new DataSourceArrayList<>();
        this.options.add(new SpaceFillItem());
        // The two buttons are told apart by their ids, 0 and 1.
        this.options.add(new DefaultImageItem(0, R.drawable.imgly_icon_reset));
        this.options.add(new DefaultImageItem(1, R.drawable.imgly_icon_all));
    }

    @Override
    public final boolean isRevertible() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order here fixes the read order in CREATOR. Any new field has to be added in
        // the same place in both.
        super.writeToParcel(parcel, i);
        parcel.writeList(this.tools);
        parcel.writeList(this.options);
    }

    /**
     * Leaves tools and options null. Callers other than CREATOR must assign them.
     */
    public UiConfigAdjustment(Parcel parcel) {
        super(parcel);
    }
}
