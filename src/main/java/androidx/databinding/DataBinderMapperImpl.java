package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name; it hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Every lookup falls through to the app module's mapper, the only one added.
    addMapper(new pacs.app.galmenix.com.DataBinderMapperImpl());
  }
}
