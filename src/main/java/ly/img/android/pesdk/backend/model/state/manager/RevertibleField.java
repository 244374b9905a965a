package ly.img.android.pesdk.backend.model.state.manager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ly.img.android.pesdk.backend.model.constant.RevertStrategy;

/**
 * Marks a field of settings that the history saves and puts back, with the way it is copied.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RevertibleField {
    RevertStrategy strategy();
}
