/*
 * Chains Transformations into one. transform feeds each step's output into the next, and
 * updateDigest lets every step write into the same digest in list order. Equality and hash follow
 * the list, so the order of steps affects both the cache key and equals.
 */
package app.transform2;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List<Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T> ...transformations) {
        // An empty chain is rejected, so transform always applies at least one step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {//散列
        for (Transformation<T> transformation : transformations) {
            transformation.updateDigest(messageDigest);
        }
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;
        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);//对资源进行处理
            // An intermediate result is recycled once the next step has replaced it. Example: with
            // input R, steps give A then B; step two recycles A. R itself is never recycled, and
            // neither is the returned result.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) previous.recycle();//回收
            previous = transformed;
        }
        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
