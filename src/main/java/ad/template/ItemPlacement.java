package ad.template;

/**
 * Where one item of an ad template sits, in template pixels; items are drawn in ascending
 * zOrder.
 */
public final class ItemPlacement {
    public int left;
    public int top;
    public int zOrder;
    public int width;
    public int height;
}
