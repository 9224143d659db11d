/*
 * Declares the Retrofit endpoints for the app's content, practice, search, user-record and
 * statistics calls, plus the feedback page address. Each method is a POST to a path relative to
 * the API host. It takes a single Params object as the request body and returns an RxJava
 * Observable that emits the decoded reply once Retrofit has built an implementation of the
 * interface. Most replies decode into a BaseEntity wrapper, often around a BaseList, but
 * getServiceInfo decodes straight into ServicesInfo and getCourseDetails into TimeEntity. The only
 * state is the two string constants built from the host.
 */
package app.config;

import com.velrevex.common.bean.Advertising;
import com.velrevex.common.bean.AppUpdate;
import com.velrevex.common.bean.ChainTag;
import com.velrevex.common.bean.CollectionStatus;
import com.velrevex.common.bean.Course;
import com.velrevex.common.bean.CourseCollection;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.CoursePackage;
import com.velrevex.common.bean.GradeTag;
import com.velrevex.common.bean.HotCourse;
import com.velrevex.common.bean.Offset;
import com.velrevex.common.bean.OrderRecord;
import com.velrevex.common.bean.PracticeInfo;
import com.velrevex.common.bean.PracticeRecord;
import com.velrevex.common.bean.PracticeStatistics;
import com.velrevex.common.bean.PurchasedCourse;
import com.velrevex.common.bean.Radio;
import com.velrevex.common.bean.RecordDetail;
import com.velrevex.common.bean.ResourceDetail;
import com.velrevex.common.bean.SearchCourse;
import com.velrevex.common.bean.SearchSubject;
import com.velrevex.common.bean.ServicesInfo;
import com.velrevex.common.bean.Subject;
import com.velrevex.common.bean.SubjectDetail;
import com.velrevex.common.bean.TextBookCollection;
import com.velrevex.common.bean.qeustion.Question;
import com.velrevex.common.bean.qeustion.QuestionContent;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.BaseList;
import com.velrevex.common.network.base.TimeEntity;
import com.velrevex.common.network.params.Params;

