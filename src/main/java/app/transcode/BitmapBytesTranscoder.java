/*
 * Compresses a bitmap resource into a byte array with a fixed format and quality. It then recycles
 * the source resource and wraps the bytes in a BytesResource.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import app.transform2.Options;

/** An {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays using {@code #compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}. */
public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

  public final Bitmap.CompressFormat format;

  public final int quality;


  /**
   * This constructor always sets JPEG at quality 100, and the class offers no other way to set
   * them.
   */
  public BitmapBytesTranscoder() {
    this.format = Bitmap.CompressFormat.JPEG;
    this.quality = 100;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = toTranscode.get();
    bitmap.compress(format, quality, os);
    // Recycling is done only after compress, once the bytes are already in the stream, and the
    // returned resource holds only those bytes.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}
