package app.transcode;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.bytes.BytesResource;
import app.engine.Resource;
import app.gif.GifDrawable;
import app.transform2.Options;
import app.util.ByteBufferUtil;

/**
 * Takes the encoded GIF bytes held by the drawable's decoder rather than re-encoding frames.
 */
public final class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

  public GifDrawableBytesTranscoder() {}

  @Override
  public Resource<byte[]> transcode(
      Resource<GifDrawable> toTranscode, Options options) {
    GifDrawable gifData = toTranscode.get();
    ByteBuffer byteBuffer = gifData.state.frameLoader.decoder.data.asReadOnlyBuffer();

    ByteBufferUtil.SafeArray safeArray;
    if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
      safeArray =
          new ByteBufferUtil.SafeArray(
              byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
    } else {
      safeArray = null;
    }

    // Uses the backing array directly when it covers the whole buffer, otherwise copies it.
    byte[] bytes;
    // The backing array is handed out only when it starts at offset 0 and the data fills its whole
    // length.
    if (safeArray != null
        && safeArray.offset == 0
        && safeArray.limit == safeArray.data.length) {
      bytes = byteBuffer.array();
    } else {
      ByteBuffer toCopy = byteBuffer.asReadOnlyBuffer();
      // Sized to the limit. The copy reads from position 0, whatever the source buffer's position
      // was.
      bytes = new byte[toCopy.limit()];
      ((Buffer) toCopy).position(0);
      toCopy.get(bytes);
    }
    return new BytesResource(bytes);
  }
}
