package app.imagepicker;

/**
 * Empty marker type; the Hilt base fragments cast their component to it on first attach.
 */
public interface InjectorMarker {
}
