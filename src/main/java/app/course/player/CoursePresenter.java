/*
 * Presenter for the course detail screen behind CourseDetailView. It reports a play of the course,
 * fetches the playback offset and collection status through CourseModel, and forwards results or
 * server errors to the view. It keeps a lazily created clarity picker and a VIP dialog, except on
 * the XXTB1_6 product, where a new notice dialog is shown on every call instead. Requests run off
 * the main thread, report back on it and are bound to the presenter's lifecycle.
 */
package app.course.player;

import android.app.Activity;
import android.content.Context;

import com.velrevex.common.bean.CollectionStatus;
import com.velrevex.common.bean.Offset;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;
import com.velrevex.mod.radio.adapter.RadioClarityAdapter2;
import com.velrevex.mod.radio.dialog.ClarityDialog2;

import app.channel.ChannelConfig;
import app.dialog.VipDialog;
import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.ui.mvp.BasePresenter;
import app.util.DialogFactory;
import app.util.Logger;
import kotlin.Unit;

public class CoursePresenter extends BasePresenter<CourseDetailView>
{
    public ClarityDialog2 clarityDialog;
    public VipDialog loginDialog;

    public CourseModel courseModel = new CourseModel();

    public void addCourse(String courseId)
    {
        // A null or empty id returns before any request, so no play is counted for it.
        if (courseId == null || courseId.isEmpty())
        {
            return;
        }
        // 添加课程点播次数
        courseModel.loadCourse(courseId)
                .compose(RxSchedulers.ioToMainTransformer())
                .as(bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity>(getContext(),true)
                {
                    // Server errors are swallowed here: the base handling is not called and the
                    // view is not told, so a failed play count stays invisible on screen.
                    @Override
                    public void onServerError(ApiException2 e)
                    {
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity)
                    {
                        Logger.logChunked("添加课程点播次数","添加成功");
                    }
                });
    }

    /**
     * A server error runs the observer's default handling and then shows the error text; on
     * success the offset data goes straight to the view.
     */
    public void fetchOffset(String courseId, String resourceId)
    {
        courseModel.loadOffset(courseId, resourceId)
                .compose(RxSchedulers.ioToMainTransformer())
                .as(bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity<Offset>>(getContext(), true)
                {
                    @Override
                    public void onServerError(ApiException2 e)
                    {
                        super.onServerError(e);
                        view.onMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity<Offset> entity)
                    {
                        view.showOffset(entity.data);
                    }
                });
    }

    public void hideClarityDialog()
    {
        if (clarityDialog != null && clarityDialog.isShowing())
        {
            clarityDialog.dismiss();
        }
    }

    public void showClarityDialog(Context context, RadioClarityAdapter2 adapter)
    {
        // Built only once, so an adapter passed on later calls is ignored.
        if (clarityDialog == null)
        {
            clarityDialog = new ClarityDialog2(context);
            clarityDialog.setAdapter(adapter);
        }
        clarityDialog.show();
    }

    public void showLoginDialog()
    {
        // On the XXTB1_6 product, a fresh notice dialog is built and shown on every call, and the
        // VIP dialog is never created.
        if (ChannelConfig.getProduct().equals(ChannelConfig.Product.XXTB1_6))
        {
            DialogFactory.createWarningDialog(getContext()).show();
            return;
        }
        if (loginDialog == null)
        {
            // The dialog gets onLoginDismissed as a method reference and is created only once.
            loginDialog = new VipDialog(getContext(), this::onLoginDismissed);
        }
        if (!loginDialog.isShowing())
        {
            loginDialog.show();
        }
    }

    /**
     * Called back from the VIP dialog. It clears the view's loading state, but only when the
     * current context is an Activity. The Unit result is always null.
     */
    private Unit onLoginDismissed()
    {
        Context context = getContext();
        if (context instanceof Activity)
        {
            view.setLoading(false);
        }
        return null;
    }

    /**
     * Mirrors fetchOffset: the id string goes to the collection status request, and its data goes
     * to showCollectionStatus.
     */
    public void fetchCollectionStatus(String previewData)
    {
        courseModel.loadCollectionStatus(previewData)
                .compose(RxSchedulers.ioToMainTransformer())
                .as(bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity<CollectionStatus>>(getContext(), true)
                {
                    @Override
                    public void onServerError(ApiException2 e)
                    {
                        super.onServerError(e);
                        view.onMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity<CollectionStatus> entity)
                    {
                        view.showCollectionStatus(entity.data);
                    }
                });
    }
}
