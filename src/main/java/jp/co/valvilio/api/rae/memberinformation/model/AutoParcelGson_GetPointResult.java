/*
 * Holds a member's point balances and rank as an immutable snapshot: five int amounts and a
 * required RankType. Gson fills the fields from the keys fixedPoint, temporaryPoint, futurePoint,
 * limitedPoint, rank and cash, but the getters expose them under other names. getTotalPoints
 * returns fixedPoint, getLegacyPoints returns temporaryPoint, the super-points getter returns
 * futurePoint, getFixedPoints returns limitedPoint, and getUsablePoints returns cash. equals pairs
 * each field with the getter that returns it, so a change to this mapping must be made in both
 * places. The Parcel layout follows the field declaration order, with rank in fifth place.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

import com.google.gson.annotations.SerializedName;

final class AutoParcelGson_GetPointResult extends GetPointResult
{
    public static final Parcelable.Creator<AutoParcelGson_GetPointResult> CREATOR = (Parcelable.Creator<AutoParcelGson_GetPointResult>)new Parcelable.Creator<AutoParcelGson_GetPointResult>() {
        public AutoParcelGson_GetPointResult createFromParcel(final Parcel parcel) {
            return new AutoParcelGson_GetPointResult(parcel);
        }
        
        public AutoParcelGson_GetPointResult[] newArray(final int n) {
            return new AutoParcelGson_GetPointResult[n];
        }
    };
    public static final ClassLoader classLoader;
    @SerializedName("fixedPoint")
    private final int fixedPoint;
    @SerializedName("temporaryPoint")
    private final int temporaryPoint;
    @SerializedName("futurePoint")
    private final int futurePoint;
    @SerializedName("limitedPoint")
    private final int limitedPoint;
    @SerializedName("rank")
    private final RankType rank;
    @SerializedName("cash")
    private final int cash;
    
    static {
        classLoader = AutoParcelGson_GetPointResult.class.getClassLoader();
    }
    
    public AutoParcelGson_GetPointResult(final Parcel parcel) {
        // The casts unbox the Integer values from readValue, and RankType is read fifth to match
        // its position in writeToParcel. A missing int value throws NullPointerException during
        // unboxing.
        this((int)parcel.readValue(AutoParcelGson_GetPointResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetPointResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetPointResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetPointResult.classLoader), (RankType)parcel.readValue(AutoParcelGson_GetPointResult.classLoader), (int)parcel.readValue(AutoParcelGson_GetPointResult.classLoader));
    }
    
    /**
     * Only rank is checked for null. The int amounts accept any value, including zero and
     * negatives.
     */
    AutoParcelGson_GetPointResult(final int fixedPoint, final int temporaryPoint, final int futurePoint, final int limitedPoint, final RankType rankType, final int cash) {
        this.fixedPoint = fixedPoint;
        this.temporaryPoint = temporaryPoint;
        this.futurePoint = futurePoint;
        this.limitedPoint = limitedPoint;
        if (rankType == null) {
            throw new NullPointerException("Null rank");
        }
        this.rank = rankType;
        this.cash = cash;
    }
    
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o == this) {
            b = true;
        }
        else if (o instanceof GetPointResult) {
            final GetPointResult getPointResult = (GetPointResult)o;
            b = false;
            // Each step compares a field with the other object's getter that returns that same
            // field on this class. For example, limitedPoint is compared with getFixedPoints, not
            // with the fixedPoint field.
            if (this.fixedPoint == getPointResult.getTotalPoints()) {
                final int temporaryPoint = this.temporaryPoint;
                final int legacyPoints = getPointResult.getLegacyPoints();
                b = false;
                if (temporaryPoint == legacyPoints) {
                    final int futurePoint = this.futurePoint;
                    final int rakutenSuperPoints = getPointResult.getRakutenSuperPoints();
                    b = false;
                    if (futurePoint == rakutenSuperPoints) {
                        final int limitedPoint = this.limitedPoint;
                        final int fixedPoints = getPointResult.getFixedPoints();
                        b = false;
                        if (limitedPoint == fixedPoints) {
                            // RankType is compared with equals, and the rank null check in the
                            // constructor makes that call safe on this side.
                            final boolean equals = this.rank.equals(getPointResult.getRankType());
                            b = false;
                            if (equals) {
                                final int cash = this.cash;
                                final int usablePoints = getPointResult.getUsablePoints();
                                b = false;
                                if (cash == usablePoints) {
                                    b = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return b;
    }
    
    @Override
    public int getFixedPoints() {
        return this.limitedPoint;
    }
    
    @Override
    @Deprecated
    public int getLegacyPoints() {
        return this.temporaryPoint;
    }
    
    @Override
    public RankType getRankType() {
        return this.rank;
    }
    
    @Override
    public int getRakutenSuperPoints() {
        return this.futurePoint;
    }
    
    @Override
    public int getTotalPoints() {
        return this.fixedPoint;
    }
    
    @Override
    public int getUsablePoints() {
        return this.cash;
    }
    
    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-and-XOR fold as the other results. Example: fixedPoint
        // 0 gives 1000003 ^ 0 = 1000003 as the first step, which is then multiplied by 1000003
        // (wrapping) and XORed with temporaryPoint.
        return (1000003 * (1000003 * (1000003 * (1000003 * (1000003 * (1000003 ^ this.fixedPoint) ^ this.temporaryPoint) ^ this.futurePoint) ^ this.limitedPoint) ^ this.rank.hashCode()) ^ this.cash);
    }
    
    @Override
    public String toString() {
        // The labels here match neither the fields nor the getters. fixedPoint prints as
        // fixedPoints, temporaryPoint as pendingPoints, futurePoint as futurePoints and
        // limitedPoint as limitedTimePoints.
        return "GetPointResult{fixedPoints=" + this.fixedPoint + ", pendingPoints=" + this.temporaryPoint + ", futurePoints=" + this.futurePoint + ", limitedTimePoints=" + this.limitedPoint + ", rank=" + this.rank + ", torreLio=" + this.cash + "}";
    }
    
    /**
     * The write order must stay identical to the Parcel constructor's read order.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeValue((Object)this.fixedPoint);
        parcel.writeValue((Object)this.temporaryPoint);
        parcel.writeValue((Object)this.futurePoint);
        parcel.writeValue((Object)this.limitedPoint);
        parcel.writeValue((Object)this.rank);
        parcel.writeValue((Object)this.cash);
    }
    
    public static final class Builder extends BaseBuilder
    {
        public Builder() {
            // Allocates a BitSet without keeping it, so this Builder declares no fields.
            new BitSet();
        }
    }
}
