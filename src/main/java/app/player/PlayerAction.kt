/*
 * Lists the playback, navigation and catalogue commands a player can be told to perform, each
 * constant documented below.
 */
package app.player

/**
 * Declaration order fixes each constant's ordinal() and the order of values(), so inserting or
 * reordering entries changes those numbers for any code that stores or compares them.
 */
enum class PlayerAction {
    /**
     * 开始播放
     */
    START,

    /**
     * 暂停播放
     */
    PAUSE,

    /**
     * 重新开始播放
     */
    RESTART,

    /**
     * 播放下一节课
     */
    NEXT,

    /**
     * 播放上一节课
     */
    LAST,

    /**
     * 切换全屏
     */
    FULL_SCREEN,

    /**
     * 退出全屏
     */
    EXIT_FULL_SCREEN,

    /**
     * 打开目录
     */
    INDEX,

    /**
     * 退回上一页或退出当前界面
     */
    BACK,

    /**
     * 切换下一页目录
     */
    NEXT_PAGE,

    /**
     * 切换上一页目录
     */
    LAST_PAGE,

    /**
     * 搜索课程
     */
    SEARCH,

    /**
     * 打开登录界面
     */
    LOGIN,

    /**
     * 打开购买界面
     */
    BUY,

    /**
     * 收藏课程
     */
    COLLECT_COURSE,

    /**
     * 快进
     */
    FORWARD,

    /**
     * 快退
     */
    BACKWARD,

    /**
     * 切换视频分辨率
     */
    RESOLUTION,

    /**
     * 打开学科选择界面
     */
    SUBJECT,

    /**
     * 同步课程
     */
    SYNC_COURSE,

    /**
     * 播放正序课程
     */
    NORMAL_COURSE,

    /**
     * 学科搜索
     */
    SEARCH_SUBJECT,

    /**
     * 打开APK
     */
    OPEN_APK
}
