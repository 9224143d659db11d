/*
 * Drives a course player screen through CourseView. It fetches the playback offset and the
 * collection status from CourseModel, then pushes either the result or the server error text to
 * the view. It also owns two lazily built dialogs, a clarity picker and a login tip, and reuses
 * them on later calls. Network calls run off the main thread, deliver back on it and are tied to
 * the presenter's lifecycle through bindToLifecycle.
 */
package app.course.player;

import android.app.Activity;
import android.content.Context;

import com.velrevex.common.bean.CollectionStatus;
import com.velrevex.common.bean.Offset;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;
import com.velrevex.mod.radio.adapter.RadioClarityAdapter;
import com.velrevex.mod.radio.dialog.ClarityDialog;

import app.dialog.TipDialog;
import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.ui.mvp.BasePresenter;
import app.util.DialogFactory;

public class ClarityPresenter extends BasePresenter<CourseView>
{
    /**
     * Built on the first showClarityDialog call and reused afterwards.
     */
    public ClarityDialog clarityDialog;
    /**
     * Built on the first showLoginDialog call and reused afterwards.
     */
    public TipDialog loginDialog;

    public CourseModel courseModel = new CourseModel();

    /**
     * Results arrive on the main thread through ioToMainTransformer. A server error keeps the
     * observer's default handling and also shows the error text on the view.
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

    /**
     * Does nothing if the dialog was never built or is already hidden.
     */
    public void hideClarityDialog()
    {
        if (clarityDialog != null && clarityDialog.isShowing())
        {
            clarityDialog.dismiss();
        }
    }

    public void showClarityDialog(Context context, RadioClarityAdapter adapter)
    {
        // The adapter and context are only used when the dialog is first built. Later calls with a
        // different adapter still show the original dialog and its first adapter.
        if (clarityDialog == null)
        {
            clarityDialog = new ClarityDialog(context);
            clarityDialog.setAdapter(adapter);
        }
        clarityDialog.show();
    }

    public void showLoginDialog()
    {
        if (loginDialog == null)
        {
            // The listener reads getContext() when the button is pressed, not when the dialog is
            // built. It only asks the view to navigate to login if that context is an Activity,
            // and the dialog is dismissed either way.
            loginDialog = DialogFactory.createLoginDialog(getContext(), "请先登录", new TipDialog.ButtonListener()
            {
                @Override
                public void onEnsure(TipDialog dialog)
                {
                    dialog.dismiss();
                    Context context = getContext();
                    if (context instanceof Activity)
                    {
                        view.navigateToLogin();
                    }
                }

                @Override
                public void onCancel(TipDialog dialog)
                {
                    dialog.dismiss();
                }
            });

        }

        // The showing check avoids calling show on a dialog that is already visible.
        if (loginDialog != null && !loginDialog.isShowing())
        {
            loginDialog.show();
        }
    }

    /**
     * Same flow as fetchOffset: the id string goes to the collection status request, and the
     * returned data goes to showCollectionStatus.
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
