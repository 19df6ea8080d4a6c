/*
 * Forwards every binding lookup to the app-package mapper, which the package-private constructor
 * adds once.
 */
package androidx.databinding;

/**
 * Loaded by name by DataBindingUtil; hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velvador.xg.DataBinderMapperImpl());
    }
}
