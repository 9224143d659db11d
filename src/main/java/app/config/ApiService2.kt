/*
 * Declares the backend contract that Retrofit implements: every method is a form-encoded POST
 * whose annotations give a relative endpoint and its form fields, and each call returns an RxJava
 * Observable of the parsed response. Most methods fill the uid, product, channel and terminal
 * fields from ValueConfig through Kotlin default arguments. Those defaults are evaluated on every
 * call, so a request carries the values current at that moment unless the caller overrides them.
 * The companion object resolves apiHost once, the first time the companion is touched. Responses
 * come in different envelopes (Entity, BaseEntity, InfoEntity, or a bare AliPayOrderInfo), so
 * callers must unwrap each by its declared type. Nullable fields left null are dropped from the
 * form body by Retrofit, which is how optional filters and order targets are expressed.
 */
package app.config

import app.channel.ChannelConfig as ValueConfig
import app.channel.AppConfig as WalleUtils
import com.velrevex.common.bean.AD
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.bean.AliPayOrderInfo
import com.velrevex.common.bean.GradeTag
import com.velrevex.common.bean.KeyWord
import com.velrevex.common.bean.Nav
import com.velrevex.common.bean.OpenId
import com.velrevex.common.bean.PageArea
import com.velrevex.common.bean.PageArea2
import com.velrevex.common.bean.PracticeInfo
import com.velrevex.common.bean.PracticeRecord
import com.velrevex.common.bean.PracticeStatistics
import com.velrevex.common.bean.Protocol
import com.velrevex.common.bean.RecordDetail
import com.velrevex.common.bean.RegisterPromotion
import com.velrevex.common.bean.SearchCourse
import com.velrevex.common.bean.ShareRes
import com.velrevex.common.bean.SubjectList
import com.velrevex.common.bean.Tag
import com.velrevex.common.bean.Teacher
import com.velrevex.common.bean.TeacherDetail
import com.velrevex.common.bean.Uid
import com.velrevex.common.bean.Upload
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.bean.UserSetting
import com.velrevex.common.bean.VipPageInfo
import com.velrevex.common.bean.VipRights
import com.velrevex.common.bean.WXOrderInfo
import com.velrevex.common.bean.WechatInfo
import com.velrevex.common.bean.WechatSdkTicket
import com.velrevex.common.bean.geling.GlFunApk
import com.velrevex.common.bean.geling.WytLoginQrCode
import com.velrevex.common.bean.order.QrcodeOrder
import com.velrevex.common.bean.qeustion.CourseCatalog
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.bean.qeustion.QuestionContent
import com.velrevex.common.bean.third.AliBook
import com.velrevex.common.bean.third.AliToken
import com.velrevex.common.bean.third.OcrText
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.base.DataList
import com.velrevex.common.network.base.Entity
import com.velrevex.common.network.base.InfoEntity
import com.velrevex.common.viewmodel.AppViewModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Kotlin applies default arguments on interface methods at the call site, before Retrofit's proxy
 * sees the call, so Retrofit always receives a complete argument list. Endpoint paths have no
 * leading slash, so they resolve relative to the path of whatever base URL the Retrofit instance
 * uses.
 */
interface ApiService2 {

    /**
     * apiHost is a public var, so any later assignment replaces the looked-up value for every
     * reader.
     */
    companion object {
        // API host taken from the channel info of the installed package
        lateinit var apiHost: String

        /**
         * The init block runs when the companion is first accessed, so the host lookup happens
         * once rather than per request. After that, apiHost is set before any read can reach it,
         * and the lateinit check cannot fail unless the lookup itself throws.
         */
        init {
            apiHost = WalleUtils.getInstance().operateHost
        }
    }

    /************************** Rx Java *****************************/
    @POST("pay/api/wxAppPay")
    @FormUrlEncoded
    fun createWxPayOrder(//创建微信订单
        @Field("type") type: String,
        @Field("type_id") typeId: String,
        @Field("course_id") courseId: String?,
        @Field("course_package_id") coursePackageId: String?,
        @Field("order_type") orderType: String?,
        @Field("uid") uid: String,
        @Field("terminal_id") terminalId: String,
        @Field("channel_id") channelId: String,
        @Field("product_id") productId: String,
        @Field("version") version: String
    ): Observable<Entity<WXOrderInfo>>

