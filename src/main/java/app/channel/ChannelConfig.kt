/*
 * Works out the app's distribution channel, product and build switches from a channel id read at
 * runtime and a fixed product code, and offers them as predicates used across the app. The Channel
 * and Product enums map one or more id strings to a constant. matchesChannel and matchesProduct
 * test the current ids against any set of constants, while getChannel and getProduct pick the
 * first matching constant. The flag vals are computed once, when the object initializes, but the
 * fun predicates read the channel id and current user info again on every call. wytKey must be
 * assigned before it is read, and navList is parsed lazily from a bracketed page-code string.
 */
package app.channel

import app.util.PrefsUtil
import com.velrevex.common.bean.Nav
import com.velrevex.common.bean.geling.WytKey
import com.velrevex.common.viewmodel.AppViewModel

object ChannelConfig {

    /**
     * An id may appear in more than one entry; for example "141" is in both CUSTOM_WYT_AUTO_AUTH
     * and a later entry, so a lookup that takes the first match in declaration order returns
     * CUSTOM_WYT_AUTO_AUTH.
     */
    enum class Channel(@JvmField vararg val channelIds: String) {
        SHARP("29"),
        OPPO("16"),
        OPPO_GAME("72","143"),
        ALI_TV("5"),
        HUAN("4", "171", "243"),
        DANGBEI("2", "46", "54", "55", "59", "151"),
        HUAWEI("13"),
        MI("12"),
        MI_SOUND("75"),
        DUER("64", "156"),
        ALIEN("65"),
        JD_EDU("80", "81"),
        XF_XHF("77"),
        PEASUN("98"),
        UNICOM("161"),
        FUNSHION("177"),
        LENOVO("18"),
        HONOR("228"),
        YOUXUEPAI("111"),
        TIANMAO_JL("122"),
        TONGXIN("124"),
        BOSHILIAN("121"),
        SETTOPBOX("128"),
        CUSTOM_YUNZHIDIAN("130", "133"),
        CUSTOM_YIBAIFEN("167"),
        CUSTOM_LANMEI("136", "137", "138", "139", "140"),
        CUSTOM_WYT_LIB_AUTH("135", "144", "146", "148", "174", "189", "166", "202", "214", "224", "217", "226", "227", "234", "232", "235", "236", "237", "241", "238", "239", "187", "242"),
        CUSTOM_WYT_AUTO_AUTH("141", "142", "145", "132", "152", "164", "173", "178", "179", "182", "183", "184", "185", "186", "190", "191", "193", "194", "196", "201", "206", "207", "208", "209", "213", "218", "230", "231", "233", "222", "188"),
        CUSTOM_JPZQ("195"),
        CUSTOM_LOGIN_WITH_WECHAT("141", "142", "145"),
        NONE("0");

        fun matchesChannelId(channelId: String): Boolean {
            return channelIds.contains(channelId)
        }
    }

    enum class Product(vararg productIds: String) {
        GLKT("13", "17"),
        GLKT_JTB("49"),
        ZXXTB("9", "41"),
        XXTB_ALL("1", "35"),
        XXTB1_6("3", "4", "5", "6", "7", "8"),
        XXWKT("2"),
        XXKXAS("14"),
        GX("11"),
        GSW("12"),
        ZJG("10", "43"),
        CUSTOM_COMMON("51", "53", "52", "59", "62", "68"),
        CUSTOM_AYXT("58"),
        CUSTOM_JPKT("60"),
        NONE("");

        /**
         * If productIds is null, matching falls back to the parents, and then to false.
         */
        var parents: Array<Product>? = null

        @JvmField
        var productIds: Array<out String>? = productIds

        fun matchesProductId(productId: String): Boolean {
            return productIds?.contains(productId) ?: parents?.any { it.matchesProductId(productId) } ?: false
        }
    }

    enum class Grade(val gradeCode: String) {
        GRADE1("8"), // 一年级
        GRADE2("9"), // 二年级
        GRADE3("10"), // 3年级
        GRADE4("11"), // 四年级
        GRADE5("12"), // 五年级
        GRADE6("13"); // 六年级
    }

