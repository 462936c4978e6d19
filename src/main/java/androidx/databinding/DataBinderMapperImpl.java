package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it serves the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Only the app's generated mapper is merged in.
   */
  DataBinderMapperImpl() {
    addMapper(new app.binding.generated.DataBinderMapperImpl());
  }
}
