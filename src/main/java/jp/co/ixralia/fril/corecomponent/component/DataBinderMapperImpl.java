/*
 * Maps layout ids and view tags to data bindings for a single layout. getDataBinder looks the id
 * up in INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds a
 * ListContainerBindingImpl. getLayoutId goes the other way, turning the tag string back into the
 * layout id through InnerLayoutIdLookup. An unknown id gives null, an unknown tag gives 0, and
 * collectDependencies adds the base-adapters mapper.
 */
package jp.co.ixralia.fril.corecomponent.component;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ListContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.ixralia.fril.R;

/**
 * The corecomponent module's data-binding mapper, as the data-binding compiler generates it for a
 * library module: it owns the module's one bound layout, fragment_list (ListContainerBinding), and
 * leaves every other layout id to the app's mapper, which lists this one among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The value is nonzero because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout id is not one of this mapper's.
     */
    private static final int LAYOUT_FRAGMENTLIST = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_FRAGMENTLIST) {
                // The tag must name fragment_list with the suffix 0. Any other tag on this layout
                // throws instead of returning null, so a mismatched view fails at once.
                if ("layout/fragment_list_0".equals(tag)) {
                    return new ListContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For fragment_list this overload only checks that the first view has a tag, then returns
        // null, so it never builds a binding from several root views.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 has a name, "_all". Every other id maps to null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
        static {
            sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
        }
    }
}
