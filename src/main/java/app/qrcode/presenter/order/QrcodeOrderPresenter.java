/*
 * Runs the same QR-code payment flow as QrcodePresenter, but against CoursePayRepository's
 * course-order calls, and reports through the same QrcodeView. fetchQrcode delivers either the
 * order or an error message through one callback and retries by fetching again. checkOrderStatus
 * reports success or failure for one order id. No status-check Disposable is kept, so a check in
 * flight ends only through the lifecycle binding.
 */
package app.qrcode.presenter.order;

import com.velrevex.common.bean.Payable;
import com.velrevex.common.bean.order.QrcodeOrder;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.Entity;
import com.velrevex.common.network.base.EntityObserver;

import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.qrcode.presenter.QrcodeView;
import app.ui.mvp.BasePresenter;

public class QrcodeOrderPresenter extends BasePresenter<QrcodeView> {

    /**
     * Final, unlike QrcodePresenter's repository, so it cannot be replaced after construction.
     */
    public final CoursePayRepository repository = new CoursePayRepository();

    /**
     * Issues a new order request with the same pay type and payable.
     */
    private void retryFetchQrcode(String payType, Payable payable) {
        fetchQrcode(payType, payable);
    }

    public void fetchQrcode(String payType, Payable payable) {
        repository.createCourseQrcodeOrder(payType, payable)
                .compose(RxSchedulers.ioToMainTransformer())
                .as(this.<Entity<QrcodeOrder>>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity<QrcodeOrder>>(getContext(), true, () ->
                        retryFetchQrcode(payType, payable)) {

                    @Override
                    public void onServerError(ApiException2 exp) {
                        super.onServerError(exp);
                        // On error the order argument is null and errMsg carries the server
                        // message.
                        view.onQrcodeResult(payType, null, exp.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity<QrcodeOrder> order) {
                        // order.data is forwarded without a null check, together with a null error
                        // message.
                        view.onQrcodeResult(payType, order.data, null);
                    }
                });
    }

    /**
     * 检查订单状态
     *
     * @param orderId 订单号
     */
    public void checkOrderStatus(final String orderId, final String orderType) {
        // Returns before any request when the view is detached, so no callback can reach a missing
        // view.
        if (!isViewAttached()) {
            return;
        }
        repository.queryCourseOrder(orderId, orderType)
                .compose(RxSchedulers.<Entity>ioToMainTransformer())
                .as(this.<Entity>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // Success is reported from the response alone; the entity body is never
                        // read.
                        view.onOrderStatusSuccess(orderId);
                    }

                    @Override
                    public void onServerError(ApiException2 exp) {
                        // Passes orderType back with the id, so the view receives both values for
                        // the failed order.
                        super.onServerError(exp);
                        // 订单状态查询失败
                        view.onOrderStatusError(orderId, orderType);
                    }
                });
    }
}