    // The operate host's RSA public key; the setting "operate.rsa.public.key" replaces the default.
    @get:JvmName("publicKeyValue")
    val publicKey = System.getProperty("operate.rsa.public.key") ?: "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGgOtNRPcXtYbcpz2MMkxJVg2wurSY/+TLltLI0mJsG2N3vtzx6J9YjSBpLNyHerLn+LaVTcpsdFGBjkCIP2iyM3jJgskBupI4nCHWRItP3Dfj04q5wWDFqBHay9sToKZZkACMIzb8w2FSKR4O3VhpAJasnxoQMaqa7TqKlSahLwIDAQAB"
    @JvmStatic fun getPublicKey() = publicKey
    @get:JvmName("wxAppIdValue")
    val wxAppId = "YOUR_WECHAT_APP_ID"
    @JvmStatic fun getWxAppId() = wxAppId

    /**
     * isDebug is declared before the eager flags below that read it, so they see its parsed value
     * rather than a default false.
     */
    @get:JvmName("isDebugFlag")
    val isDebug = alwaysFalse()
    @JvmStatic fun isDebug() = isDebug
    // The TV catalog rows (course_item_catalog_tv) badge with the course icons; other builds use the common tags.
    @JvmStatic fun useCourseIcons() = isDebug
    // A device not in television UI mode is taken as a touch device.
    val isTouchDevice get() = !app.util.DeviceUtils2.isTvDevice(app.util.AppContext.get())
    val placeholderOne = ""
    val placeholderName = ""

    @get:JvmName("isEnabledFlag") @set:JvmName("setEnabledFlag")
    var isEnabled = true
    @JvmStatic fun isEnabled() = isEnabled
    @JvmStatic fun setEnabled(enabled: Boolean) { isEnabled = enabled }
    @get:JvmName("isPendingFlag") @set:JvmName("setPendingFlag")
    var isPending = false
    @JvmStatic fun isPending() = isPending
    @JvmStatic fun setPending(pending: Boolean) { isPending = pending }
    private var wytKeyValue: WytKey? = null
    /**
     * Reading it before a value has been set throws, so the setter has to run before anything
     * reads the key.
     */
    var wytKey: WytKey // 需在定制模块mod_custom初始化
        get() = wytKeyValue ?: throw RuntimeException("需在定制模块mod_custom初始化wytKey")
        set(value) {
            wytKeyValue = value
        }
    val authKey: WytKey? get() = wytKeyValue

    /**
     * Built on first access. "我的" always comes first, then one Nav for each comma-separated
     * "title:url[:type]" entry after the brackets are stripped. Type "2" gives RECOMMEND and "3"
     * gives BOUTIQUE; other types, such as "4", give a null type.
     */
    val navList: List<Nav> by lazy {
        val pageCodes = "[综合:tuijian_zxxfdb_v4.1.5_az:2, 小学:xiaoxue_zxxfdb_v4.1.5_az, 初中:chuzhong_zxxfdb_v4.1.5_az, 高中:gaozhong_zxxfdb_v4.1.5_az, 精品专区:zxxfdb_jpzq_az_4.1.5:3, 专题课堂:zhuanti_zxxfdb_v4.1.5_az, 有声频道:voice_android_tbxxkt_v3.6.8:4, 家长专区:parentClass_android_tbxxkt_v3.6.8:5]"
        mutableListOf<Nav>().apply {
            add(
                Nav(
                    name = "我的",
                    pageCode = null,
                    type = Nav.Type.MINE
                )
            )
            pageCodes.substring(1, pageCodes.lastIndex).split(", ").forEach {
                val args = it.split(":")
                try {
                    val has = args.size > 2
                    // An entry is skipped when its third field meets the grade rule; for example
                    // "精品专区…:3" is dropped when the channel id is "161".
                    if(has && args[2].matchesGradeRule()) return@forEach
                    add(Nav(
                        name = args[0],
                        pageCode = args[1],
                        type = if(has){
                            when(args[2]){
                                "2" -> Nav.Type.RECOMMEND
                                "3" -> Nav.Type.BOUTIQUE
                                else -> null
                            }
                        }else{
                            null
                        }
                    ))
                }catch (e: Exception){
                    // Any parse failure, such as an entry with no colon making args[1] go out of
                    // range, is rethrown as a Throwable carrying the configuration message.
                    throw Throwable( "页面配置错误 请检查 product-config.gradle 文件的 pageCodes 属性")
                }
            }
        }
    }

