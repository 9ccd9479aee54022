/*
 * Registers this module's mapper with the merged mapper when it is constructed, so lookups made
 * through the merged mapper can consult it.
 */
package androidx.databinding;

/**
 * The app's merged mapper, in the place where the data binding compiler puts it: DataBindingUtil
 * asks it, and it holds this module's mapper (and, through collectDependencies, the libraries').
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.android.xbhFit.DataBinderMapperImpl());
    }
}
