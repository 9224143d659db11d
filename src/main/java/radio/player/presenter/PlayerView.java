/*
 * Callbacks the player presenter uses to push results to the screen: course and lesson data,
 * loading and collection state, messages, playback progress and time, completion and reset.
 */
package radio.player.presenter;

import com.velrevex.common.bean.CourseDetail;

public interface PlayerView {

    /**
     * 获取课程详情成功
     */
    void showCourseDetail(CourseDetail courseDetail);

    /**
     * 获取课时列表成功
     */
    void showResourceList(CourseDetail.ResourceList resourceList);

    void setPlaying(boolean playing);

    /**
     * 加载状态
     */
    void setLoading(boolean loading);

    void showResource(CourseDetail.Resource resource, int index);

    void onMessage(String msg);

    void updateProgress(long progress,long duration);

    void showPlaybackTime(int time, int total);

    void onPlayFinished();

    void reset();
}