    /**
     * answer_list and use_time travel as plain strings, so the caller must serialize the answers
     * first, and form encoding percent-escapes any reserved characters in them. Because uid has a
     * default but useTime does not, callers must either pass useTime and answerList by name or
     * supply uid positionally.
     */
    @POST("homework/api/submit")
    @FormUrlEncoded
    fun answerSubmit(//答题 提交
        @Field("course_id") courseId: String?,
        @Field("resources_id") resourcesId: String?,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("use_time") useTime: String,
        @Field("answer_list") answerList: String,
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<PracticeInfo>>

    /**
     * When id is null, Retrofit omits the id field entirely instead of sending an empty value. The
     * server then receives only uid and the three product identifiers.
     */
    @POST("homework/api/practice_detail")
    @FormUrlEncoded
    fun practiceRecordDetail(//记录详情
        @Field("id") id: Int?,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<RecordDetail>>

    /**
     * The order is identified only by its out_trade_no. The payload is typed Any, so callers can
     * read the envelope but no typed data.
     */
    @POST("pay/api/zfb_queryorder")
    @FormUrlEncoded
    fun queryAliOrder(//查询支付宝 订单结果
        @Field("out_trade_no") out_trade_no: String?
    ): Observable<Entity<Any?>>

    /**
     * Has the same shape as queryAliOrder for the other payment channel. The out_trade_no string
     * is the only thing tying this query to the order it checks.
     */
    @POST("pay/api/wx_queryorder")
    @FormUrlEncoded
    fun queryWxOrder(//查询微信 订单结果
        @Field("out_trade_no") out_trade_no: String?
    ): Observable<Entity<Any?>>

    /**
     * Unlike the list calls, the envelope here is InfoEntity. curr and limits are non-null Ints,
     * so they are sent on every call even when left at their defaults.
     */
    @POST("login/api/get_teacher_info")
    @FormUrlEncoded
    fun getTeacherInfo(//老师详情
        @Field("id") id: String?,
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 30
    ): Observable<InfoEntity<TeacherDetail>>

    /**
     * xueke_id is the only required field. A subject with more teachers than limits allows needs
     * further calls with a higher curr.
     */
    @POST("login/api/get_teacher_list")
    @FormUrlEncoded
    fun getTeacherList(//老师列表
        @Field("xueke_id") xuekeId: String?,
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 50,
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<Entity<BaseList<Teacher>>>

    /**
     * The result is untyped, so success is judged from the envelope alone. getFollowTeacherList
     * reads the followed set back.
     */
    @POST("user/index/userFollowTeacher")
    @FormUrlEncoded
    fun followTeacher(//关注老师
        @Field("teacher_id") teacherId: String?,
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("uid") uid: String = ValueConfig.getUid()
    ): Observable<Entity<Any>>

    /**
     * Every field has a default, so getFollowTeacherList() with no arguments asks for the first
     * page of followed teachers for whichever uid ValueConfig reports at that moment.
     */
    @POST("user/index/getUserTeacherList")
    @FormUrlEncoded
    fun getFollowTeacherList(//已关注老师
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 50
    ): Observable<Entity<BaseList<Teacher>>>

    /**
     * Only product_id is sent, so the request carries no user, channel or terminal identifiers.
     */
    @POST("login/api/get_teacher_xueke_list")
    @FormUrlEncoded
    fun getTeacherXuekeList(//老师所教学科
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<Entity<BaseList<Tag>>>

    /**
     * activeId and isClose are both nullable, and a null one is left out of the form. A report can
     * therefore carry either field alone.
     */
    @POST("login/api/marketing_report")
    @FormUrlEncoded
    fun adPromotionReport(//广宣
        @Field("active_id") activeId: Int?,
        @Field("is_close") isClose: Int?,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode()
    ): Observable<BaseEntity<Any>>

    /**
     * showType and location default to null and are then dropped from the body. version is sent as
     * v2 on every call unless overridden. getLaunchAdPromotion reaches a different marketing_info
     * path without user or filter fields.
     */
    @POST("active/index/marketing_info")
    @FormUrlEncoded
    fun getAdPromotion(//广宣
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("show_type") showType: Int? = null,
        @Field("location") location: Int? = null,
        @Field("version") version: String = "v2"
    ): Observable<BaseEntity<List<AdPromotion>>>

    /**
     * mark is always sent and defaults to JD. getNavTabV2 uses a separate endpoint and makes the
     * caller choose the version.
     */
    @POST("login/api/get_page_tab")
    @FormUrlEncoded
    fun getNavTab(//首页分类导航
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("mark") mark: String = "JD"
    ): Observable<Entity<List<Nav>>>


    /**
     * version has no default even though every field before it does. Callers must therefore name
     * it, as in getNavTabV2(version = v), unless they pass all three identifiers positionally.
     */
    @POST("login/api/get_new_page_tab")
    @FormUrlEncoded
    fun getNavTabV2(//首页分类导航
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("version") version: String
    ): Observable<Entity<List<Nav>>>

    /**
     * nianji is the only field without a default. The response type SubjectList is the same one
     * getSubjectList returns.
     */
    @POST("login/api/get_hot_course")
    @FormUrlEncoded
    fun getHotCourse(//热门课程
        @Field("nianji") nianji: String?,
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 50,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode()
    ): Observable<Entity<SubjectList>>

    /**
     * The raw keyword is sent as given, and the result is a single KeyWord rather than a list.
     */
    @POST("login/api/termSearch")
    @FormUrlEncoded
    fun optimizationKeyword(//关键字匹配
        @Field("keyword") keyword: String,
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode()
    ): Observable<Entity<KeyWord>>

    /**
     * Unlike most calls here, none of the identifier fields has a default, so every caller must
     * supply the product, channel and terminal codes itself.
     */
    @POST("login/api/teacherSearch")
    @FormUrlEncoded
    fun searchTeacher(//老师模糊匹配
        @Field("keyword") keyword: String?,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String
    ): Observable<Entity<BaseList<Teacher>>>

    /**
     * Takes the same fields and returns the same result type as searchTeacher but calls a
     * different endpoint, so the two can be swapped by changing only the method called.
     */
    @POST("login/api/teacherPySearch")//老师模糊匹配
    @FormUrlEncoded
    fun searchTeacherByAlphabet(
        @Field("keyword") keyword: String?,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String
    ): Observable<Entity<BaseList<Teacher>>>

    /**
     * teacher_id and uid are both required non-null strings. A search not scoped to one teacher
     * must still send some value for teacher_id.
     */
    @POST("login/api/courseSearch")
    @FormUrlEncoded
    fun searchCourse(//课程模糊匹配
        @Field("keyword") keyword: String?,
        @Field("uid") uid: String,
        @Field("teacher_id") teacherId: String?,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String
    ): Observable<Entity<BaseList<SearchCourse>>>

    /**
     * uid comes first and keyword second, the reverse of searchCourse, so positional callers
     * switching between the two must reorder. limits defaults to 10, smaller than the other lists
     * here.
     */
    @POST("login/api/coursePySearch")
    @FormUrlEncoded
    fun searchCourseByAlphabet(//课程模糊匹配
        @Field("uid") uid: String,
        @Field("keyword") keyword: String?,
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 10
    ): Observable<Entity<BaseList<SearchCourse>>>

    /**
     * Fully defaulted, so it lists entries for the uid ValueConfig holds at call time.
     * addCourseSearch writes entries under the same uid field.
     */
    @POST("login/api/courseSearchList")
    @FormUrlEncoded
    fun getCourseSearchList(//获取搜索列表
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode()
    ): Observable<Entity<BaseList<SearchCourse>>>

    /**
     * Every field is required. The untyped result means success is judged from the envelope alone.
     */
    @POST("login/api/courseSearchAdd")
    @FormUrlEncoded
    fun addCourseSearch(//新增 搜索记录
        @Field("uid") uid: String,
        @Field("course_id") courseId: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String
    ): Observable<Entity<Any>>

    /**
     * Sends only outUserId and returns an AliToken. updateOrder and aliClickToReadBookList, in the
     * same diandu group, each send a token field.
     */
    @POST("diandu/api/getAccessToken")
    @FormUrlEncoded
    fun getAliAccessToken(@Field("outUserId") outUserId: String): Observable<BaseEntity<AliToken>>

    /**
     * The result is BaseEntity<Any?>, so a null payload is a legal response and callers must not
     * dereference it.
     */
    @POST("diandu/api/updateOrder")
    @FormUrlEncoded
    fun updateOrder(
        @Field("token") token: String,
        @Field("outUserId") outUserId: String,
        @Field("course_id") courseId: String,
        @Field("uniqueId") uniqueId: String
    ): Observable<BaseEntity<Any?>>

    /**
     * Carries the same fields as createWxPayOrder minus version. Its response is parsed straight
     * into AliPayOrderInfo without the Entity envelope, so callers cannot handle errors through
     * the envelope the other order calls use.
     */
    @POST("pay/api/zfbAppPay")
    @FormUrlEncoded
    fun createAliPayOrder(//创建 支付宝订单
        @Field("type") type: String,
        @Field("type_id") typeId: String,
        @Field("course_id") courseId: String?,
        @Field("course_package_id") coursePackageId: String?,
        @Field("order_type") orderType: String?,
        @Field("uid") uid: String,
        @Field("terminal_id") terminalId: String,
        @Field("channel_id") channelId: String,
        @Field("product_id") productId: String
    ): Observable<AliPayOrderInfo>

    /**
     * When courseId, coursePackageId and orderType are left null they are omitted. A call like
     * getShiJiuQrCodePayOrder(type, typeId) therefore sends only type, type_id and the four
     * defaulted identifiers. getQrCodePayOrder sends the same fields to a caller-chosen path and
     * adds version v3.
     */
    @POST("pay/api/shijiuPay")
    @FormUrlEncoded
    fun getShiJiuQrCodePayOrder(//创建 shijiu 二维码订单
        @Field("type") type: String,
        @Field("type_id") typeId: String,
        @Field("course_id") courseId: String? = null,
        @Field("course_package_id") coursePackageId: String? = null,
        @Field("order_type") orderType: String? = null,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<Entity<QrcodeOrder>>

    /**
     * This is the third result query beside queryAliOrder and queryWxOrder. All three send only
     * out_trade_no and return an untyped payload.
     */
    @POST("pay/api/shijiuQueryorder")
    @FormUrlEncoded
    fun queryShijiuOrder(//查询 shijiu 订单结果
        @Field("out_trade_no") out_trade_no: String?
    ): Observable<Entity<Any?>>

    //请求接口拿到数据
    @POST("{path}")
    @FormUrlEncoded
    fun getQrCodePayOrder(//创建二维码订单
        @Path("path") path: String,
        @Field("type") type: String,
        @Field("type_id") typeId: String,
        @Field("course_id") courseId: String? = null,
        @Field("course_package_id") coursePackageId: String? = null,
        @Field("order_type") orderType: String? = null,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("version") version: String = "v3"
    ): Observable<Entity<QrcodeOrder>>

    /**
     * Has thirteen required fields and no defaults. app_version_code is an Int while app_version
     * is a String, so both forms of the version must be supplied. A successful response carries a
     * Uid.
     */
    @POST("user/api/register")
    @FormUrlEncoded
    fun registerUser(//sdk 默认 注册账号
        @Field("phone") phone: String,
        @Field("ip") ip: String,
        @Field("mac_address") macAddress: String,
        @Field("imei") imei: String,
        @Field("device_model") deviceModel: String,
        @Field("app_version") appVersion: String,
        @Field("password") password: String,
        @Field("verifycode") verifycode: String,
        @Field("verifycode_id") verifycodeId: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String,
        @Field("app_version_code") appVersionCode: Int
    ): Observable<Entity<Uid>>

    /**
     * The code is sent once, as given, and callers supply all three identifiers explicitly; the
     * result is an OpenId.
     */
    @POST("user/api/getOpenid")
    @FormUrlEncoded
    fun getOpenId(//获取openId
        @Field("code") code: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String
    ): Observable<Entity<OpenId>>

    /**
     * Only product_id and version are sent, so nothing user-specific goes into this request.
     */
    @POST("user/api/getSdkTicket")
    @FormUrlEncoded
    fun getWechatSdkTicket(//微信sdk ticket（通用）
        @Field("product_id") productId: String,
        @Field("version") version: String
    ): Observable<Entity<WechatSdkTicket>>

    /**
     * The default third_id is the String "1", produced by 1.toString() because the field is typed
     * String. uid is read from ValueConfig at call time.
     */
    @POST("user/index/getWxInfoUid")
    @FormUrlEncoded
    fun getWxInfoByUid(//获取我们的服务 微信信息
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("third_id") thirdId: String = 1.toString()
    ): Observable<Entity<WechatInfo>>

    /**
     * Takes an access token and openid directly, with no product or user identifiers. It returns
     * the same WechatInfo type as getWxInfoByUid.
     */
    @POST("user/api/getWxInfo")
    @FormUrlEncoded
    fun getWechatInfo(//获取微信信息
        @Field("access_token") accessToken: String,
        @Field("openid") openid: String
    ): Observable<Entity<WechatInfo>>

    /**
     * Has sixteen required fields. type is an Int while third_id and version are Strings. The
     * phone and verification fields are always sent, so a caller without a phone must still pass
     * some string.
     */
    @POST("user/api/appWxLogin")
    @FormUrlEncoded
    fun loginWechatApp(//微信 注册 登陆
        @Field("code") code: String,
        @Field("third_id") thirdId: String,
        @Field("ip") ip: String,
        @Field("mac_address") macAddress: String,
        @Field("imei") imei: String,
        @Field("device_model") deviceModel: String,
        @Field("app_version") appVersion: String,
        @Field("type") type: Int,
        @Field("version") version: String,
        @Field("phone") phone: String,
        @Field("verifycode") verifycode: String,
        @Field("verifycode_id") verifycodeId: String,
        @Field("terminal_id") terminalId: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("app_version_code") appVersionCode: Int
    ): Observable<Entity<Uid>>

    /**
     * Like loginWechatApp, but it adds hms_sdk_version and drops imei, third_id, type and version.
     * It also returns a Uid.
     */
    @POST("user/api/appHuaweiLogin")
    @FormUrlEncoded
    fun loginHuawei(//华为 注册 登陆
        @Field("hms_sdk_version") hmsSdkVersion: String,
        @Field("code") code: String,
        @Field("ip") ip: String,
        @Field("mac_address") macAddress: String,
        @Field("device_model") deviceModel: String,
        @Field("app_version") appVersion: String,
        @Field("phone") phone: String,
        @Field("verifycode") verifycode: String,
        @Field("verifycode_id") verifycodeId: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String
    ): Observable<Entity<Uid>>

    /**
     * The scan session is identified only by key. setCodeStatus uses the same key field, so the
     * two calls are tied together only by the value the caller passes.
     */
    @POST("user/api/checkLogin")
    @FormUrlEncoded
    fun checkLogin(//检查 二维码 扫描登陆 结果
        @Field("key") key: String,
        @Field("ip") ip: String,
        @Field("mac_address") macAddress: String,
        @Field("device_model") deviceModel: String,
        @Field("app_version") appVersion: String,
        @Field("terminal_id") terminalId: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String
    ): Observable<Entity<Uid>>

    /**
     * The result is untyped, so only the envelope shows whether the status update was accepted.
     */
    @POST("user/api/setCodeStatus")
    @FormUrlEncoded
    fun setCodeStatus(//设置 二维码 扫描登陆 结果
        @Field("key") key: String,
        @Field("terminal_id") terminalId: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String
    ): Observable<Entity<Any>>

    /**
     * Callable with no arguments because every identifier comes from ValueConfig at call time. The
     * outcome arrives as a ShareRes.
     */
    @POST("user/api/shareRewardVip")
    @FormUrlEncoded
    fun shareRewardVip(//'分享送VIP
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<Entity<ShareRes>>

    /**
     * Sends uid alone, with none of the product, channel or terminal fields that followTeacher
     * includes.
     */
    @POST("user/index/userCancelTeacher")
    @FormUrlEncoded
    fun userCancelTeacher(@Field("uid") uid: String): Observable<Entity<Any>>

    /**
     * Fully defaulted, so userAccountUpgrade() acts on whichever uid ValueConfig holds when it is
     * called.
     */
    @POST("user/index/upgradekUserVip")
    @FormUrlEncoded
    fun userAccountUpgrade(
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<Entity<Any>>

    /**
     * Reads the setting into a UserSetting. updateRecommendCourseHide writes it back with is_hide
     * as an Int.
     */
    @POST("user/index/recommend_course_is_hide")
    @FormUrlEncoded
    fun getRecommendCourseHide(				//'是否隐藏 推荐位 首页视频列表
        @Field("uid") uid: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String
    ): Observable<Entity<UserSetting>>

    /**
     * is_hide is a non-null Int, so it is always sent. No field here has a default, so the caller
     * supplies uid and all identifiers.
     */
    @POST("user/index/recommend_course_update_hide")
    @FormUrlEncoded
    fun updateRecommendCourseHide(                //'保存 设置
        @Field("uid") uid: String,
        @Field("is_hide") isHide: Int,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String
    ): Observable<Entity<Any>>


    /**
     * is_login is a non-null Int flag and is always sent. getUserInfoByPath returns the same
     * UserInfo but names its field mac instead of mac_address and sends no uid.
     */
    @POST("user/index/getUserInfo")
    @FormUrlEncoded
    fun getUserInfo(
        @Field("uid") uid: String,
        @Field("terminal_id") terminalId: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("app_version") appVersion: String?,
        @Field("mac_address") macAddress: String?,
        @Field("device_model") deviceModel: String,
        @Field("is_login") isLogin: Int
    ): Observable<Entity<UserInfo>>

    //请求接口拿到数据
    @POST("{path}")
    @FormUrlEncoded
    fun getUserInfoByPath(
        @Path("path") path: String,
        @Field("mac") mac: String,
        @Field("device_model") deviceModel: String?,
        @Field("app_version") appVersion: String?,
        @Field("terminal_id") terminalId: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String
    ): Observable<Entity<UserInfo>>

    /**
     * Sends code, verifycode and verifycode_id together with phone and uid. All are required
     * strings, so none can be left out.
     */
    @POST("user/index/cancel_user")
    @FormUrlEncoded
    fun cancelUser(					//'注销账号
        @Field("phone") phone: String?,
        @Field("uid") uid: String,
        @Field("code") code: String?,
        @Field("verifycode") verifycode: String?,
        @Field("verifycode_id") verifycodeId: String?,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String,
        @Field("terminal_id") terminalId: String
    ): Observable<Entity<Any>>


    /**
     * Only uid and type go into the form, with no product, channel or terminal identifiers.
     */
    @POST("user/index/user_clean")
    @FormUrlEncoded
    fun cleanUser(
        @Field("uid") uid: String,
        @Field("type") type: String
    ): Observable<Entity<Any>>

    /**
     * The ad slot id is the only field. The response uses InfoEntity, the same envelope as
     * getTeacherInfo.
     */
    @POST("login/Api/adcontent_client_info")
    @FormUrlEncoded
    fun getAdContent(@Field("ad_space_id") ad_space_id: String?): Observable<InfoEntity<AD>>

    /**
     * Calls login/api/marketing_info, not the active/index path that getAdPromotion uses, and
     * sends no uid or filter fields.
     */
    @POST("login/api/marketing_info")
    @FormUrlEncoded
    fun getLaunchAdPromotion(
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode()
    ): Observable<BaseEntity<List<AdPromotion>>>

    /**
     * deviceModel comes last, with no default, after three defaulted fields. Callers must
     * therefore name it, as in getRegisterPromotion(deviceModel = model).
     */
    @POST("login/api/get_active_register_info")
    @FormUrlEncoded
    fun getRegisterPromotion(
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("device_model") deviceModel: String
    ): Observable<BaseEntity<RegisterPromotion>>

    /**
     * Carries only network, device and product identifiers, with no uid, and returns a
     * WytLoginQrCode.
     */
    @POST("user/api/getQrcodeLogin")
    @FormUrlEncoded
    fun getQrcodeLogin(
        @Field("ip") ip: String,
        @Field("mac_address") macAddress: String,
        @Field("device_model") deviceModel: String,
        @Field("app_version") appVersion: String,
        @Field("terminal_id") terminalId: String,
        @Field("product_id") productId: String,
        @Field("channel_id") channelId: String
    ): Observable<Entity<WytLoginQrCode>>

    /**
     * Sends redis_key alongside the phone verification fields. A successful merge yields a Uid
     * inside BaseEntity rather than Entity.
     */
    @POST("login/api/user_merge")
    @FormUrlEncoded
    fun mergeUser(
        @Field("phone") phone: String,
        @Field("redis_key") redisKey: String,
        @Field("verifycode") verifycode: String,
        @Field("verifycode_id") verifycodeId: String,
        @Field("terminal_id") terminalId: String,
        @Field("channel_id") channelId: String,
        @Field("product_id") productId: String
    ): Observable<BaseEntity<Uid>>

    /**
     * Uses the same endpoint and fields as getPageList; only the declared result differs, so the
     * same kind of response is parsed into PageArea2 here and PageArea there. pageCode follows a
     * defaulted uid, so it must be passed by name.
     */
    @POST("login/api/new_get_jp_page")
    @FormUrlEncoded
    fun getPageListV2(
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("page_code") pageCode: String,
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 50
    ): Observable<Entity<PageArea2>>

    /**
     * Parses new_get_jp_page into PageArea. Changing the fields of this method or getPageListV2
     * without the other would make the shared endpoint receive two different request shapes.
     */
    @POST("login/api/new_get_jp_page")
    @FormUrlEncoded
    fun getPageList(
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("page_code") pageCode: String,
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 50
    ): Observable<Entity<PageArea>>

    @POST("tool/upload/up")
    @Multipart
    fun uploadFile2(
        @Header("X-token") authorization: String? = AppViewModel.getInstance().getToken(),
        @Part file: MultipartBody.Part
    ): Observable<Entity<Upload>>

    /**
     * The Kotlin parameter is called productKey, but the form field sent is key_id. The response
     * is a GlFunApk.
     */
    @POST("other/projectfunc/info")
    @FormUrlEncoded
    fun getFuncApkInfo(
        @Field("key_id") productKey: String
    ): Observable<BaseEntity<GlFunApk>>

    /**
     * Uses product_key and unionid instead of the usual identifier fields. cate_name, type_id and
     * use_time are nullable Ints that are dropped when null, while the string fields are always
     * sent.
     */
    @POST("other/parents/report_add")
    @FormUrlEncoded
    fun addParentsReport(
        @Field("product_key") productKey: String?,
        @Field("unionid") unionId: String?,
        @Field("cate_name") cateName: Int?,
        @Field("study") study: String?,
        @Field("grade") grade: String?,
        @Field("subject") subject: String?,
        @Field("course") course: String?,
        @Field("class_name") className: String?,
        @Field("type_id") typeId: Int?,
        @Field("use_time") useTime: Int?
    ): Observable<BaseEntity<Any>>

    /**
     * is_new defaults to the string 1. Every field has a default, so getVipPriceList() asks for
     * the list for the current uid.
     */
    @POST("login/api/get_new_vip_price_list")
    @FormUrlEncoded
    fun getVipPriceList(//vip价格列表 new
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("is_new") isNew: String = "1",
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId()
    ): Observable<Entity<VipPageInfo>>

    /**
     * Ten required strings describe the ad impression. reportAdClick sends exactly the same fields
     * to click_total, so the two differ only in endpoint.
     */
    @POST("ad/index/open_total")
    @FormUrlEncoded
    fun reportAdOpen(
        @Field("uid") uid: String,
        @Field("advertising_id") advertisingId: String?,
        @Field("ad_space_id") adSpaceId: String?,
        @Field("self_product_id") selfProductId: String?,
        @Field("channel_id") channelId: String?,
        @Field("terminal_id") terminalId: String?,
        @Field("exh_id") exhId: String?,
        @Field("customer_id") customerId: String?,
        @Field("robot_product_id") robotProductId: String?,
        @Field("other_id") otherId: String?
    ): Observable<Entity<Any>>

    /**
     * The field list matches reportAdOpen name for name. Changing one without the other makes the
     * open and click reports diverge.
     */
    @POST("ad/index/click_total")
    @FormUrlEncoded
    fun reportAdClick(
        @Field("uid") uid: String,
        @Field("advertising_id") advertisingId: String?,
        @Field("ad_space_id") adSpaceId: String?,
        @Field("self_product_id") selfProductId: String?,
        @Field("channel_id") channelId: String?,
        @Field("terminal_id") terminalId: String?,
        @Field("exh_id") exhId: String?,
        @Field("customer_id") customerId: String?,
        @Field("robot_product_id") robotProductId: String?,
        @Field("other_id") otherId: String?
    ): Observable<Entity<Any>>

    /**
     * Fully defaulted, and the rights come back inside DataList rather than the BaseList used by
     * the other list calls.
     */
    @POST("login/api/interests_explain_list")
    @FormUrlEncoded
    fun getVipRights(					//会员权益说明
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId()
    ): Observable<Entity<DataList<VipRights>>>

    /**
     * name is the only required field. Unlike most calls here, no terminal_id is sent.
     */
    @POST("login/api/get_protocol")
    @FormUrlEncoded
    fun getProtocol(//获取协议
        @Field("name") name: String,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId()
    ): Observable<Entity<Protocol>>

    /**
     * start_time, end_time, nianji_id and xueke_id come first and are required. A positional call
     * can pass just those four and take the defaulted paging fields and identifiers.
     */
    @POST("homework/api/practice_statistics")
    @FormUrlEncoded
    fun practiceStatisticsList(//练习统计
        @Field("start_time") startTime: String?,
        @Field("end_time") endTime: String?,
        @Field("nianji_id") nianjiId: String?,
        @Field("xueke_id") xuekeId: String?,
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 50,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<BaseList<PracticeStatistics>>>

    /**
     * Takes exactly the same arguments as practiceStatisticsList but returns PracticeRecord items
     * from practice_report. One set of filter values can therefore drive both calls.
     */
    @POST("homework/api/practice_report")
    @FormUrlEncoded
    fun practiceReportList(//提交记录
        @Field("start_time") startTime: String?,
        @Field("end_time") endTime: String?,
        @Field("nianji_id") nianjiId: String?,
        @Field("xueke_id") xuekeId: String?,
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 50,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<BaseList<PracticeRecord>>>

    /**
     * Fully defaulted, with no time range, unlike reportFilterTags. Both return
     * BaseList<GradeTag>.
     */
    @POST("homework/api/wrong_nianji_xueke")
    @FormUrlEncoded
    fun wrongFilterTags(//错题筛选
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<BaseList<GradeTag>>>

    /**
     * The Kotlin parameters gradeId and subjectId are sent as nianji_id and xueke_id. Because type
     * has a default but gradeId does not, callers must pass gradeId and subjectId by name.
     */
    @POST("homework/api/wrong_list")
    @FormUrlEncoded
    fun wrongQuestionList(			//错题列表
        @Field("type") type: Int = 1,
        @Field("nianji_id") gradeId: String?,
        @Field("xueke_id") subjectId: String?,
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 50,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<BaseList<Question>>>

    /**
     * Sends only answer_list with the identifiers, without the course, resource or time fields
     * that answerSubmit carries. answerList must be named because uid before it has a default.
     */
    @POST("homework/api/wrong_submit")
    @FormUrlEncoded
    fun redoSubmit(					//重做 提交
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("answer_list") answerList: String,
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<PracticeInfo>>

    /**
     * id is a String here, while practiceRecordDetail takes an Int?. The payload may be null, so
     * only the envelope should be checked.
     */
    @POST("homework/api/del_wrong")
    @FormUrlEncoded
    fun wrongQuestionDel(        //删除错题
        @Field("id") id: String?,
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<Any?>>

    /**
     * tagId defaults to null and is then omitted. The same call can fetch a whole subject, or
     * narrow it by tag when tagId is given.
     */
    @POST("login/api/get_subject_course")
    @FormUrlEncoded
    fun getSubjectList(//学科列表
        @Field("subject_id") subjectId: String?,
        @Field("tag_id") tagId: String? = null,
        @Field("curr") curr: Int = 1,
        @Field("limits") limits: Int = 50,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode()
    ): Observable<Entity<SubjectList>>

    /**
     * xueduan_id defaults to ValueConfig.getXueduanId(). The three nullable filters are omitted
     * when null, and is_purchased must be passed by name because it follows defaulted fields.
     */
    @POST("diandu/api/getBookList")
    @FormUrlEncoded
    fun aliClickToReadBookList(		//阿里点读 课本列表
        @Field("token") token: String,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("xueduan_id") xueduan_id: String = ValueConfig.getXueduanId(),
        @Field("nianji_id") nianji_id: String? = null,
        @Field("xueke_id") xueke_id: String? = null,
        @Field("press_id") press_id: String? = null,
        @Field("is_purchased") is_purchased: Int
    ): Observable<BaseEntity<BaseList<AliBook>>>

    /**
     * start_time and end_time are required, as in practiceStatisticsList and practiceReportList.
     * Every other field defaults from ValueConfig.
     */
    @POST("homework/api/nianji_xueke")
    @FormUrlEncoded
    fun reportFilterTags(//报告筛选
        @Field("start_time") startTime: String?,
        @Field("end_time") endTime: String?,
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<BaseList<GradeTag>>>

    /**
     * quantity is a nullable Int and is left out of the form when null. catalog_id and type_id are
     * always sent as strings.
     */
    @POST("other/resource/get_question_list")
    @FormUrlEncoded
    fun questionList(					//题库列表
        @Field("catalog_id") catalogId: String?,
        @Field("quantity") quantity: Int?,
        @Field("type_id") typeId: String,
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<List<QuestionContent>>>

    /**
     * Unlike the other paged calls, curr has no default here, so every caller chooses the page;
     * limits still defaults to 50.
     */
    @POST("other/resource/get_catalog_list")
    @FormUrlEncoded
    fun courseCatalog(				//章节目录
        @Field("course_id") courseId: String,
        @Field("curr") curr: Int,
        @Field("limits") limits: Int = 50,
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("product_id") productId: String = ValueConfig.getProductCode()
    ): Observable<BaseEntity<BaseList<CourseCatalog>>>

    /**
     * The whole image travels as one Base64 form field. Form encoding percent-escapes its +, / and
     * = characters, so the body grows beyond the Base64 length.
     */
    @POST("third/tencent/ocr_img")
    @FormUrlEncoded
    fun ocrImage(				//ocr识别
        @Field("ImageBase64") imageBase64: String
    ): Observable<BaseEntity<OcrText>>

    /**
     * sys_version is an Int while app_version is a String. The eight fields after the defaulted
     * identifiers have no defaults, so they must be passed by name.
     */
    @POST("tool/applog/logadd")
    @FormUrlEncoded
    fun uploadLog(						//上传日志
        @Field("product_id") productId: String = ValueConfig.getProductCode(),
        @Field("channel_id") channelId: String = ValueConfig.getChannelId(),
        @Field("terminal_id") terminalId: String = ValueConfig.getPlatformCode(),
        @Field("uid") uid: String = ValueConfig.getUid(),
        @Field("sys_version") sysVersion: Int,
        @Field("mac") mac: String?,
        @Field("app_version") appVersion: String?,
        @Field("name") name: String,
        @Field("cpu") cpu: String,
        @Field("content") content: String?,
        @Field("brand") brand: String?,
        @Field("model") model: String?
    ): Observable<Entity<Any>>
}
