/*
 * Mutable text settings (text, font, colour, background colour and alignment) that can be
 * parcelled and compared by value. CREATOR rebuilds an instance through the no-argument
 * constructor, reading fields in writeToParcel's order, and equals and hashCode cover the same
 * five fields.
 */
package app.model2;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import assets.FontAsset;

public final class TextConfig
implements Parcelable {
    public static final Parcelable.Creator<TextConfig> CREATOR = new Parcelable.Creator<TextConfig>(){

        public TextConfig createFromParcel(Parcel parcel) {
            TextConfig textConfig = new TextConfig();
            textConfig.text = parcel.readString();
            textConfig.font = parcel.readParcelable(FontAsset.class.getClassLoader());
            textConfig.color = parcel.readInt();
            textConfig.backgroundColor = parcel.readInt();
            int n = parcel.readInt();
            // A value of -1 marks a null alignment; any other value is an index into
            // Paint.Align.values(), and an index outside that range throws
            // ArrayIndexOutOfBoundsException.
            Paint.Align object = n == -1 ? null : Paint.Align.values()[n];
            textConfig.align = object;
            return textConfig;
        }

        public TextConfig[] newArray(int n) {
            return new TextConfig[n];
        }
    };
    /**
     * This is one shared instance whose fields are public and non-final, so a write to any of them
     * is seen by every user of EMPTY.
     */
    public static final TextConfig EMPTY = new TextConfig("", Paint.Align.CENTER, FontAsset.DEFAULT_FONT, 0, 0);
    public int backgroundColor;
    public Paint.Align align;
    public int color;
    public FontAsset font;
    public String text;

    public TextConfig() {
    }

    /**
     * The fourth argument is the text colour and the fifth is the background colour.
     */
    public TextConfig(String string, Paint.Align align, FontAsset fontAsset, int n, int n2) {
        this.text = string;
        this.color = n;
        this.font = fontAsset;
        this.backgroundColor = n2;
        this.align = align;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        // Colours are compared first, then text and font with null-safe checks, and alignment by
        // identity since it is an enum.
        object = (TextConfig)object;
        if (this.color != ((TextConfig)object).color) {
            return false;
        }
        if (this.backgroundColor != ((TextConfig)object).backgroundColor) {
            return false;
        }
        String string = this.text;
        if (string != null ? !string.equals(((TextConfig)object).text) : ((TextConfig)object).text != null) {
            return false;
        }
        FontAsset fontAsset = this.font;
        boolean bl = fontAsset != null ? fontAsset.equals(((TextConfig)object).font) : ((TextConfig)object).font == null;
        if (!bl) {
            return false;
        }
        return this.align == ((TextConfig)object).align;
    }

    public int hashCode() {
        String string = this.text;
        int n = 0;
        int n2 = string != null ? string.hashCode() : 0;
        FontAsset fontAsset = this.font;
        if (fontAsset != null) {
            n = fontAsset.hashCode();
        }
        // Each field is folded in with a factor of 31; text and font null, colour 1, background 0
        // and align null give 961.
        n2 = (((n2 * 31 + n) * 31 + this.color) * 31 + this.backgroundColor) * 31;
        Paint.Align align = this.align;
        n = align != null ? align.hashCode() : 0;
        return n2 + n;
    }

    public String toString() {
        return "TextStickerConfig{text='" + this.text + '\'' + ", font=" + this.font + ", color=" + this.color + ", backgroundColor=" + this.backgroundColor + ", align=" + this.align + '\'' + '}';
    }

    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.text);
        parcel.writeParcelable(this.font, n);
        parcel.writeInt(this.color);
        parcel.writeInt(this.backgroundColor);
        Paint.Align align = this.align == null ? null : this.align;
        // Alignment is stored as its ordinal, so CENTER is written as 1; the stored value depends
        // on the declaration order of Paint.Align.
        n = align == null ? -1 : ((Enum)((Object)align)).ordinal();
        parcel.writeInt(n);
    }

}
