/*
 * The app-level mapper that DataBindingUtil creates by this name: it merges the mappers of the
 * packages in the build. Each one brings the mappers its collectDependencies names (base adapters,
 * common, home), so only the top ones are added here.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velrevex.geling_education.DataBinderMapperImpl());
    addMapper(new com.dalleria.mod_main.DataBinderMapperImpl());
    addMapper(new com.velrevex.mod.user.DataBinderMapperImpl());
    addMapper(new com.velrevex.mod.zxx.DataBinderMapperImpl());
    addMapper(new com.velrevex.mod_practice.DataBinderMapperImpl());
    addMapper(new com.velrevex.mod.course.DataBinderMapperImpl());
    addMapper(new com.velrevex.mod.pay.DataBinderMapperImpl());
    addMapper(new com.velrevex.mod.radio.DataBinderMapperImpl());
    addMapper(new com.velrevex.mod_clickread.DataBinderMapperImpl());
    addMapper(new com.velrevex.mod.teacher.DataBinderMapperImpl());
  }
}
