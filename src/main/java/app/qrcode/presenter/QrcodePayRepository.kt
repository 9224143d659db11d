/*
 * Creates and checks pay orders for a scan-to-pay flow. The typeId picks the server endpoint, and
 * both methods return the service call unchanged for the caller to run. Any typeId other than "1"
 * or "2" throws while the call is being built, so no request is made.
 */
package app.qrcode.presenter

import app.network.ApiFactory
import com.velrevex.common.bean.Payable
import com.velrevex.common.bean.order.QrcodeOrder
import com.velrevex.common.network.base.Entity
import io.reactivex.Observable

class QrcodePayRepository {
    fun createQrcodeOrder(typeId: String, payable: Payable): Observable<Entity<QrcodeOrder>> {
        val params = payable.generatePayParams(typeId)
        return ApiFactory.getMainService()
            .getQrCodePayOrder(
                path = when (typeId) {
                    "1" -> "pay/api/wxQrcodePay"
                    "2" -> "pay/api/zfb_qrcode"
                    else -> throw Throwable("未定义的支付类型")
                },
                type = params.type,
                typeId = params.type_id,
                courseId = params.course_id,
                coursePackageId = params.coursePackageId,
                orderType = params.orderType
            )
    }

    fun queryQrcodeOrder(
        typeId: String?,
        orderId: String?
    ): Observable<Entity<Any?>> {
        val observable = when (typeId) {
            "1" -> {
                ApiFactory.getMainService().queryWxOrder(orderId)
            }
            "2" -> {
                ApiFactory.getMainService().queryAliOrder(orderId)
            }
            else -> throw Throwable("未定义的支付类型")
        }
        return observable
    }

}
