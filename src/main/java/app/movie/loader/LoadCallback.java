package app.movie.loader;

/** Progress of a stored entry's read (see storage.LoadTask). */
public interface LoadCallback {
}
