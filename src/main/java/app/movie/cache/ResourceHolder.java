/*
 * Wraps one manager entry, which addRequest passes to listeners through onProgress.
 */
package app.movie.cache;

public final class ResourceHolder {

    public final ItemRowUpdate request;

    public ResourceHolder(ItemRowUpdate request) {
        this.request = request;
    }

}
