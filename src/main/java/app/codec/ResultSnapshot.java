/*
 * Captures a SnapshotSource's settings and metadata references at construction; later
 * reassignments in the source are not seen.
 */
package app.codec;

public final class ResultSnapshot {
    public final SnapshotSettings settings;
    public final HeaderInfo metadata;

    public ResultSnapshot(SnapshotSource source) {
        this.settings = source.settings;
        this.metadata = source.metadata;
    }
}
