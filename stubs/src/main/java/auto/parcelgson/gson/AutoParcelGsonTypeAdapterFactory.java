// Stand-in for the AutoParcel-Gson library's Gson factory (the library is not served on Maven
// Central): a model marked @AutoParcelGson is read and written through its AutoParcelGson_ class.
package auto.parcelgson.gson;

import auto.parcelgson.AutoParcelGson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class AutoParcelGsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (!raw.isAnnotationPresent(AutoParcelGson.class)) {
            return null;
        }
        String packageName = raw.getPackage() == null ? "" : raw.getPackage().getName();
        String name = raw.getName().substring(packageName.isEmpty() ? 0 : packageName.length() + 1);
        String prefix = packageName.isEmpty() ? "" : packageName + ".";
        try {
            Class<?> impl = Class.forName(prefix + "AutoParcelGson_" + name.replace('$', '_'), true, raw.getClassLoader());
            return (TypeAdapter<T>) gson.getAdapter(impl);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
