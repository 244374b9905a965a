/*
 * Holds an immutable record of three required strings: a page identifier, a sealed envelope and a
 * guess. It can be built step by step through Builder, copied through an Android Parcel through
 * CREATOR and writeToParcel, and mapped to JSON by Gson through the SerializedName keys on its
 * fields. Builder tracks which setters ran in a BitSet, and build refuses to construct until all
 * three have run. The constructor then rejects nulls. Equality and hashing use all three values,
 * so two instances holding the same strings are interchangeable.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.BitSet;

import com.google.gson.annotations.SerializedName;

final class AutoParcelGson_SolvedChallenge extends SolvedChallenge {
    /**
     * Reads three values back in exactly the order writeToParcel writes them (pageId,
     * sealedEnvelope, guess), so changing either side alone swaps fields; a null read makes the
     * constructor throw.
     */
    public static final Parcelable.Creator<AutoParcelGson_SolvedChallenge> CREATOR = new Parcelable.Creator<AutoParcelGson_SolvedChallenge>() {
        public AutoParcelGson_SolvedChallenge createFromParcel(Parcel in) {
            return new AutoParcelGson_SolvedChallenge((String) in.readValue(AutoParcelGson_SolvedChallenge.classLoader), (String) in.readValue(AutoParcelGson_SolvedChallenge.classLoader), (String) in.readValue(AutoParcelGson_SolvedChallenge.classLoader));
        }

        public AutoParcelGson_SolvedChallenge[] newArray(int size) {
            return new AutoParcelGson_SolvedChallenge[size];
        }
    };
    /**
     * Passed to every readValue call so that values are resolved with this class's loader.
     */
    public static final ClassLoader classLoader = AutoParcelGson_SolvedChallenge.class.getClassLoader();
    @SerializedName("pageIdentifier")
    private final String pageId;
    /**
     * The JSON key for sealedEnvelope is "challengeId", not the field name, so JSON produced or
     * parsed elsewhere must use that key.
     */
    @SerializedName("challengeId")
    private final String sealedEnvelope;
    @SerializedName("challengeResult")
    private final String guess;

    /**
     * Checks arguments in declaration order, so when several are null the message names the first
     * one, for example "Null pageId" when all are null.
     */
    public AutoParcelGson_SolvedChallenge(String pageId2, String sealedEnvelope2, String guess2) {
        if (pageId2 == null) {
            throw new NullPointerException("Null pageId");
        }
        this.pageId = pageId2;
        if (sealedEnvelope2 == null) {
            throw new NullPointerException("Null sealedEnvelope");
        }
        this.sealedEnvelope = sealedEnvelope2;
        if (guess2 == null) {
            throw new NullPointerException("Null guess");
        }
        this.guess = guess2;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.SolvedChallenge
    public String getGuess() {
        return this.guess;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.SolvedChallenge
    public String getPageId() {
        return this.pageId;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.SolvedChallenge
    public String getSealedEnvelope() {
        return this.sealedEnvelope;
    }

    public String toString() {
        // The last value and the closing brace are appended to the builder. The output is
        // the field list in declaration order.
        return new StringBuilder("SolvedChallenge{pageId=").append(this.pageId).append(", sealedEnvelope=").append(this.sealedEnvelope).append(", guess=").append(this.guess).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SolvedChallenge and compares through its getters, so an instance of another
        // subclass holding the same three strings counts as equal.
        if (!(o instanceof SolvedChallenge)) {
            return false;
        }
        SolvedChallenge that = (SolvedChallenge) o;
        if (!this.pageId.equals(that.getPageId()) || !this.sealedEnvelope.equals(that.getSealedEnvelope()) || !this.guess.equals(that.getGuess())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds each field in with XOR and then multiplies by 1000003, so order matters: swapping
        // pageId and guess values generally changes the hash.
        return ((((1000003 ^ this.pageId.hashCode()) * 1000003) ^ this.sealedEnvelope.hashCode()) * 1000003) ^ this.guess.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pageId);
        dest.writeValue(this.sealedEnvelope);
        dest.writeValue(this.guess);
    }

    /**
     * Bits 0, 1 and 2 of mBuilderFlags record that setPageId, setSealedEnvelope and setGuess were
     * called; calling a setter again overwrites the value without adding a bit.
     */
    public static final class Builder extends SolvedChallenge.Builder {
        public String guess;
        public final BitSet mBuilderFlags = new BitSet();
        public String pageId;
        public String sealedEnvelope;

        @Override // jp.co.valvilio.api.rae.engine.model.SolvedChallenge.Builder
        public SolvedChallenge.Builder setPageId(String pageId2) {
            this.pageId = pageId2;
            this.mBuilderFlags.set(0);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.SolvedChallenge.Builder
        public SolvedChallenge.Builder setSealedEnvelope(String sealedEnvelope2) {
            this.sealedEnvelope = sealedEnvelope2;
            this.mBuilderFlags.set(1);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.SolvedChallenge.Builder
        public SolvedChallenge.Builder setGuess(String guess2) {
            this.guess = guess2;
            this.mBuilderFlags.set(2);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.SolvedChallenge.Builder
        public SolvedChallenge build() {
            // Three distinct bits can only be set by calling all three setters, so a cardinality
            // of 3 means complete. For example, calling only setPageId leads to "Missing required
            // properties: sealedEnvelope guess". A setter given null still sets its bit, and the
            // constructor then throws NullPointerException instead.
            if (this.mBuilderFlags.cardinality() >= 3) {
                return new AutoParcelGson_SolvedChallenge(this.pageId, this.sealedEnvelope, this.guess);
            }
            String[] MISSING_PROPERTIES = {"pageId", "sealedEnvelope", "guess"};
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                if (!this.mBuilderFlags.get(i)) {
                    sb.append(' ').append(MISSING_PROPERTIES[i]);
                }
            }
            throw new IllegalStateException("Missing required properties:" + ((Object) sb));
        }
    }
}
