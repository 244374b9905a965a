/*
 * A Parcelable icon option that carries a Paint.Align value. CREATOR rebuilds it through the
 * Parcel constructor. That constructor reads the superclass fields first and the alignment last,
 * the same order writeToParcel writes them.
 */
package items;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import ui.items.IconOptionItem;

/**
 * A text option whose value is the selected text layer's alignment.
 */
public class AlignOption extends IconOptionItem {
    public static final Parcelable.Creator<AlignOption> CREATOR = new Parcelable.Creator<AlignOption>() {
        @Override
        public AlignOption createFromParcel(Parcel source) {
            return new AlignOption(source);
        }

        @Override
        public AlignOption[] newArray(int size) {
            return new AlignOption[size];
        }
    };

    public Paint.Align align;

    public AlignOption(int id, Paint.Align align) {
        super(id);
        this.align = align;
    }

    public AlignOption(Parcel source) {
        super(source);
        // The alignment is stored as its enum ordinal, so CENTER is written as 1 and read back as
        // values()[1]. An int outside the enum's range throws here.
        this.align = Paint.Align.values()[source.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(align.ordinal());
    }
}
