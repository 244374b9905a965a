/*
 * Holds fixed tables of integer resource identifiers as public static arrays, which other code
 * reads by plain field access; the class has no methods or state of its own. Each non-empty array
 * lists its values in ascending order. The empty arrays are separate zero-length instances rather
 * than one shared array.
 */
package app.res;

public final class ThemeAttrIds {
    /**
     * Each new int[0] here creates its own object, so emptyIds, reservedIds and the other empty
     * fields all have length zero but are never the same reference, and comparing them with ==
     * finds them different.
     */
    public static final int[] emptyIds = new int[0];
    public static final int[] listDividerIds = {16842931};
    public static final int[] checkableIds = {16843071};
    /**
     * Every array with more than one value in this class is sorted from smallest to largest, so
     * the values below 2130000000 come first in the mixed arrays; keep that order when editing.
     */
    public static final int[] sixItemIds = {
            2130968922,
            2130968929,
            2130969070,
            2130969451,
            2130970074,
            2130970246
    };
    public static final int[] twoItemIds = {
            2130969352,
            2130969548
    };
    public static final int[] reservedIds = new int[0];
    public static final int[] fourItemIds = {
            16843033,
            2130970038,
            2130970229,
            2130970230
    };
    public static final int[] fourItemAltIds = {
            16843074,
            2130970206,
            2130970207,
            2130970208
    };
    public static final int[] sevenItemIds = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    public static final int[] emptyIdsJ = new int[0];
    public static final int[] emptyIdsK = new int[0];
    public static final int[] singleIdL = {2130968893};
    public static final int[] fourItemIdsM = {
            16843016,
            2130969019,
            2130969020,
            2130969021
    };
    public static final int[] fourItemIdsN = {
            16843015,
            2130968995,
            2130969005,
            2130969006
    };
    public static final int[] emptyIdsO = new int[0];
    public static final int[] twoItemIdsP = {
            16843436,
            16843437
    };
    public static final int[] sixItemIdsQ = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    public static final int[] emptyIdsR = new int[0];
    public static final int[] emptyIdsS = new int[0];
    /**
     * 16843126 also appears in fiveItemIds, but the two arrays are independent objects, so
     * changing one leaves the other as it is.
     */
    public static final int[] threeItemIds = {
            16843126,
            16843465,
            2130969866
    };
    public static final int[] twoItemIdsU = {
            2130969868,
            2130969875
    };
    public static final int[] emptyIdsV = new int[0];
    public static final int[] fiveItemIds = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969907
    };
    public static final int[] emptyIdsX = new int[0];
    public static final int[] emptyIdsY = new int[0];
    public static final int[] emptyIdsZ = new int[0];
    public static final int[] fiveItemIdsA = {
            16842752,
            16842970,
            2130969870,
            2130969873,
            2130970181
    };
    public static final int[] threeItemIdsB = {
            16842964,
            2130968931,
            2130968932
    };
    /**
     * 16842960 is also in sixItemIdsQ, as a separate value in a separate array.
     */
    public static final int[] threeItemIdsC = {
            16842960,
            16842994,
            16842995
    };
}
