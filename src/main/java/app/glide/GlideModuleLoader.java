/*
 * Creates a GlideModule from a class name by reflection through its declared no-argument
 * constructor. Every lookup or construction failure becomes an unchecked exception, and an object
 * of the wrong type is rejected.
 */
package app.glide;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static GlideModule instantiate(String className) {
        Class<?> moduleClass;
        try {
            moduleClass = Class.forName(className);
        }
        catch (ClassNotFoundException classNotFoundException) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", classNotFoundException);
        }
        try {
            Object object = moduleClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            if (object instanceof GlideModule) {
                return (GlideModule)object;
            }
            // Thrown inside the try but not caught by the catches below, which cover only
            // reflective exception types; the message includes the object's toString.
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + object);
        }
        catch (InstantiationException instantiationException) {
            // throwInstantiationError always throws, so this return null is never reached; Java
            // still needs a return after a call it treats as one that can come back.
            GlideModuleLoader.throwInstantiationError(moduleClass, (ReflectiveOperationException)instantiationException);
            return null;
        }
        catch (IllegalAccessException illegalAccessException) {
            GlideModuleLoader.throwInstantiationError(moduleClass, (ReflectiveOperationException)illegalAccessException);
            return null;
        }
        catch (NoSuchMethodException noSuchMethodException) {
            GlideModuleLoader.throwInstantiationError(moduleClass, (ReflectiveOperationException)noSuchMethodException);
            return null;
        }
        catch (InvocationTargetException invocationTargetException) {
            GlideModuleLoader.throwInstantiationError(moduleClass, (ReflectiveOperationException)invocationTargetException);
            return null;
        }
    }

    /**
     * Always throws a RuntimeException that names the class and carries the reflective exception
     * as its cause; it never returns normally.
     */
    public static void throwInstantiationError(Class moduleClass, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, (Throwable)reflectiveOperationException);
    }
}
