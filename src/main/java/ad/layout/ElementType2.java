/*
 * Element kinds text and image, coded 1 and 2, with no decoder.
 */
package ad.layout;

public enum ElementType2 {

    TEXT(1),
    IMAGE(2);

    public final int value;

    private ElementType2(int value) {
        this.value = value;
    }


}
