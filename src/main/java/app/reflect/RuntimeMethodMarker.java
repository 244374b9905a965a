/*
 * Member-less marker for methods only, kept at runtime so reflection can see it.
 */
package app.reflect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( value = RetentionPolicy.RUNTIME )
@Target( value = { ElementType.METHOD } )
@Documented
public @interface RuntimeMethodMarker
{

}
