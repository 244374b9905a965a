package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands layout ids to the app's own mapper,
 * jp.co.ixralia.fril.DataBinderMapperImpl, which is loaded by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("jp.co.ixralia.fril");
    }
}
