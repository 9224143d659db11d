/*
 * Binds PlayRecord items into the watch-history row layout of a TV list and turns a click on a row
 * into a route to a web page or a player. The base DataBindingTvAdapter creates holders and
 * dispatches clicks. This class fills each row, flags each new item view through ViewFlags, and
 * picks the destination from the record's own flags.
 */
package com.velrevex.mod.user.ui.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.glide.NoMemoryCacheOptions
import app.image.glide.GlideImageLoader
import app.route.Router
import app.ui.flags.ViewFlags
import app.util.ToastUtils
import com.velrevex.common.bean.PlayRecord
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserItemMineWatchHistoryBindingImpl

internal class MineWatchHistoryAdapter(context: Context) : DataBindingTvAdapter<PlayRecord, UserItemMineWatchHistoryBindingImpl>(context, R.layout.user_item_mine_watch_history) {
    override fun convert(
            holder: DataBindingHolder<UserItemMineWatchHistoryBindingImpl>?,
            item: PlayRecord?,
            position: Int) {
        if (holder != null) {
            holder.binding.playRecord = item
            // Only the first row sits at the start with no margin; every later row gets the
            // qb_px_16 dimension as its left margin.
            holder.setLeftMargin(if (position==0)0 else getDimenPixelSize(R.dimen.qb_px_16))

            // When ChannelConfig.isSoundDeviceFlag() is true the cover is loaded with
            // NoMemoryCacheOptions, and otherwise through the plain load2 call. Both receive
            // item?.horImg, which is null when item is null.
            if(ChannelConfig.isSoundDeviceFlag()){
                GlideImageLoader.getInstance().loadWithOptions(holder.getView(R.id.iv_cover).getView(),item?.getHorImg(), NoMemoryCacheOptions.getInstance())
            }else{
                GlideImageLoader.getInstance().load(holder.getView(R.id.iv_cover).getView(),item?.getHorImg())
            }

        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): DataBindingHolder<UserItemMineWatchHistoryBindingImpl> {
        val holder =  super.onCreateViewHolder(parent, viewType)
        ViewFlags.setFlagged(holder.itemView)
        return holder
    }

    override fun onItemClicked(
            view: View?,
            item: PlayRecord,
            position: Int
    ) {
       // Records with isDate set are skipped, so clicking them does nothing. Audio and video
       // records each split on isZclResource: the web page is opened with courseId alone, and the
       // player with courseId, resourceId and length.
       if (!item.isDate){
           if (item.isAudio()){
               // While ChannelConfig.isDebug is true, audio records only show the not-supported
               // toast and never open the radio screens.
               if (ChannelConfig.isDebug){
                   ToastUtils.show(context,getString(R.string.common_string_tv_no_support_audio))
               }else{
                   if (item.isZclResource()){
                       Router.create().openRadioWeb(item.courseId)
                   }else{
                       Router.create().openRadioPlayer(item.courseId,item.resourceId,item.length)
                   }
               }

           }else{
               if (item.isZclResource()){
                   Router.create().openVideoWeb(item.courseId)
               }else{
                   Router.create().openPlayerWithRate(item.courseId,item.resourceId,item.length)
               }

           }
       }
    }
}
