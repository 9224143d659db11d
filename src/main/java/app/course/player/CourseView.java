/*
 * Contract a course player screen implements so its presenter can push playback offset, collection
 * status, messages and a login redirect.
 */
package app.course.player;

import com.velrevex.common.bean.CollectionStatus;
import com.velrevex.common.bean.Offset;

import app.ui.mvp.BaseView;
import app.ui.mvp.MessageCallback;

public interface CourseView extends BaseView, MessageCallback
{
    void showOffset(Offset offset);

    void showCollectionStatus(CollectionStatus data);

    void navigateToLogin();
}
