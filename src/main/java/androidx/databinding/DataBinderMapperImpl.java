/*
 * Merges the app package's mapper in once, at construction, so layout lookups reach its bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (the build normally generates it): the app's own mapper, which
 * brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ar.gob.galretix.DataBinderMapperImpl());
    }
}
