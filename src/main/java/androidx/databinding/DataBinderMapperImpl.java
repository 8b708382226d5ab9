package androidx.databinding;

/**
 * Found by DataBindingUtil by name: it merges the app's mapper (and the libraries' it names).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calberel.DataBinderMapperImpl());
    }
}