    /**
     * getProductCode always returns "9", so this evaluates to false.
     */
    @get:JvmName("isGradeCheckPassedFlag")
    val isGradeCheckPassed by lazy {
        when(getProductCode()){
            "3",
            "4",
            "5",
            "6",
            "7",
            "8"-> true
            else-> false
        }
    }
    @JvmStatic fun isGradeCheckPassed() = isGradeCheckPassed
    // The grade a grade-checked product (codes 3 to 8) is made for: Grade 1 to 6.
    val gradeId get() = if (isGradeCheckPassed) Grade.values()[getProductCode().toInt() - 3].gradeCode else null

    // 基础产品包
    val isBasicProductFlag = matchesProduct(Product.GX, Product.ZJG, Product.GSW)

    @get:JvmName("isCustomCommonFlagValue")
    val isCustomCommonFlag = matchesProduct(Product.CUSTOM_COMMON)
    @JvmStatic fun isCustomCommonFlag() = isCustomCommonFlag
    // The Gc login layout (big logo, no WeChat or protocol row): no channel or product of this table is Gc.
    @JvmStatic fun isGc() = false
    // The mine page's points area shows in points mode "1": no channel or product of this table has it.
    @JvmStatic fun getPointsMode() = "0"
    fun isCustomYibaifen() = getChannelId() == "167"
    fun isLanmeiOrAuth() = matchesChannel(Channel.CUSTOM_LANMEI, Channel.CUSTOM_WYT_LIB_AUTH) || isCustomYibaifen()
    fun isSpecialAuth() = getChannelId() == "178" || getChannelId() == "214"
    /**
     * It is true only for channel "173" with a non-empty newest exchange code, and only when the
     * user is not VIP or has paid.
     */
    @JvmStatic fun isAutoAuthorized() = getChannelId() == "173" && !exchangeCode.isNullOrEmpty() && (!isVip() || isHasPay())
    @get:JvmName("isAutoAuthorizedValue") val isAutoAuthorized get() = isAutoAuthorized()
    fun isBoshilian() = getChannelId() == "121"
    fun isSpecialChannel() = getChannelId() == "148" || getChannelId() == "166" || getChannelId() == "186"
    /**
     * Because it requires isDebug, it returns false while isDebug is false.
     */
    @JvmStatic fun canPurchase(grade: Int) = isDebug && isSpecialAuth() && (grade == 188 || grade == 25)

    val isAutoAuthFlag = matchesChannel(Channel.CUSTOM_WYT_AUTO_AUTH) || (getChannelId() == "167" && isDebug)

    @JvmStatic fun isPrivacyAgreed(): Boolean{
        // When no value is stored yet, isCustomCommonFlag is the default; both stored values must
        // be true for the result to be true.
        val userPrivate = PrefsUtil.getByExample("first_user_private", isCustomCommonFlag) as Boolean
        val childPrivate = PrefsUtil.getByExample("first_child_private", isCustomCommonFlag) as Boolean
        return userPrivate && childPrivate
    }

    @JvmStatic fun getPadCodes() = if(getChannelId() == "174" || getChannelId() == "182") listOf("pad_001") else null

