/*
 * Callback fired when a course resource is picked, passing the resource and its position.
 */
package app.course.resource;

import com.velrevex.common.bean.CourseDetail;

public interface ResourceListener
{
    void onResourceSelected(CourseDetail.Resource resource, int position);
}
