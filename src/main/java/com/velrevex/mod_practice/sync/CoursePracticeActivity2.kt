/*
 * Screen that lists a course's practice catalog as an expandable list. initView sets the title and
 * click handler, subscribes to the view model's catalog, and then asks it to load using the routed
 * course_id. Each catalog update replaces the adapter data. The adapter's lazy setup attaches it
 * to rvCatalog and installs an interceptor that decides, per group, whether to open a practice
 * page or show a membership dialog. UI state events from the view model drive the loading, toast,
 * error and empty views.
 */
package com.velrevex.mod_practice.sync

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.channel.ChannelConfig
import app.dialog.VipDialog
import app.ads.getDimenPixelSize
import app.route.Router
import app.dialog.state.DialogState
import app.util.DialogFactory
import app.util.ToastUtils
import com.velrevex.common.bean.qeustion.BaseCatalogGroup
import com.velrevex.common.bean.qeustion.CourseCatalog
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityCourseClassCategoryV2Binding
import com.velrevex.mod_practice.sync.expandable.BaseExpandableAdapter
import com.velrevex.mod_practice.sync.expandable.CatalogExpandableAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoursePracticeActivity2 : BaseViewBindingActivity<PracticeActivityCourseClassCategoryV2Binding>(
    R.layout.practice_activity_course_class_category_v2,
    true
) {

    /**
     * Filled from the route extras under the names given, so both fields stay null when the caller
     * omits them.
     */
    @JvmField
    @Autowired(name = "course_id")
    var courseId: String? = null

    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    val viewModel: SyncPracticeViewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SyncPracticeViewModel::class.java)
        // Attaching the application and registering the state observer both happen once, on first
        // access, which initView triggers.
        model.setApplication(application)
        // forwards the view model's UI state events to this screen
        model.uiState.observe(this, Observer<DialogState> { state ->
            when (state.state) {
                // State types 1 to 5 select loading on, loading off, a toast, an error with its
                // code and an empty view; any other type is ignored.
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        })
        model
    }

    val tipDialog: VipDialog by lazy {
        // Created only when first shown, and the non-null assertion throws if context is null at
        // that moment. Its action opens the VIP page.
        VipDialog(context!!) { Router.create().openVipPage() }
    }

    private val catalogAdapter: CatalogExpandableAdapter by lazy {
        // The first access also sets rvCatalog's layout manager and adapter, so rendering starts
        // when the first catalog update reads this property.
        CatalogExpandableAdapter(this, getDimenPixelSize(R.dimen.qb_px_80)).also {
            val recyclerView = mBinding.recyclerView
            // With a null courseId no interceptor is set, so group taps are never routed to
            // practice pages.
            courseId?.let { cId ->
                it.setInterceptor(object : BaseExpandableAdapter.ExpandInterceptor {
                    // Returns true for groups that are not the last catalog level and for locked
                    // groups. It returns false only after opening a page. Example: a non-member
                    // tapping the group at position 0 gets a page, while at position 3 they get a
                    // dialog.
                    override fun intercept(pos: Int, group: BaseCatalogGroup): Boolean {
                        if (!group.isLastCatalog) {
                            return true
                        }
                        //如果不是试听目录则必须是会员才可点击
                        if (pos == 0 || AppViewModel.instance.isVip()) {
                            if (ChannelConfig.isDebug()) {
                                // Debug builds open the catalog screen, passing the catalog id as
                                // a string.
                                Router.create().openPracticeCatalog(cId, group.catalogName, "${group.catalogId}")
                            } else {
                                // Other builds open the quantity practice with fixed module and
                                // competition ids.
                                Router.create().openPracticeQuantity(
                                    group.catalogName,
                                    cId,
                                    "22,23,25,30",
                                    "10",
                                    "${group.catalogId}"
                                )
                            }
                        } else {
                            // Chooses the generic tip dialog when the grade check has passed, and
                            // otherwise the VIP dialog.
                            if (ChannelConfig.isGradeCheckPassed) {
                                DialogFactory.createWarningDialog(this@CoursePracticeActivity2).show()
                            } else {
                                tipDialog.show()
                            }
                            return true
                        }
                        return false
                    }
                })
            }
            // Vertical and not reversed. The anonymous subclass overrides nothing.
            recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {}
            recyclerView.adapter = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            // Reading viewModel here creates it and wires its state observer before loadCatalog
            // runs. A null or empty courseId leaves the list empty.
            setText(title)
            setOnClick(ReportClickListener)
            observeCatalog()
            viewModel.loadCatalog(courseId, true)
        }
    }

    private fun observeCatalog() {
        viewModel.catalogLiveData.observe(this, CatalogObserver(this))
    }

    /**
     * One shared listener for every instance, which routes by view id and holds no reference to an
     * activity.
     */
    companion object ReportClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_wrong_list -> Router.create().openWrongList()
                R.id.tv_report -> Router.create().openPracticeReport()
            }
        }
    }


    /**
     * Registered with the activity as lifecycle owner, so updates arrive only while the screen is
     * active.
     */
    class CatalogObserver(val activity: CoursePracticeActivity2) : Observer<List<CourseCatalog>> {
        override fun onChanged(t: List<CourseCatalog>) {
            activity.catalogAdapter.replaceData(t)

            if (ChannelConfig.isDebug()) {
                activity.lifecycleScope.launch{
                    // The 200 ms wait gives the recycler view time to lay out rows. If row 0 is
                    // not laid out yet, findViewByPosition returns null and focus is skipped, and
                    // the coroutine is cancelled if the activity is destroyed.
                    delay(200)
                    activity.mBinding.recyclerView.layoutManager?.findViewByPosition(0)?.requestFocus()
                }

            }
        }
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return false
    }
}
