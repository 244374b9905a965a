package app.transform2;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * 按给定选项把数据源解码为资源。
 * @param <T> 数据源类型
 * @param <Z> 解码结果类型
 */
public interface ResourceDecoder<T, Z> {
    /**
     * This is checked before decode and may itself throw while reading the source.
     */
    boolean canDecode(T source, Options options) throws IOException;
    Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
