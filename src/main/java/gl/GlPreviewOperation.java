package gl;

/**
 * Base class of the editor's GL preview operations (GlFilterOperation, GlScreenOperation), which
 * take every member from it.
 */
public class GlPreviewOperation {
}
