/*
 * Product kinds, each keyed by the lowercase name license files list.
 */
package ly.img.android;

public enum Product {
    PESDK("pesdk"),
    VESDK("vesdk");

    String key;

    Product(final String key) {
        this.key = key;
    }
}
