package ad.template;

import java.util.List;

/** The layout of a custom-layout ad: its size, its items and its touch areas. */
public final class AdTemplate {
    public final int width;
    public final int height;
    public final List<ItemPlacement> placements;
    public final List<AdEvent> elements;

    public AdTemplate(int width, int height, List<ItemPlacement> placements, List<AdEvent> elements) {
        this.width = width;
        this.height = height;
        this.placements = placements;
        this.elements = elements;
    }
}
