/*
 * Glide encoder for Resource values that chooses its EncodeStrategy from the given Options.
 */
package app.transform2;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {//编码器接口
    EncodeStrategy getEncodeStrategy(Options options);
}
