/*
 * Maps each launch target to the key used in page links, plus an optional package name and
 * activity that the launch code looks up by key.
 */
package app.launch

/**
 * 应用跳转目标，集中定义所有外部应用/链接的 key、包名与 Activity。
 */
enum class AppTarget(
    val key: String,
    val packageName: String = "",
    val activityName: String = ""
) {
    /**
     * A generic link key whose real target and download address come from the link arguments. Its
     * empty package name makes AppLauncher.canOpen return false for it.
     */
    GLKT_LAUNCH_APK("wyt://launch_apk"),

    /**
     * Both entries share one key. The lookup keeps the last match, so it resolves this key to
     * GLKT_TV.
     */
    GLKT_HD("wyt://glkt/mod_home/main", "com.velrevex.iexuetang.hd.iexuetang"),
    GLKT_TV("wyt://glkt/mod_home/main", "com.velrevex.iexuetang.tv.sharp"),

    CLICK_TO_READ("wyt://glkt/clicktoread", "com.velrevex.clicktoread", "com.velrevex.common.MainActivity"),
    EVALUATING("wyt://glkt/evaluating", "com.velrevex.evaluating", "com.velrevex.evaluating.activity.EnterActivity"),
    FORBIT_POINT("wyt://glkt/forbitpoint", "com.velrevex.forbitpoint", "com.velrevex.forbitpoint.ui.activity.EnterActivity"),
    LISTEN_SPEAK_TRAINING("wyt://glkt/listen_speak_training", "com.velrevex.listen_speak_training", "com.velrevex.listen_speak_training.ui.MainActivity"),

    /**
     * The key is empty, so an empty pageUrl matches this entry in canOpen.
     */
    APP_STORE("", "com.velrevex.appstore_tv"),

    DICTIONARY_SEARCH("geling://dict.geling.com/openApp?", "com.velrevex.onlinedic"),
    EASY_EXAM("geling://exam.geling.com/openApp?", "com.velrevex.easyexam"),

    XIAO_BEN_HAN_ZI("wyt://glkt/xiaobenhanzixuexi", "com.velrevex.xiaobenhanzixuexi", "com.velrevex.xiaobenhanzixuexi.MainActivity"),
    XIAO_BEN_GU_SHI_CI("wyt://glkt/gushici", "com.velrevex.shicigamepublic", "com.velrevex.shicigamepublic.MainActivity"),
    XIAO_BEN_QI_MENG_SHU_XUE("wyt://glkt/qimengshuxue", "com.velrevex.MathsModH5", "com.velrevex.MathsModH5.MainActivity"),

    /**
     * For these H5 entries the second argument holds a web address rather than a package name, and
     * canOpen treats their keys as always openable.
     */
    H5_XIAO_BEN_SHI_CI("GLXX_PadXBSC", "https://h5.example/h5/SuanShuChuangGuan_Web/"),
    H5_XIAO_BEN_SUAN_SHU("GLXX_PadSSCG", "https://h5.example/h5/SuanShuChuangGuan_Web/"),
    H5_XIAO_BEN_SU_SUAN("GLXXPadSSTZ", "https://h5.example/h5/SuSuanTiaoZhan_Web/");
}
