/*
 * Maps each key to a file of that name in dir and wraps every outcome in Result2: a success with
 * the value, or a failure carrying an AdError with the operation's ErrorCode, the key and the
 * exception.
 */
package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import ad.core.AdError;
import ad.core.ErrorCode;
import util.Result2;

/** The ad cache's files: one file a key, in one directory. I/O faults come back as failures. */
public final class FileStore {
    public final File dir;

    public FileStore(File dir) {
        this.dir = dir;
    }

    public final File getFile(String key) {
        return new File(dir, key);
    }

    public final Result2<Boolean> exists(String key) {
        try {
            return Result2.success(getFile(key).exists());
        } catch (SecurityException e) {
            return Result2.failure(new AdError(ErrorCode.FIVE_DIRECTORY_EXISTS_FAILED, key, e, null));
        }
    }

    /**
     * A missing file has length 0, so size cannot tell it from an empty one.
     */
    public final Result2<Integer> size(String key) {
        try {
            return Result2.success((int) getFile(key).length());
        } catch (SecurityException e) {
            return Result2.failure(new AdError(ErrorCode.FIVE_DIRECTORY_EXISTS_FAILED, key, e, null));
        }
    }

    /**
     * Reads the whole file into memory; a missing file throws NoSuchFileException, an IOException,
     * and so comes back as a read failure.
     */
    public final Result2<ByteResponse> read(String key) {
        try {
            byte[] data = Files.readAllBytes(getFile(key).toPath());
            return Result2.success(new ByteResponse(data, data.length));
        } catch (IOException | SecurityException e) {
            return Result2.failure(new AdError(ErrorCode.FIVE_DIRECTORY_READ_FAILED, key, e, null));
        }
    }

    public final Result2<Boolean> write(String key, byte[] data) {
        try {
            // The result of mkdirs is not checked; if the directory is still missing, opening the
            // stream throws and the write fails.
            dir.mkdirs();
            // Any existing file is truncated, and try-with-resources closes the stream even when
            // the write throws.
            try (FileOutputStream out = new FileOutputStream(getFile(key))) {
                out.write(data);
            }
            return Result2.success(true);
        } catch (IOException | SecurityException e) {
            return Result2.failure(new AdError(ErrorCode.FIVE_DIRECTORY_WRITE_FAILED, key, e, null));
        }
    }

    public final Result2<Boolean> delete(String key) {
        try {
            File file = getFile(key);
            // A file already gone counts as deleted; false means delete() itself failed.
            return Result2.success(!file.exists() || file.delete());
        } catch (SecurityException e) {
            return Result2.failure(new AdError(ErrorCode.FIVE_DIRECTORY_DELETE_FAILED, key, e, null));
        }
    }
}