    /**
     * Read again on every call, so the fun predicates follow the current channel id, while the val
     * flags keep the value seen at initialization.
     */
    @JvmStatic fun getChannelId() = AppConfig.getInstance().channelId
    @JvmStatic fun getChannelId2() = getChannelId()
    @JvmStatic fun getProductCode() = "9"
    @JvmStatic fun getPlatformCode() = "3"
    // No school stage is kept on the device; an empty xueduan_id asks for every stage.
    @JvmStatic fun getXueduanId() = ""
    // Nor a grade: an empty nianji_id asks for every grade.
    @JvmStatic fun getNianjiId() = ""
    @get:JvmName("xueduanIdValue") val xueduanId get() = getXueduanId()
    @get:JvmName("nianjiIdValue") val nianjiId get() = getNianjiId()
    @get:JvmName("padCodesValue") val padCodes get() = getPadCodes()
    @get:JvmName("channelId2Value") val channelId2 get() = getChannelId()
    @get:JvmName("productCodeValue") val productCode get() = getProductCode()
    @get:JvmName("platformCodeValue") val platformCode get() = getPlatformCode()
    /**
     * Before user info is posted, the value is null, so getUid gives "" and hasUser false,
     * and isVip and isHasPay give false. getUid is never null: the request fields take it as is.
     */
    @JvmStatic fun getUid(): String = AppViewModel.getInstance().userInfoLiveData.value?.uid ?: ""
    @get:JvmName("uidValue") val uid get() = getUid()
    @JvmStatic val exchangeCode get() = AppViewModel.getInstance().userInfoLiveData.value?.newestExchangeCode
    @JvmStatic fun hasUser() = getUid().isNotEmpty()
    @JvmStatic fun isLogin() = hasUser()

    @JvmStatic fun isVip() = AppViewModel.getInstance().userInfoLiveData.value?.isVip == true
    @JvmStatic fun isHasPay() = AppViewModel.getInstance().userInfoLiveData.value?.isHasPay == true

    @JvmStatic fun getChannel(): Channel {
        // An id that matches no entry also falls back to NONE, so in practice the result is never
        // null.
        return Channel.values().find { it.matchesChannelId(getChannelId()) } ?: Channel.NONE
    }

    @JvmStatic fun getProduct(): Product {
        // Product code "9" matches ZXXTB, which is then replaced by any product that lists it
        // among its parents.
        return Product.values().find { it.matchesProductId(getProductCode()) }
            ?.resolveProduct() ?: Product.NONE
    }

    /**
     * True only for channel ids "122" or "75".
     */
    @get:JvmName("isSoundDeviceFlagValue")
    val isSoundDeviceFlag = matchesChannel(Channel.TIANMAO_JL) || matchesChannel(Channel.MI_SOUND)
    @JvmStatic fun isSoundDeviceFlag() = isSoundDeviceFlag
    // 机顶盒
    @get:JvmName("isSettopBoxFlagValue")
    val isSettopBoxFlag = matchesChannel(Channel.SETTOPBOX, Channel.MI_SOUND) || getProductCode() == "58" || getProductCode() == "60"
    @JvmStatic fun isSettopBoxFlag() = isSettopBoxFlag

    // 返回以该产品为父级之一的产品，没有则返回自身
    private fun Product.resolveProduct(): Product? {
        // Returns the first product in declaration order whose parents contain this product; if
        // none does, it returns this product itself.
        return Product.values().find {
            it.parents?.contains(Product.valueOf(this.name)) ?: false
        } ?: this
    }

    /**
     * With no arguments, any returns false.
     */
    @JvmStatic fun matchesChannel(vararg relChannels: Channel): Boolean {
        return relChannels.any { it.matchesChannelId(getChannelId()) }
    }

    @JvmStatic fun matchesProduct(vararg relProducts: Product): Boolean {
        return relProducts.any {
            it.matchesProductId(getProductCode())
        }
    }

    /**
     * Type "5" is filtered for channels "22" and "59", or for "13" only when isDebug is set. Type
     * "3" is filtered for channel "161".
     */
    private fun String.matchesGradeRule(): Boolean {
        return when(this){
            "5"-> getChannelId() == "22" || getChannelId() == "59" || (getChannelId() == "13" && isDebug)
            "3"-> getChannelId() == "161"
            else-> false
        }
    }

    /**
     * String.toBoolean is true only for "true" in any case, so this returns false.
     */
    @JvmStatic fun alwaysFalse() = "false".toBoolean()

    /**
     * Has no backing field, so it is read again on every access.
     */
    val deviceKey
        get() = AppConfig.getInstance().paymentType

}
