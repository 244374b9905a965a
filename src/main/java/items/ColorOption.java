/*
 * A Parcelable icon option that carries an int colour. CREATOR rebuilds it through the Parcel
 * constructor, which reads the superclass state before the colour, the same order writeToParcel
 * writes them.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

import ui.items.IconOptionItem;

/**
 * A text option whose value is a colour (the text or background colour of the selected text layer).
 */
public class ColorOption extends IconOptionItem {
    public static final Parcelable.Creator<ColorOption> CREATOR = new Parcelable.Creator<ColorOption>() {
        @Override
        public ColorOption createFromParcel(Parcel source) {
            return new ColorOption(source);
        }

        @Override
        public ColorOption[] newArray(int size) {
            return new ColorOption[size];
        }
    };

    public int color;

    public ColorOption(int id, int color) {
        super(id);
        this.color = color;
    }

    public ColorOption(Parcel source) {
        super(source);
        // This must come after super(source) has read its fields, because the colour is the last
        // int that writeToParcel writes.
        this.color = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(color);
    }
}
