/*
 * Member rank status as an immutable value: the current, next-month and higher rank, gauge counts
 * of points and purchases, months held in the current rank, point and purchase thresholds for the
 * current, higher and next rank, and a card flag. The getters are abstract; the AutoParcelGson
 * annotation generates the class that implements them.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Parcelable result with the member's rank, the next month's and the higher rank, and the points
 * and purchases that each needs.
 */
@AutoParcelGson
public abstract class GetRankResult implements Parcelable
{
    public abstract RankType getRank();

    public abstract RankType getNextMonthRank();

    public abstract RankType getHigherRank();

    public abstract int getGaugePoints();

    public abstract int getGaugePurchases();

    public abstract int getMonthsInCurrentRank();

    public abstract int getThresholdPointsForCurrentRank();

    public abstract int getThresholdPointsForHigherRank();

    public abstract int getThresholdPointsForNextRank();

    public abstract int getThresholdPurchasesForCurrentRank();

    public abstract int getThresholdPurchasesForHigherRank();

    public abstract int getThresholdPurchasesForNextRank();

    public abstract boolean hasRakutenCard();

    /**
     * Gives that generated concrete class, since this abstract type cannot be instantiated itself.
     */
    public static Class getImplementationClass() {
        return AutoParcelGson_GetRankResult.class;
    }

    public abstract static class AbstractBuilder
    {
    }
}
