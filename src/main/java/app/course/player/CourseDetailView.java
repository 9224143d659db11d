/*
 * Contract for the course detail screen: its presenter pushes playback offset, collection status
 * and messages into it and switches its loading state.
 */
package app.course.player;

import com.velrevex.common.bean.CollectionStatus;
import com.velrevex.common.bean.Offset;

import app.ui.mvp.BaseView;
import app.ui.mvp.MessageCallback;

public interface CourseDetailView extends BaseView, MessageCallback
{
    void showOffset(Offset offset);

    void showCollectionStatus(CollectionStatus collectionStatus);

    void setLoading(boolean loading);
}
