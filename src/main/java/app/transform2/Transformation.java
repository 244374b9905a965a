/*
 * Transforms a Resource toward a requested output size, and writes its identity into digests
 * through KeyedTransform.
 */
package app.transform2;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * 对资源进行变换，并能把自身标识写入摘要。
 * @param <T> 资源类型
 */
public interface Transformation<T> extends KeyedTransform {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
