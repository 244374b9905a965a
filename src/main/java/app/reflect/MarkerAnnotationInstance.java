/*
 * Singleton Annotation object for RuntimeMethodMarker. Its toString yields
 * "@app.reflect.RuntimeMethodMarker()".
 */
package app.reflect;

import java.lang.annotation.Annotation;

public final class MarkerAnnotationInstance implements RuntimeMethodMarker
{
  public static final MarkerAnnotationInstance INSTANCE = new MarkerAnnotationInstance();

  @Override
  public final Class<? extends Annotation> annotationType()
  {
    return RuntimeMethodMarker.class;
  }

  /**
   * The annotation has no members, so any RuntimeMethodMarker counts as equal, and the hash, being
   * a sum over members, is 0.
   */
  @Override
  public final boolean equals(final Object o)
  {
    return o instanceof RuntimeMethodMarker;
  }

  @Override
  public final int hashCode()
  {
    return 0;
  }

  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("@").append(RuntimeMethodMarker.class.getName()).append("()");
    return sb.toString();
  }
}
