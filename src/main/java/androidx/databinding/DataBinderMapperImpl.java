package androidx.databinding;

/**
 * The data binding compiler's top-level mapper for this app: it hands every layout on to the
 * app's own mapper and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The only mapper added here, so every layout lookup made through this class goes to it.
        addMapper(new film.camera.vintage.rni.DataBinderMapperImpl());
    }
}
