/*
 * Builds request parameters for course, resource and playback calls, passes them to ApiFactory
 * services, and returns each service's l_2 result unchanged. Every request method starts from a
 * fresh Params and fills it from ChannelConfig values plus its own arguments. The class keeps no
 * state, so its methods can be called in any order. Numeric arguments are turned into strings
 * before they go into Params. The last two methods read stored preferences instead of calling the
 * network.
 */
package course.data

import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.PrefsUtil
import com.velrevex.common.bean.CollectionStatus
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.bean.Offset
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.common.bean.ResourceDetail
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.TimeEntity
import com.velrevex.common.network.params.Params
import io.reactivex.Observable

class CourseRepository
{
    //获取课程详情
    fun getCourseDetail(courseId:String,curr:Int=1,limits:Int=1) : Observable<TimeEntity<CourseDetail>>{
        // curr and limits default to 1 and are sent as strings, so getCourseDetail(id) sends curr
        // "1" and limits "1". isNew and channel_type are fixed at "1" and "2".
        val params= Params().apply {
            course_id=courseId
            uid=ChannelConfig.uid
            product_id=ChannelConfig.productCode
            terminal_id=ChannelConfig.platformCode
            channel_id=ChannelConfig.channelId2
            this.curr=curr.toString()
            this.limits=limits.toString()
            isNew = "1"
            channel_type = "2"
        }
        return ApiFactory.getInstance().getCourseDetails(params)
    }

    fun saveCourseCollection(courseId: String) : Observable<BaseEntity<CollectionStatus>> {
        // Sends only the uid, course id and product code, with no channel or terminal id.
        val params = Params().apply {
            uid = ChannelConfig.uid
            course_id = courseId
            product_id = ChannelConfig.productCode
        }
        return ApiFactory.getInstance().saveCourseCollection(params)
    }

    //添加课程记录
    fun addCourseRecord(courseId: String): Observable<BaseEntity<*>> {
        // Unlike the other record calls, these params carry no uid.
        val params =
            Params().apply {
                course_id=courseId
                product_id=ChannelConfig.productCode
                channel_id=ChannelConfig.channelId2
                terminal_id=ChannelConfig.platformCode
            }
        return ApiFactory.getInstance().addCourseRecord(params)
    }

    //添加资源播放记录
    fun addResourcesRecords(resourceId:String) : Observable<BaseEntity<*>>{
        val params= Params().apply {
            uid=ChannelConfig.uid
            resource_id=resourceId
            product_id=ChannelConfig.productCode
            channel_id=ChannelConfig.channelId2
            terminal_id=ChannelConfig.platformCode
            type="1"
        }
        return ApiFactory.getInstance().addResourcesRecord(params)
    }

    fun getResourceDetail(resourceId: String, resourcesName: String?) :Observable<BaseEntity<ResourceDetail>>{
        // resourcesName may be null and goes into Params as it is; vtype is fixed at "0".
        val params= Params().apply {
            resources_id=resourceId
            resources_name=resourcesName
            vtype="0"
            uid=ChannelConfig.uid
            product_id=ChannelConfig.productCode
            isNew="1"
        }
        return ApiFactory.getInstance().getPackageResourceDetails(params)
    }

    // size is sent as playback_time and totalTime as total_time, each as a decimal string, so 95
    // and 600 become "95" and "600".
    fun addPlayBackLength(resourceId:String,size:Int,totalTime:Int) : Observable<BaseEntity<*>>{
        val params= Params().apply {
            uid=ChannelConfig.uid
            resource_id=resourceId
            playback_time=size.toString()
            total_time=totalTime.toString()
        }
        return ApiFactory.getInstance().addPlaybackLength(params)
    }

    // Skips Params and calls mainService.reportEvent directly. When first is true the call passes
    // 8 and 77, and otherwise 9 and 78. The other arguments pass through in order. A null
    // ChannelConfig.authKey sends a null access key and device id.
    fun reportPlayEvent(first: Boolean,second: String? ,third: String? ,fourth: String? ,fifth: String?, sixth: String?,seventh: Int?): Observable<BaseEntity<Any>> {
        return ApiFactory.getMainService().addParentsReport(
            ChannelConfig.authKey?.accessKey,
            ChannelConfig.authKey?.deviceId,
            if (first) 8 else 9,
            second,
            third,
            fourth,
            fifth,
            sixth,
            if(first) 77 else 78,
            seventh
            )
    }

    //添加视频播放次数
    fun addVideoPlayTimes(resourceId: String, times: Int): Observable<BaseEntity<*>> {
        val params = Params().apply {
            uid=ChannelConfig.uid
            this.times=times.toString()
            resources_id=resourceId
            product_id=ChannelConfig.productCode
            channel_id=ChannelConfig.channelId2
            terminal_id=ChannelConfig.platformCode
        }
        return ApiFactory.getInstance().addVideoPlayTimes(params)
    }

    // Both ids are nullable and are set without checks; no uid or product code is sent.
    fun getResourcePosition(courseId: String?, resourcesId: String?) : Observable<BaseEntity<Offset>> {
        val params = Params().apply {
            resources_id = resourcesId
            course_id = courseId
        }
        return ApiFactory.getInstance().searchInfo(params)
    }

    // If the stored lookup yields null, a fresh default speed is returned, so the result is never
    // null.
    fun getPlaySpeed(): PlaySpeed {
        return PrefsUtil.getByExample(
            "KEY_PLAY_SPEED",
            PlaySpeed.newDefSpeed()
        ) as PlaySpeed? ?: PlaySpeed.newDefSpeed()
    }

    // The lookup result is cast to String, so it must come back as a non-null String.
    fun getClarity(defClarityName : String): String {
        return PrefsUtil.getByExample(
            "key_clarity",
            defClarityName
        ) as String
    }

}
