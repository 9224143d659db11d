/*
 * Turns screen requests into path-based navigation requests, picking a route from ChannelConfig
 * state (isDebug, channel id, product code, login or VIP status) and packing arguments into a
 * string-keyed HashMap. Almost every open method ends in navigate, which copies each non-null
 * value onto a request built from the path, choosing the call by the value's runtime type.
 * withActivity stores an activity and request code that only the next navigate call uses before
 * clearing them, so it must be chained directly before the open call it is meant for. Several
 * entry points send the user to a login, QR-code payment or activation route instead of the
 * requested screen when the current state calls for it.
 */
package app.route;

import android.app.Activity;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.velrevex.common.bean.AppUpdate;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.CoursePay;
import com.velrevex.common.bean.PracticeInfo;
import com.velrevex.common.bean.Teacher;
import com.velrevex.common.bean.TeacherSimple;
import com.velrevex.common.bean.third.AliBookSimple;
import com.velrevex.common.viewmodel.AppViewModel;

import app.channel.ChannelConfig;
import app.util.AppManager;
import app.util.DialogFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state besides the optional activity and request code, so one instance can serve many
 * calls as long as withActivity is set right before each call that needs it.
 */
public class Router {

    /**
     * Request code for the next navigation started for a result; navigate resets it to 0 after
     * every call.
     */
    public int requestCode;
    /**
     * When non-null, navigate starts the route from this activity with requestCode instead of the
     * plain call, and then sets it back to null.
     */
    public Activity activity;

    /**
     * Returns a new instance each time, so an activity stored with withActivity on one Router is
     * never picked up by another.
     */
    public static Router create() {
        return new Router();
    }

    public void openDownloadDetail(String schemeUrl, String fileUrl) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("scheme_url", schemeUrl);
        param.put("file_url", fileUrl);

