package storage;

/** Bytes read from a stored entry; only the first length bytes of data are the entry. */
public final class ByteResponse {
    public final byte[] data;
    public final int length;

    public ByteResponse(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
