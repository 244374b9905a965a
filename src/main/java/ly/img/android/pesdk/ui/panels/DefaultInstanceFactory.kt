package ly.img.android.pesdk.ui.panels

import ly.img.android.opengl.programs.GlProgramShapeDraw

/**
 * Creates a new [GlProgramShapeDraw] each time it is invoked.
 */
public class DefaultInstanceFactory : () -> GlProgramShapeDraw {

  /**
   * Each call builds a separate program; callers that want sharing must keep the instance
   * themselves.
   */
  override operator fun invoke(): GlProgramShapeDraw = GlProgramShapeDraw()

  public companion object {

    /**
     * Shared instance of this factory.
     */
    val instance = DefaultInstanceFactory()
  }
}
