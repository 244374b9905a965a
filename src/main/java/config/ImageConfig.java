package config;

import java.util.ArrayList;

/**
 * The ad media config that the ad check hands back: the slots it serves, and whether the app is
 * told once the config is ready.
 */
public final class ImageConfig {
    public final ArrayList<Object> slots;
    public final boolean notifyReady;

    public ImageConfig(ArrayList<Object> slots, boolean notifyReady) {
        this.slots = slots;
        this.notifyReady = notifyReady;
    }
}
