package gl.thread;

/**
 * The context factory slot of an EglContextHolder; GLThread builds and destroys the EGL context
 * itself, so it calls nothing on it.
 */
public final class EglContextFactory {
}
