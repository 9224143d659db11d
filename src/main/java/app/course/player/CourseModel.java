/*
 * Builds request parameters for three course calls and returns the API observables unsubscribed,
 * leaving threading and lifecycle binding to the presenters that call them.
 */
package app.course.player;

import com.velrevex.common.bean.CollectionStatus;
import com.velrevex.common.bean.Offset;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.params.Params;

import app.channel.ChannelConfig;
import app.network.ApiFactory;
import io.reactivex.Observable;

public class CourseModel
{
    /**
     * The given id goes into course_id together with the product, channel and platform codes from
     * ChannelConfig; the call adds a play count, and its response body carries no typed data.
     */
    public Observable<BaseEntity> loadCourse(String previewData)
    {
        Params params = new Params();
        params.course_id = previewData;
        params.product_id = ChannelConfig.getProductCode();
        params.channel_id = ChannelConfig.getChannelId2();
        params.terminal_id = ChannelConfig.getPlatformCode();
        return ApiFactory.getInstance().addCourseRecord(params);
    }

    /**
     * Only the course and resource ids are sent, with no user or channel fields.
     */
    public Observable<BaseEntity<Offset>> loadOffset(String courseId, String resourceId)
    {
        Params params = new Params();
        params.resources_id = resourceId;
        params.course_id = courseId;
        return ApiFactory.getInstance().searchInfo(params);
    }

    /**
     * The uid comes from ChannelConfig at call time, so the result is tied to whichever uid it
     * currently holds.
     */
    public Observable<BaseEntity<CollectionStatus>> loadCollectionStatus(String previewData)
    {
        Params params = new Params();
        params.uid = ChannelConfig.getUid();
        params.course_id = previewData;
        params.product_id = ChannelConfig.getProductCode();
        return ApiFactory.getInstance().saveCourseCollection(params);
    }
}
