package ad.controller;

/** The kind of an ad error, as the listeners receive it. */
public enum ErrorType {
    NETWORK_ERROR,
    NO_AD,
    BAD_APP_ID,
    BAD_SLOT_ID,
    SUPPRESSED,
    PLAYER_ERROR,
    STORAGE_ERROR,
    INVALID_STATE,
    INTERNAL_ERROR
}
