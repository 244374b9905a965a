package ad.controller;

/** An ad object as the app's listeners receive it: the loader that raised the event. */
public interface AdHandle {
}
