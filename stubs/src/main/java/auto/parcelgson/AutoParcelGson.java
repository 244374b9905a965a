// Stand-in for the AutoParcel-Gson library's model annotation (the library is not served on Maven
// Central): marks an abstract model whose value class is AutoParcelGson_<Name> in its package.
package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {
}
