/*
 * An Asset that carries a string resource id together with the text it resolves to, and can be
 * sent through a Parcel. The text is looked up from the app's resources when the object is built.
 * An object rebuilt from a Parcel reads the stored text back and does not resolve the id again.
 */
package app.editor2;

import android.os.Parcel;
import android.os.Parcelable;
import assets.Asset;

import ly.img.android.AppEnvironment;

public final class StringResourceConfig extends Asset {
    public final int titleResId;
    public final String title;
    public static final Parcelable.Creator<StringResourceConfig> CREATOR = new Parcelable.Creator<StringResourceConfig>() {

        @Override
        public final StringResourceConfig createFromParcel(Parcel parcel) {
            return new StringResourceConfig(parcel);
        }

        @Override
        public final StringResourceConfig[] newArray(int i) {
            return new StringResourceConfig[i];
        }
    };

    public StringResourceConfig(String id, int titleResId) {
        super(id);
        this.titleResId = titleResId;
        // The lookup needs AppEnvironment's resources to be ready. An id that doesn't exist makes
        // getString throw, so construction fails.
        this.title = AppEnvironment.getResources().getString(titleResId);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Class<? extends Asset> getConfigType() {
        return StringResourceConfig.class;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The parent's fields are written first, then the int, then the string. The Parcel
        // constructor below reads them in this same order, so the two orders must stay in step.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.titleResId);
        parcel.writeString(this.title);
    }

    public StringResourceConfig(Parcel parcel) {
        super(parcel);
        this.titleResId = parcel.readInt();
        this.title = parcel.readString();
    }
}
