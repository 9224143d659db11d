/*
 * Shows VIP rights images in a vertical list. initViews fetches the rights from CommonRepository
 * on an IO thread, and the first entry's image list fills VipRightsAdapter on the main thread. The
 * adapter is created lazily on that first result and binds itself to the rv RecyclerView at that
 * moment. D-pad up and down scroll the list by a fixed pixel step instead of moving focus.
 */
package com.velrevex.mod.pay.ui

import android.os.Bundle
import android.view.KeyEvent
import app.ads.getDimenPixelSize
import app.network.ApiFactory
import app.network.repository.CommonRepository
import app.rx.util.RxSchedulers
import com.velrevex.common.bean.VipRights
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.DataList
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.pay.R
import com.velrevex.mod.pay.adapter.VipRightsAdapter
import io.reactivex.schedulers.Schedulers

class VipRightsActivity : BaseActivity(R.layout.pay_activity_rights) {

    /**
     * Pixel size of qb_px_100, used as the scroll distance for each D-pad press.
     */
    private val itemSpacing by lazy { getDimenPixelSize(R.dimen.qb_px_100) }
    private val adapter by lazy {
        VipRightsAdapter(this).apply {
            bindRecyclerView(findViewById<FocusCenterRecyclerView>(R.id.rv), FocusLinearLayoutManager(this@VipRightsActivity, androidx.recyclerview.widget.RecyclerView.VERTICAL, false))
        }
    }

    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun initViews(savedInstanceState: Bundle?) {
        loadRights()
    }

    private fun loadRights() {
        CommonRepository.getVipRights(ApiFactory.getMainService())
            .compose(RxSchedulers.ioToMainTransformer())
            .subscribeOn(Schedulers.io())
            .`as`(bindLifecycle())
            .subscribe(object : EntityObserver<BaseEntity<DataList<VipRights>>>() {
                override fun onSuccess(result: BaseEntity<DataList<VipRights>>?) {
                    // A null body, data or list ends quietly, and an empty list also leaves the
                    // adapter untouched; only the first rights entry is ever shown.
                    val data = result?.data ?: return
                    val rights = data.list ?: return
                    if (rights.isNotEmpty()) {
                        adapter.replaceData(rights[0]?.imgs)
                    }
                }
            })

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_DOWN is consumed, so each press scrolls once; for example UP calls
        // smoothScrollBy(0, -itemSpacing). Other keys and actions go to the base handler.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    findViewById<FocusCenterRecyclerView>(R.id.rv).smoothScrollBy(0, -itemSpacing)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    findViewById<FocusCenterRecyclerView>(R.id.rv).smoothScrollBy(0, itemSpacing)
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
