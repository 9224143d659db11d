/*
 * Shows a back-buttoned screen with one image, loaded from the wxCode of the services info that
 * AppViewModel already holds; if that info is not loaded yet, the image stays empty.
 */
package com.velrevex.mod.user.ui

import android.os.Bundle
import app.image.glide.GlideImageLoader
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R

class GzhActivity : BaseActivity(R.layout.user_activity_gzh) {
    override fun shouldAddBackButton() = true

    override fun useFocusHandler() = false

    override fun initViews(savedInstanceState: Bundle?) {
        val servicesInfo = AppViewModel.getInstance().servicesLiveData.value
        servicesInfo?.also { servicesInfo ->
            GlideImageLoader.getLazyInstance()
                .load2(findViewById(R.id.iv), servicesInfo.wxCode)

        }
    }
}
