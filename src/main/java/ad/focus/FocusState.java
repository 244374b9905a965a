package ad.focus;

/** Whether an ad view takes focus: set on or off, forced off, or left to the next setting. */
public enum FocusState {
    UNSPECIFIED,
    ENABLED,
    DISABLED,
    FORCE_DISABLED
}