        navigate("/mod_download/detail", param);
    }

    public void openWebMultifunction(String url, String referer, String title) {
        HashMap<String, Object> param = new HashMap<>(3);
        param.put("url", url);
        param.put("referer", referer);
        param.put("title", title);

        navigate("/mod_base/web_multifunction", param);
    }

    public void openFeedback() {
        openPage("/mod_user/feedback");
    }

    public void openWrongList() {
        // Route depends only on ChannelConfig.isDebug: true gives the _tv list, false the web
        // list.
        String path = ChannelConfig.isDebug()
                ? "/mod_practice/wrong_list_tv"
                : "/mod_practice/web_practice_wrong_list";
        openPage(path);
    }

    public void openHome() {
        openPage("/mod_home/main");
    }

    public void openWrongDetail(String id) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("id", id);

        navigate("/mod_practice/wrong_detail", param);
    }

    /**
     * The index is autoboxed to Integer, so navigate takes its Integer branch for it.
     */
    public void openHomeTab(int index) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("index", index);

        navigate("/mod_home/main", param);
    }


    public void openPlayerSimple(String courseId) {
        openPlayerByCourse(courseId);
    }


    public void openLoading() {
        openPage("/mod_home/loading");
    }

    /** After the launch ad: on to the loading screen, which opens home. */
    public void navigateNext() {
        openLoading();
    }

    public void openRemarkDetail(String remarkUrl) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("remark", remarkUrl);

        navigate("/mod_zxx/remark_detail", param);
    }

    // Picks the login route that fits the current channel and device type
    public void openDefaultChannel() {
        // Assigned on every branch below, so openChannel always receives a value.
        Channel channel;
        // Example for the debug branch: with the custom common flag set, no
        // CUSTOM_LOGIN_WITH_WECHAT user and channel id 195, this picks Channel.CUSTOM; with the
        // same flags and any other id it picks HD.
        if (ChannelConfig.isDebug()) {
            if (ChannelConfig.isCustomCommonFlag()) {
                if (!ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_LOGIN_WITH_WECHAT)) {
                    channel = "195".equals(ChannelConfig.getChannelId2()) ? Channel.CUSTOM : Channel.HD;
                } else {
                    channel = Channel.TV;
                }
            } else {
                channel = "13".equals(ChannelConfig.getChannelId2()) ? Channel.HUAWEI : Channel.TV_MULTI;
            }
        } else {
            // A switch on a String throws NullPointerException when the value is null, so
            // getChannelId2 must return non-null on this path.
            String channel2 = ChannelConfig.getChannelId2();
            switch (channel2) {
                case "13":
                    channel = Channel.HUAWEI;
                    break;
                case "64":
                case "156":
                    channel = Channel.DUER;
                    break;
                case "72":
                case "143":
                    channel = Channel.OPPO;
                    break;
                // For channel id 228 the product code decides: product code 13 gives HONOR and any
                // other code gives HD.
                case "228":
                    channel = "13".equals(ChannelConfig.getProductCode())
                            ? Channel.HONOR
                            : Channel.HD;
                    break;
                default:
                    channel = Channel.HD;
                    break;
            }
        }

        // Passes true, so the chosen channel route always gets redirect=true.
        openChannel(channel, true);
    }

    /**
     * Copies each Teacher into a TeacherSimple that keeps only the id, big image and name, and
     * sends the same remark_detail route as openRemarkDetail.
     */
    public void openRemarkWithTeachers(String remark, @Nullable List<Teacher> teachers, boolean allow) {
        HashMap<String, Object> param = new HashMap<>(3);
        param.put("remark", remark);

        // A null or empty list leaves the teachers key out, so the target screen gets only remark
        // and allow_open_detail.
        if (teachers != null && !teachers.isEmpty()) {
            List<TeacherSimple> list = new ArrayList<>();
            for (Teacher teacher : teachers) {
                TeacherSimple simple = new TeacherSimple(teacher.getId(), teacher.getBigimg(), teacher.getName());
                list.add(simple);
            }

            // The list is an ArrayList, so navigate handles it in its list branch, where it is
            // carried only if its first element is an Integer, String, Float or Parcelable.
            param.put("teachers", list);
        }
        param.put("allow_open_detail", allow);

        navigate("/mod_zxx/remark_detail", param);
    }

    /**
     * The route comes from channel.getRoute(); showCustomDialog is sent under the redirect key as
     * a Boolean.
     */
    public void openChannel(Channel channel, boolean showCustomDialog) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("redirect", showCustomDialog);

        navigate(channel.getRoute(), param);
    }

    /**
     * Returns this so it can be chained, e.g. Router.create().withActivity(a, 5).openFeedback()
     * starts the feedback route for result code 5; the fields are cleared once that navigation is
     * issued.
     */
    public Router withActivity(Activity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;

        return this;
    }

    public void openLogout() {
        openPage("/mod_user/logout");
    }

    public void openProtocolAgreement() {
        openProtocolAt(4);
    }

    public void openStudyMain() {
        openStudy(1);
    }

    public void openVipPage() {
        // For the XXTB1_6 product no route is opened: a warning dialog is shown on the top
        // activity and the method returns.
        if (ChannelConfig.getProduct().equals(ChannelConfig.Product.XXTB1_6)) {
            DialogFactory.createWarningDialog(AppManager.getInstance().getTopActivity())
                    .show();

            return;
        }
        // Debug builds with a HUAN user and LENOVO users with product code 13 or 1 get the QR-code
        // VIP page; every other case gets the normal VIP page, and both pass a null redirect.
        if (ChannelConfig.matchesChannel(ChannelConfig.Channel.HUAN) && ChannelConfig.isDebug()) {
            openVipQrcode(null);
        } else if (ChannelConfig.matchesChannel(ChannelConfig.Channel.LENOVO)
                && (ChannelConfig.getProductCode().equals("13") || ChannelConfig.getProductCode().equals("1"))) {
            openVipQrcode(null);
        } else {
            openVip(null);
        }
    }

    public void openVip(String intent) {
        HashMap<String, Object> param = new HashMap<>(1);
        // A null intent is skipped by navigate, so the target then receives no redirect extra at
        // all.
        param.put("redirect", intent);

        navigate("/mod_pay/vip", param);
    }

    public void openVipQrcode(String intent) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("redirect", intent);

        navigate("/mod_pay/vip_qrcode", param);
    }

    public void openPhotoQns() {
        openPage("/mod_photo_qns/main");
    }

    public void openPlayerBasic(@NonNull String courseId) {
        openPlayerFull(courseId, null, 0, 0, true);
    }

    public void openPlayerAt(@NonNull String courseId, int lastPosition) {
        openPlayerFull(courseId, null, lastPosition, 0, true);
    }

    public void openPlayerWithRate(@NonNull String courseId, @Nullable String resourceId, float rate) {
        openPlayerFull(courseId, resourceId, 0, rate, true);
    }

    /**
     * Only courseId and resourceId are passed on, to openPlayer.
     */
    public void openPlayerFull(@NonNull String courseId, @Nullable String resourceId, int lastPosition, float rate,
                               boolean removeEnd) {
        openPlayer(courseId, resourceId);
    }

    public void openPoster(String imgUrl) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("url", imgUrl);

        navigate("/mod_base/poster", param);
    }

    /**
     * The value under resource_id is the name argument, and redoMode is autoboxed to Boolean.
     */
    public void openPracticeComplete(String practiceTitle, String id, String name,
                                     PracticeInfo practiceInfo, boolean redoMode) {
        HashMap<String, Object> param = new HashMap<>(4);
        param.put("title", practiceTitle);
        param.put("course_id", id);
        param.put("resource_id", name);
        // How practiceInfo travels depends on its type: navigate checks Serializable before
        // Parcelable and throws if it is neither.
        param.put("practice_info", practiceInfo);
        param.put("redo_mode", redoMode);

        navigate("/mod_practice/practice_complete", param);
    }

    /**
     * Same route as openPracticeComplete but sends catalog_id where that one sends resource_id.
     */
    public void openPracticeCompleteCatalog(String practiceTitle, String courseId,
                                            String catalogId, PracticeInfo practiceInfo, boolean redoMode) {
        HashMap<String, Object> param = new HashMap<>(4);
        param.put("title", practiceTitle);
        param.put("course_id", courseId);
        param.put("catalog_id", catalogId);
        param.put("practice_info", practiceInfo);
        param.put("redo_mode", redoMode);

        navigate("/mod_practice/practice_complete", param);
    }

    public void openPracticeFeedback(String qid) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("id", qid);

        navigate("/mod_practice/feedback", param);
    }

    /**
     * Gives the same extras as openProtocolDefault: position 0 on the protocol route.
     */
    public void openProtocolHome() {
        openProtocolAt(0);
    }

    public void openProtocolDefault() {
        openProtocolAt(0);
    }

    public final void openProtocolAt(int position) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("position", position);

        navigate("/mod_user/protocol", param);
    }

    /**
     * The level is sent under the same position key that openProtocolAt uses, but to the
     * protocol_desc_list route.
     */
    public void openProtocolDescList(int protocolLevel) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("position", protocolLevel);

        navigate("/mod_user/protocol_desc_list", param);
    }

    public void openStudyThird() {
        openStudy(3);
    }

    /**
     * Passes a null map, so the route gets no extras; the result is whatever navigate returns,
     * which is null when an activity was set with withActivity.
     */
    public <T> T openPage(String path) {
        return navigate(path, null);
    }

    public void openLogin() {
        // Only a debug build with a CUSTOM_LOGIN_WITH_WECHAT user gets the WINDOW channel;
        // everything else goes through openDefaultChannel's channel table.
        if (ChannelConfig.isDebug() && ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_LOGIN_WITH_WECHAT)) {
            openChannel(Channel.WINDOW, true);
        } else {
            openDefaultChannel();
        }
    }

    // Puts every non-null parameter as a typed extra; with an activity set, navigates for a result
    public <T> T navigate(String path, HashMap<String, Object> param) {
        // The request is built from the path first; extras are added to it afterwards, one entry
        // at a time.
        Postcard request = ARouter.getInstance()
                .build(path);

        // A null map, as from openPage and openHelp, skips straight to starting the request.
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Object value = entry.getValue();
                // Null values are dropped instead of put, so a null redirect or resource id means
                // the key is absent rather than present with null.
                if (value == null) continue;

                if (value instanceof String) {
                    request.withString(entry.getKey(), (String) entry.getValue());
                } else if (value instanceof Integer) {
                    request.withInt(entry.getKey(), (Integer) entry.getValue());
                } else if (value instanceof Boolean) {
                    request.withBoolean(entry.getKey(), (Boolean) entry.getValue());
                } else if (value instanceof Float) {
                    request.withFloat(entry.getKey(), (Float) entry.getValue());
                } else if (value instanceof Double) {
                    request.withDouble(entry.getKey(), (Double) entry.getValue());
                } else if (value instanceof Long) {
                    request.withLong(entry.getKey(), (Long) entry.getValue());
                } else if (value instanceof ArrayList) {
                    // This branch has to come before the Serializable test further down, because
                    // ArrayList is Serializable and would otherwise always take that path.
                    List value1 = (ArrayList) value;
                    // Only the first element decides the element type; an empty list, or one whose
                    // first element matches none of the four checks, adds nothing and throws
                    // nothing.
                    if (value1.size() > 0 && value1.get(0) instanceof Integer) {
                        request.withIntegerArrayList(entry.getKey(), (ArrayList) entry.getValue());
                    } else if (value1.size() > 0 && value1.get(0) instanceof String) {
                        request.withStringArrayList(entry.getKey(), (ArrayList) entry.getValue());
                    } else if (value1.size() > 0 && value1.get(0) instanceof Float) {
                        // the extra takes a float array, so unbox the list
                        float[] floats = new float[value1.size()];
                        // Each element is cast to Float, so a list that starts with a Float but
                        // holds another type later throws ClassCastException here.
                        for (int i = 0; i < floats.length; i++) {
                            floats[i] = (Float) value1.get(i);
                        }
                        request.withFloatArray(entry.getKey(), floats);
                    } else if (value1.size() > 0 && value1.get(0) instanceof Parcelable) {
                        // Lists whose first element is Parcelable, such as a list of Parcelable
                        // beans, go through this call.
                        request.withParcelableArrayList(entry.getKey(), (ArrayList) entry.getValue());
                    }
                } else if (value instanceof Serializable) {
                    // Serializable is tested before Parcelable, so a class that implements both is
                    // always sent through this Serializable call.
                    request.withSerializable(entry.getKey(), (Serializable) entry.getValue());
                } else if (value instanceof Parcelable) {
                    request.withParcelable(entry.getKey(), (Parcelable) entry.getValue());
                } else {
                    // Reached only by a non-null value that is none of the types above, e.g. a
                    // plain List implementation other than ArrayList that is also not Serializable
                    // or Parcelable.
                    throw new RuntimeException("未定义的跳转类型，请使用SerializationService声明类型的转换");
                }
            }
        }

        Object result = null;
        // With an activity set, the request is started with the stored request code and the result
        // stays null.
        if (activity != null) {
            request.navigation(activity, requestCode);
        } else {
            // Without an activity, the return value of this call becomes the method's result.
            result = request.navigation();
        }

        // Resetting here makes withActivity apply to exactly one navigation, so a later call on
        // the same Router is not started for a result by accident.
        activity = null;
        requestCode = 0;

        // Unchecked cast: a caller that expects the wrong type only fails when it uses the value.
        return (T) result;
    }


    /**
     * The rate is autoboxed to Float and sent as percent; a null resourceId is dropped by
     * navigate.
     */
    public void openRadioPlayer(@NonNull String courseId, @Nullable String resourceId, float rate) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("course_id", courseId);
        param.put("resource_id", resourceId);
        param.put("percent", rate);

        navigate("/mod_radio/player", param);
    }

    /**
     * Every practice launch that goes through here (openPracticeSubject, openPracticeQuantity,
     * openPracticeCatalog) gets the same debug-dependent route; openWebPractice goes to the web
     * route directly.
     */
    public final void openPractice(HashMap<String, Object> param) {
        String path = ChannelConfig.isDebug()
                ? "/mod_practice/do_practice_tv"
                : "/mod_practice/web_practice";
        navigate(path, param);
    }

    /**
     * video=true opens the radio web route; false opens the radio player with rate 0 and no
     * resource id.
     */
    public void openRadioOrCourse(@NonNull String courseId, boolean video) {
        if (video) {
            openRadioWeb(courseId);
        } else {
            openRadioPlayer(courseId, null, 0f);
        }
    }

    public void openMerge(String phone, String pwd) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("phone", phone);
        // The pwd argument is sent under the key name key.
        param.put("key", pwd);

        navigate("/mod_user/merge", param);
    }

    public void openRadioWeb(String courseId) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("course_id", courseId);

        navigate("/mod_course/radio_web", param);
    }

    public void openMigration() {
        openPage("/mod_user/app_migration");
    }

    public void openPracticeSubject(String grade, String subjectId) {
        HashMap<String, Object> param = new HashMap<>(3);
        // redo_mode is always true for a subject practice, and grade and subject are sent as
        // nianji_id and xueke_id, as openSync does.
        param.put("redo_mode", true);
        param.put("nianji_id", grade);
        param.put("xueke_id", subjectId);

        openPractice(param);
    }

    public void openAdDetail(String url) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("url", url);

        navigate("/mod_base/ad_detail", param);
    }

    public void openSearch() {
        String path = ChannelConfig.isDebug()
                ? "/mod_zxx/search_tv"
                : "/mod_zxx/search_hd";
        openPage(path);
    }

    public void openAddTextbook() {
        String path = "/mod_practice/add_textbook";
        openPage(path);
    }

    public void openService() {
        openPage("/mod_user/service");
    }

    public void openClickRead(AliBookSimple bookSimple, String uri) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("book_info", bookSimple);
        param.put("referer", uri);

        navigate("/mod_clickread/clickread", param);
    }

    public void openSetting(@Nullable String redirect) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("redirect", redirect);

        navigate("/mod_user/setting", param);
    }

    public void openClickReadPay(AliBookSimple bookSimple, CoursePay coursePay) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("book_info", bookSimple);
        param.put("coursePay", coursePay);
        navigate("/mod_clickread/clickread_pay", param);
    }

    public void openShare(String head, String remark) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("img_url", head);
        param.put("remark_url", remark);

        navigate("/mod_base/share", param);
    }

    public void openClickReadList() {
        String subloading = "/mod_clickread/clickread_list";
        openPage(subloading);
    }

    public void openProtocolSingle(String name) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("protocol_name", name);

        navigate("/mod_user/protocol_single", param);
    }

    public void openAppUpdate(AppUpdate appUpdate) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("app_update", appUpdate);

        // The custom common flag selects app_update; otherwise app_update2 gets the same
        // app_update extra.
        if (ChannelConfig.isCustomCommonFlag()) {
            navigate("/mod_download/app_update", param);
        } else {
            navigate("/mod_download/app_update2", param);
        }
    }

    public final void openStudy(int position) {
        // Login state here comes from ChannelConfig.isLogin, whereas openCoursePay asks
        // AppViewModel.
        boolean hasLogin = ChannelConfig.isLogin();
        if (!hasLogin) {
            // A user who is not logged in gets the channel login route instead, and the study page
            // is not opened afterwards.
            openDefaultChannel();

            return;
        }

        HashMap<String, Object> param = new HashMap<>(1);
        param.put("position", position);

        navigate("/mod_user/study", param);
    }

    public void openPhone(String phone) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", phone);

        navigate("/mod_user/phone", param);
    }

    public void openPracticeReport() {
        String subloading = "/mod_practice/practice_report";
        openPage(subloading);
    }

    public void openBindWechat(boolean showService) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("bind_wechat", showService);

        navigate("/mod_user/bind_wechat", param);
    }

    public void openStudyManager(int serviceLevel) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("position", serviceLevel);

        navigate("/mod_user/study_manager", param);
    }

    public void openProtocolThird() {
        openProtocolAt(3);
    }

    public void openSubject(String subjectId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("subject_id", subjectId);

        navigate("/mod_course/subject", param);
    }

    public void openHelp() {
        navigate("/mod_base/help", null);
    }

    public void openSync(String grade, String subjectId) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("nianji_id", grade);
        param.put("xueke_id", subjectId);

        navigate("/mod_course/sync", param);
    }

    public void openPlayerByCourse(String courseId) {
        openPlayer(courseId, null);
    }

    public void openSyncWithPress(String grade, String subjectId, String pressId) {
        HashMap<String, Object> param = new HashMap<>(3);
        param.put("nianji_id", grade);
        param.put("xueke_id", subjectId);
        param.put("press_id", pressId);

        navigate("/mod_course/sync", param);
    }

    public void openPlayer(String courseId, String resourceId) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("course_id", courseId);
        param.put("resource_id", resourceId);

        navigate("/mod_course/player", param);
    }

    public void openActivation() {
        // VIP users, and any product that is not CUSTOM_COMMON, get the sync practice page; only
        // non-VIP CUSTOM_COMMON users are sent to activation or exchange.
        if (ChannelConfig.isVip() || !ChannelConfig.matchesProduct(ChannelConfig.Product.CUSTOM_COMMON)) {
            openPage("/mod_practice/sync_practice");
        } else {
            // The CUSTOM_WYT_AUTO_AUTH user type decides between the activation and the exchange
            // page.
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_AUTO_AUTH)) {
                openPage("/mod_user/activation");
            } else {
                openPage("/mod_user/exchange");
            }
        }
    }

    /**
     * video=true opens the video web route; false opens the course player without a resource id.
     */
    public void openPlayerMode(String courseId, boolean video) {
        if (video) {
            openVideoWeb(courseId);
        } else {
            openPlayerByCourse(courseId);
        }
    }

    public void openTeacherDetail(String id) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("id", id);

        // Like openSearch and openWrongList, the _tv route is used whenever isDebug is true.
        String path = ChannelConfig.isDebug()
                ? "/mod_teacher/detail_tv"
                : "/mod_teacher/detail";
        navigate(path, param);
    }

    public void openIntroList(List<CourseDetail.IntroImg> introImgs) {
        HashMap<String, Object> param = new HashMap<>(1);
        // The list is carried only if it is an ArrayList whose first element passes navigate's
        // checks.
        param.put("intro_list", introImgs);

        navigate("/mod_course/intro_hor", param);
    }

    public void openProtocolFirst() {
        openProtocolAt(1);
    }

    public void openCoursePackage(String packageId) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("packageId", packageId);

        navigate("/mod_course/course_package", param);
    }

    public void openVideoWeb(String courseId) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("course_id", courseId);

        navigate("/mod_course/video_web", param);
    }

    public void openCoursePay(CoursePay coursePay) {
        // AppViewModel.requireInstance is called before anything else, so it must be usable
        // whenever this method runs.
        boolean hasLogin = AppViewModel.requireInstance()
                .isLoggedIn();
        if (hasLogin) {
            HashMap<String, Object> param = new HashMap<>(1);
            param.put("coursePay", coursePay);
            // Uses the same HUAN/debug and LENOVO with product code 13 or 1 tests as openVipPage
            // to choose the QR-code payment route over course_pay.
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.HUAN) && ChannelConfig.isDebug()) {
                navigate("/mod_pay/course_qrcode_pay", param);
            } else if (ChannelConfig.matchesChannel(ChannelConfig.Channel.LENOVO)
                    && (ChannelConfig.getProductCode().equals("13") || ChannelConfig.getProductCode().equals("1"))) {
                navigate("/mod_pay/course_qrcode_pay", param);
            } else {
                navigate("/mod_pay/course_pay", param);
            }
        } else {
            // A user who is not logged in is sent to a login route, and the payment page is not
            // opened afterwards.
            openLogin();
        }
    }

    public void openProtocolSecond() {
        openProtocolAt(2);
    }

    public void openCoursePractice(String id, String title) {
        // Same VIP and product gate as openActivation: passing users get the course practice
        // route, the rest are sent to activation or exchange.
        if (ChannelConfig.isVip() || !ChannelConfig.matchesProduct(ChannelConfig.Product.CUSTOM_COMMON)) {
            HashMap<String, Object> param = new HashMap<>(2);
            param.put("course_id", id);
            param.put("title", title);

            navigate("/mod_practice/course_practice", param);
        } else {
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_AUTO_AUTH)) {
                openPage("/mod_user/activation");
            } else {
                openPage("/mod_user/exchange");
            }
        }
    }

    public void openStudyZero() {
        openStudy(0);
    }

    public void openRemoveTextbook() {
        String path = "/mod_practice/remove_textbook";
        openPage(path);
    }

    public void openWeb(String url) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("url", url);

        navigate("/mod_base/web", param);
    }

    public void openDoPractice(String id, String title, String resourceId) {
        HashMap<String, Object> param = new HashMap<>(3);
        param.put("course_id", id);
        param.put("title", title);
        param.put("resource_id", resourceId);

        navigate("/mod_practice/do_practice", param);
    }

    /**
     * All five values are Strings, so count is sent as a String under quantity rather than as a
     * number.
     */
    public void openPracticeQuantity(String practiceTitle, String courseId, String code, String count, String ext) {
        HashMap<String, Object> param = new HashMap<>(5);
        param.put("title", practiceTitle);
        param.put("course_id", courseId);
        param.put("type_id", code);
        param.put("quantity", count);
        param.put("catalog_id", ext);

        openPractice(param);
    }

    public void openPracticeCatalog(String courseId, String title, String catalogId) {
        HashMap<String, Object> param = new HashMap<>(3);
        param.put("course_id", courseId);
        param.put("title", title);
        param.put("catalog_id", catalogId);

        openPractice(param);
    }

    /**
     * Goes straight to the web practice route regardless of isDebug, with the id sent as
     * report_id.
     */
    public void openWebPractice(String id, String title) {
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("report_id", id);
        param.put("title", title);

        navigate("/mod_practice/web_practice", param);
    }
}
