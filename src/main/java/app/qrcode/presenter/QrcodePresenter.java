/*
 * Fetches a payment QR-code order for a chosen pay type and checks a given order's status,
 * reporting both through QrcodeView. fetchQrcode returns either the order or an error message
 * through a single callback, and its retry reruns the fetch with the same arguments.
 * checkOrderStatus stores its latest subscription in a public field, so dispose() can cancel a
 * status check that is still in flight.
 */
package app.qrcode.presenter;

import com.velrevex.common.bean.Payable;
import com.velrevex.common.bean.order.QrcodeOrder;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.Entity;
import com.velrevex.common.network.base.EntityObserver;

import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.ui.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

public class QrcodePresenter extends BasePresenter<QrcodeView> {

    public QrcodePayRepository repository = new QrcodePayRepository();

    /**
     * Holds only the most recent status-check subscription; each new check overwrites it, so
     * dispose() cancels just the latest one.
     */
    public Disposable disposable;

    private void retryFetchQrcode(String payType, Payable payable) {
        fetchQrcode(payType, payable);
    }

    /**
     * Stays null until the first status check subscribes, so calling this earlier does nothing.
     */
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void fetchQrcode(String payType, Payable payable) {

        repository.createQrcodeOrder(payType, payable)
                .compose(RxSchedulers.ioToMainTransformer())
                .as(this.<Entity<QrcodeOrder>>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity<QrcodeOrder>>(getContext(), true, () ->
                        retryFetchQrcode(payType, payable)) {

                    @Override
                    public void onServerError(ApiException2 exp) {
                        super.onServerError(exp);
                        // Errors reuse the result callback with a null order plus the message, so
                        // the view must branch on which argument is null.
                        view.onQrcodeResult(payType, null, exp.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity<QrcodeOrder> order) {
                        // Passes data through unchecked, so a null data field also arrives here
                        // with a null error message.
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
        // Skips the request entirely when no view is attached, because every callback dereferences
        // view.
        if (!isViewAttached()) {
            return;
        }
        repository.queryQrcodeOrder(orderId, orderType)
                .compose(RxSchedulers.<Entity>ioToMainTransformer())
                .as(this.<Entity>bindToLifecycle())
                .subscribe(new EntityObserver<BaseEntity>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // Any successful response is reported as a status success; the entity body
                        // is not inspected.
                        view.onOrderStatusSuccess(orderId);
                    }

                    @Override
                    public void onServerError(ApiException2 exp) {
                        super.onServerError(exp);
                        // 订单状态查询失败
                        view.onOrderStatusError(orderId, orderType);
                    }
                });
    }
}
