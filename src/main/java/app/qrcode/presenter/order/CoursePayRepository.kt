/*
 * Creates and queries course pay orders through fixed service calls. createCourseQrcodeOrder
 * always sends the fields from generatePayParams to createAliPayOrder, and typeId shapes only
 * those params.
 */
package app.qrcode.presenter.order

import app.network.ApiFactory
import com.velrevex.common.bean.Payable
import com.velrevex.common.bean.order.QrcodeOrder
import com.velrevex.common.network.base.Entity
import io.reactivex.Observable

class CoursePayRepository {
    fun createCourseQrcodeOrder(typeId: String, payable: Payable): Observable<Entity<QrcodeOrder>> {
        val params = payable.generatePayParams(typeId)
        return ApiFactory.getMainService()
            .getShiJiuQrCodePayOrder(
                params.type,
                params.type_id,
                params.course_id,
                params.coursePackageId,
                params.orderType
            )
    }

    fun queryCourseOrder(
        typeId: String?,
        orderId: String?
    ): Observable<Entity<Any?>> {
        // A null orderId is passed straight to queryCoursePayOrder without a check.
        return ApiFactory.getMainService().queryShijiuOrder(orderId)
    }
}
