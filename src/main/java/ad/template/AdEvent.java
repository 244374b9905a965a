package ad.template;

/** One touch area of an ad template, in template pixels, and the page it opens. */
public final class AdEvent {
    public int left;
    public int top;
    public int zOrder;
    public int width;
    public int height;
    public String url;
}
