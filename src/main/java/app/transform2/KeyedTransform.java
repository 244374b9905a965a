/*
 * Objects that write identifying bytes into a MessageDigest and compare by value; CHARSET fixes
 * UTF-8 for key bytes.
 */
package app.transform2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 能把自身的标识字节写入摘要的对象，按值比较。
 */
public interface KeyedTransform {
    Charset CHARSET = Charset.forName("UTF-8");
    void updateDigest(MessageDigest messageDigest);
    @Override
    boolean equals(Object o);
    @Override
    int hashCode();
}
