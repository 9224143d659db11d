/*
 * Requests one page of the user's play records. The uid and channel identifiers are sent with the
 * paging values, and the user-service call is returned as is.
 */
package app.user.playrecord

import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.PlayRecord
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.params.Params
import io.reactivex.Observable

class PlayRecordRepository {
    fun fetchPlayRecords(curr: Int, limits: Int): Observable<BaseEntity<BaseList<PlayRecord>>> {
        return Params().apply {
            uid = ChannelConfig.getUid()
            product_id = ChannelConfig.getProductCode()
            channel_id = ChannelConfig.getChannelId2()
            terminal_id = ChannelConfig.getPlatformCode()
            // Paging values are sent as decimal strings, e.g. curr 2 and limits 20 become "2" and
            // "20".
            this.curr = curr.toString()
            this.limits = limits.toString()
        }.run { ApiFactory.getUserService().getResourceRecords(this) }
    }
}
