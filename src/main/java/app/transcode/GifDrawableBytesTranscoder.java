/*
 * Turns a GIF drawable resource into bytes by copying the drawable's backing ByteBuffer into an
 * array and wrapping it in a BytesResource.
 */
package app.transcode;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.transform2.Options;
import com.bumptech.glide.util.ByteBufferUtil;

public final class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

  public GifDrawableBytesTranscoder() {}

  @Override
  public Resource<byte[]> transcode(
      Resource<GifDrawable> toTranscode, Options options) {
    GifDrawable gifData = toTranscode.get();
    // The source resource is not recycled here, unlike in BitmapBytesTranscoder.
    ByteBuffer byteBuffer = gifData.getBuffer();
    byte[] bytes = ByteBufferUtil.toBytes(byteBuffer);
    return new BytesResource(bytes);
  }
}
