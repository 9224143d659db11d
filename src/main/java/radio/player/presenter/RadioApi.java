/*
 * Builds request parameters for the player's network calls and hands them to the common service
 * from ApiFactory. Each method returns the Observable unsubscribed, so the caller chooses threads
 * and handles the results. Every request carries the user id from ChannelConfig; all but
 * reportPlayback add the product code, and recordPlay and reportDuration the channel and terminal
 * codes.
 */
package radio.player.presenter;

import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.Radio;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.TimeEntity;
import com.velrevex.common.network.params.Params;

import app.channel.ChannelConfig;
import app.network.ApiFactory;

import io.reactivex.Observable;

public class RadioApi {

    /**
     * page and limit are sent as the curr and limits strings; the presenter asks for one item when
     * it only needs the course detail, and up to 500 when it wants the lesson list.
     */
    public Observable<TimeEntity<CourseDetail>> fetchCourseDetail(String courseId, int page, int limit) {
        Params params = new Params();
        params.course_id = courseId;
        params.uid = ChannelConfig.getUid();
        params.product_id = ChannelConfig.getProductCode();
        params.terminal_id = ChannelConfig.getPlatformCode();
        params.curr = String.valueOf(page);
        params.limits = String.valueOf(limit);
        params.channel_type = "2";
        return ApiFactory.getCommonService().getCourseDetails(params);
    }

    /**
     * btype is sent as resources_name; the presenter passes the lesson's name here.
     */
    public Observable<BaseEntity<Radio>> fetchRadio(String resourcesId, String btype) {
        Params params = new Params();
        params.resources_id = resourcesId;
        params.resources_name = btype;
        params.vtype = "0";
        params.uid = ChannelConfig.getUid();
        params.product_id = ChannelConfig.getProductCode();

        params.isNew = "1";
        return ApiFactory.getCommonService().getFormatResourceDetails(params);
    }

    public Observable<BaseEntity> recordPlay(String resourcesId) {
        Params params = new Params();
        params.uid = ChannelConfig.getUid();
        params.resource_id = resourcesId;
        params.product_id = ChannelConfig.getProductCode();
        params.channel_id = ChannelConfig.getChannelId2();
        params.terminal_id = ChannelConfig.getPlatformCode();
        params.type = String.valueOf(1);
        return ApiFactory.getCommonService().addResourcesRecord(params);
    }

    /**
     * s is a whole number of seconds and is sent as the times string.
     */
    public Observable<BaseEntity> reportDuration(String id, int s) {
        Params params = new Params();
        params.uid = ChannelConfig.getUid();
        params.times = String.valueOf(s);
        params.resources_id = id;
        params.product_id = ChannelConfig.getProductCode();
        params.channel_id = ChannelConfig.getChannelId2();
        params.terminal_id = ChannelConfig.getPlatformCode();
        return ApiFactory.getCommonService().addVideoPlayTimes(params);
    }

    /**
     * 上报音视频播放时长
     */
    public Observable<BaseEntity> reportPlayback(String id, int s, int pct) {
        // s and pct are sent as playback_time and total_time, both in whole seconds as the
        // presenter computes them.
        Params params = new Params();
        params.uid = ChannelConfig.getUid();
        params.resource_id = id;
        params.playback_time = String.valueOf(s);
        params.total_time = String.valueOf(pct);
        return ApiFactory.getCommonService().addPlaybackLength(params);
    }
}
