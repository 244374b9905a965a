package app.transcode;

import java.util.ArrayList;

/**
 * Contains all registered {@link ResourceTranscoder}s to transform one type of resource into
 * another.
 */
public final class TranscoderRegistry {
  public final ArrayList<Entry<?, ?>> transcoders = new ArrayList<>();

  /**
   * Lists the target classes reachable from resourceClass that are assignable to transcodeClass.
   * They come in registration order, without duplicates.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Z, R> ArrayList<Class<R>> getTranscodeClasses(
      Class<Z> resourceClass, Class<R> transcodeClass) {
    ArrayList<Class<R>> result = new ArrayList<>();

    // If the transcode class is assignable from the resource class, no transcoder needs to be
    // looked up.
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      result.add(transcodeClass);
      return result;
    }

    // An entry matches when it accepts a supertype of the resource class and produces a subtype of
    // the requested class. For example, a Bitmap to BitmapDrawable entry matches a request for
    // Drawable.
    for (Entry<?, ?> entry : transcoders) {
      if (entry.fromClass.isAssignableFrom(resourceClass)
          && transcodeClass.isAssignableFrom(entry.toClass)
          && !result.contains(entry.toClass)) {
        result.add((Class<R>) entry.toClass);
      }
    }
    return result;
  }

  /**
   * Pairs a transcoder with the classes it converts from and to.
   */
  public static final class Entry<Z, R> {
    public final Class<Z> fromClass;
    public final Class<R> toClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public Entry(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }
  }
}
