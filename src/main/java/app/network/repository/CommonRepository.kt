/*
 * Requests shared by several screens, made through the service the caller hands in.
 */
package app.network.repository

import app.config.ApiService2
import com.velrevex.common.bean.VipRights
import com.velrevex.common.network.base.DataList
import com.velrevex.common.network.base.Entity
import io.reactivex.Observable

object CommonRepository {

    @JvmStatic
    fun getVipRights(service: ApiService2): Observable<Entity<DataList<VipRights>>> = service.getVipRights()
}