import app.channel.AppConfig;
import app.model.CourseSearchItem;
import app.model.PageItem;
import app.model.PagedResult;
import app.model.StringListHolder;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * No method has parameters beyond the body, so the record, page or filter a call targets depends
 * entirely on the keys put into Params. searchCourses and searchCoursePage post to the same search
 * path but decode the reply into different shapes: a BaseList of SearchCourse versus a PagedResult
 * of CourseSearchItem. Callers must therefore pick the method that matches the reply layout they
 * expect. Methods declared with a raw BaseEntity give the subscriber no typed payload, only the
 * wrapper itself.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so AppConfig's API host is read exactly
     * once, when ApiService is first initialized. A host changed after that point is not seen by
     * baseUrl or FEEDBACK_URL. FEEDBACK_URL appends its path with no separator, so the host value
     * must already end with a slash. For a host ending in "/", the result is that host followed
     * directly by h5/feedback.html.
     */
    String baseUrl = AppConfig.getInstance().getApiHost();

    /**
     * 意见反馈页面地址
     */
    String FEEDBACK_URL = baseUrl + "h5/feedback.html";

    /**
     * 提交问题反馈内容
     */
    @POST("api/feedback/index")
    Observable<BaseEntity<Object>> submitFeedback(@Body Params params);

    /**
     * 获取服务信息接口
     */

    @POST("api/product/get_service_info")
    Observable<ServicesInfo> getServiceInfo(@Body Params params);

    /**
     * 获取年级/学科 信息
     */

    @POST("api/homework.api/nianji_xueke")
    Observable<BaseEntity<BaseList<GradeTag>>> getGradeSubjects(@Body Params params);

    /**
     * 获取错题的年级/学科 信息
     */

    @POST("api/homework.api/wrong_nianji_xueke")
    Observable<BaseEntity<BaseList<GradeTag>>> getWrongGradeSubjects(@Body Params params);


    /**
     * 获取课程目录
     */

    @POST("api/resource.course/get_jp_course")
    Observable<BaseEntity<BaseList<Subject>>> getJpCourses(@Body Params params);


    /**
     * 随机答题
     */

    @POST("api/question.api/get_random_question")
    Observable<BaseEntity<List<QuestionContent>>> getRandomQuestions(@Body Params params);


    /**
     * 提交答案
     */

    @POST("api/homework.api/submit")
    Observable<BaseEntity<PracticeInfo>> submitPractice(@Body Params params);

    /**
     * 练习记录列表
     */

    @POST("api/homework.api/practice_statistics")
    Observable<BaseEntity<BaseList<PracticeStatistics>>> getPracticeStatistics(@Body Params params);

    /**
     * 练习记录详情
     */

    @POST("api/homework.api/practice_report")
    Observable<BaseEntity<BaseList<PracticeRecord>>> getPracticeReport(@Body Params params);


    /**
     * 练习记录的试题
     */

    @POST("api/homework.api/practice_info")
    Observable<BaseEntity<RecordDetail>> getPracticeInfo(@Body Params params);

    /**
     * 错题本
     */

    @POST("api/homework.api/wrong_list")
    Observable<BaseEntity<BaseList<Question>>> getWrongList(@Body Params params);

    /**
     * 错题本提交
     */

    @POST("api/homework.api/wrong_submit")
    Observable<BaseEntity<PracticeInfo>> submitWrongAnswer(@Body Params params);

    /**
     * 错题本 -删除错题
     */

    @POST("api/homework.api/del_wrong")
    Observable<BaseEntity<Object>> deleteWrong(@Body Params params);

    /**
     * 练习册
     */
    @POST("api/homework.api/course_homework_collection_list")
    Observable<BaseEntity<BaseList<TextBookCollection>>> getCourseHomeworkCollections(@Body Params params);

    /**
     * 练习册 -收藏
     */
    @POST("api/homework.api/add_course_homework_collection")
    Observable<BaseEntity<Object>> addCourseHomeworkCollection(@Body Params params);

    /**
     * 练习册 -取消收藏
     */
    @POST("api/homework.api/delete_course_homework_collection")
    Observable<BaseEntity<Object>> deleteCourseHomeworkCollection(@Body Params params);

    /**
     * 点评记录
     */
    @POST("api/homework.api/add_correction")
    Observable<BaseEntity<Object>> addCorrection(@Body Params params);


    /**
     * 课程搜索接口
     */
    @POST("api/resource.course/search")
    Observable<BaseEntity<BaseList<SearchCourse>>> searchCourses(@Body Params params);


    /**
     * 课程分页搜索
     */
    @POST("api/resource.course/search")
    Observable<BaseEntity<PagedResult<CourseSearchItem>>> searchCoursePage(@Body Params params);


    /**
     * xj课程搜索
     */
    @POST("api/resource.course/xj_search")
    Observable<BaseEntity<BaseList<SearchCourse>>> xjSearch(@Body Params params);


    /**
     * 计点课程搜索
     */
    @POST("api/resource.course/jd_search")
    Observable<BaseEntity<BaseList<SearchCourse>>> jdSearch(@Body Params params);


    /**
     * 小度录播课
     */

    @POST("api/resource.course/xiaodu_course_list")
    Observable<BaseEntity<BaseList<SearchCourse>>> getXiaoduCourses(@Body Params params);

    /**
     * 专题目录
     */
    @POST("api/resource.subject/subject_search")
    Observable<BaseEntity<BaseList<SearchSubject>>> searchSubjects(@Body Params params);

    /**
     * xbw课程搜索
     */

    @POST("api/resource.course/xbw_search")
    Observable<BaseEntity<BaseList<SearchCourse>>> xbwSearch(@Body Params params);

    /**
     * 计点直播
     */
    @POST("api/resource.course/get_jd_course_list")
    Observable<BaseEntity<BaseList<Course>>> getJdCourseList(@Body Params params);


    /**
     * 计点热门课程
     */
    @POST("api/resource.course/get_jd_hot_course")
    Observable<BaseEntity<BaseList<HotCourse>>> getJdHotCourse(@Body Params params);


    /**
     * 计点指定课程课程详情
     */
    @POST("api/resource.course/get_course_details")
    Observable<TimeEntity<CourseDetail>> getCourseDetails(@Body Params params);

    /**
     * 课程包详情
     */
    @POST("api/resource.course/get_course_package_details")
    Observable<BaseEntity<CoursePackage>> getCoursePackageDetails(@Body Params params);


    /**
     * Decodes the trending reply into a StringListHolder inside BaseEntity, rather than the
     * BaseList wrapper that most list endpoints here use. Callers read the holder's own contents
     * instead of a BaseList. Like the other product calls, it posts under the api/product path.
     */
    @POST("api/product/get_trending")
    Observable<BaseEntity<StringListHolder>> getTrending(@Body Params params);


    /**
     * getYearTags and getNewTags both decode into a BaseList of ChainTag, so code that consumes
     * ChainTag lists can take either result. They differ only in the server path they post to and
     * in whatever filter keys the Params body carries.
     */
    @POST("api/resource.tag/get_tag_nianfen")
    Observable<BaseEntity<BaseList<ChainTag>>> getYearTags(@Body Params params);

    /**
     * Posts to the new_get_tag path. The reply shape is the same as getYearTags, so switching a
     * caller between the two needs no change to its result handling.
     */
    @POST("api/resource.tag/new_get_tag")
    Observable<BaseEntity<BaseList<ChainTag>>> getNewTags(@Body Params params);

    /**
     * 资源名称搜索
     */
    @POST("api/resource.resources/search")
    Observable<BaseEntity<PagedResult<PageItem>>> searchResources(@Body Params params);

    /**
     * APP版本检测接口
     */
    @POST("api/product/get_app_version")
    Observable<BaseEntity<AppUpdate>> getAppVersion(@Body Params params);

    /****************************************      app下载统计      ****************************************/
    /**
     * APP下载统计
     */
    @POST("api/user/add_app_download")
    Observable<BaseEntity> addAppDownload(@Body Params params);

    /**
     * 搜索按钮接口
     */
    @POST("api/resource.search/search_info")
    Observable<BaseEntity<Offset>> searchInfo(@Body Params params);


    //我的课程接口
    @POST("api/user/get_my_course_list")
    Observable<BaseEntity<BaseList<PurchasedCourse>>> getMyCourseList(@Body Params params);


    //我的订单接口
    @POST("api/user/get_my_order_list")
    Observable<BaseEntity<BaseList<OrderRecord>>> getMyOrders(@Body Params params);


    //获取专题详情
    @POST("api/resource.subject/get_subject_detail")
    Observable<BaseEntity<SubjectDetail>> getSubjectDetail(@Body Params params);

    //跟新用户资料
    @POST("api/user/update_user_info")
    Observable<BaseEntity<Object>> updateUserInfo(@Body Params params);

    //我的收藏课程接口
    @POST("api/user/get_my_collection_list")
    Observable<BaseEntity<BaseList<CourseCollection>>> getMyCollectionList(@Body Params params);


    //收藏课程
    @POST("api/user/save_course_collection")
    Observable<BaseEntity<CollectionStatus>> saveCourseCollection(@Body Params params);

    //清空收藏课程接口
    @POST("api/user/clean_collection")
    Observable<BaseEntity> cleanCollection(@Body Params params);

    //删除记录
    @POST("api/user/del_record")
    Observable<BaseEntity> deleteRecord(@Body Params params);


    //添加看课记录
    @POST("api/user/add_course_record")
    Observable<BaseEntity> addCourseRecord(@Body Params params);

    //添加资料查看记录
    @POST("api/user/add_resources_record")
    Observable<BaseEntity> addResourcesRecord(@Body Params params);

    //获取开屏广告
    @POST("api/product/get_loading_list")
    Observable<BaseEntity<BaseList<Advertising>>> getLoadingList(@Body Params params);

    //获取格式化资源详情
    @POST("api/resource.resources_jd/get_format_resource_details")
    Observable<BaseEntity<Radio>> getFormatResourceDetails(@Body Params params);


    //获取资源包详情
    @POST("api/resource.resources_jd/get_package_resource_details")
    Observable<BaseEntity<ResourceDetail>> getPackageResourceDetails(@Body Params params);

    //添加视频类型资料播放次数
    @POST("api/user/add_video_play_times")
    Observable<BaseEntity> addVideoPlayTimes(@Body Params params);

    //添加播放时长统计
    @POST("api/user/add_playback_length")
    Observable<BaseEntity> addPlaybackLength(@Body Params params);

}
