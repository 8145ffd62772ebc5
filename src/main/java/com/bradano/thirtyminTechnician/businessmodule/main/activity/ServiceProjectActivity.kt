/*
 * Shows the logged-in technician's service projects in a refreshable list. getP and setAdapter
 * give the base list activity its presenter and adapter. loadData asks the presenter for the list
 * by the stored user ID. The presenter answers through getMassagistServiceProjectList or onError.
 * Both close the refresh indicator first and fall back to the "none service" empty view when there
 * is nothing to show.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.activity

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseListMvpActivity
import com.bradano.thirtyminTechnician.businessmodule.main.adapter.ServiceProjectAdapter
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagistServiceProjectBean
import com.bradano.thirtyminTechnician.businessmodule.main.presenter.ServiceProjectPresenter
import com.bradano.thirtyminTechnician.businessmodule.main.view.ServiceProjectView
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import android.view.LayoutInflater
import android.view.View

class ServiceProjectActivity : BaseListMvpActivity<ServiceProjectPresenter>(),
    ServiceProjectView {

    /**
     * Same instance as mAdapter, cast in onInitData; being lateinit, touching it before onInitData
     * runs throws.
     */
    private lateinit var mServiceProjectAdapter:ServiceProjectAdapter

    override fun setTitle(): Int = R.string.service_project

    /**
     * apply registers this activity as the presenter's view, so results come back to the
     * ServiceProjectView methods below.
     */
    override fun getP(): ServiceProjectPresenter = ServiceProjectPresenter().apply { setView(this@ServiceProjectActivity) }

    /**
     * Starts with no rows; items arrive only through setNewData once the presenter responds.
     */
    override fun setAdapter(): BaseQuickAdapter<*, *> = ServiceProjectAdapter(null)

    override fun loadData() {
        mPresenter.getMassagistServiceProjectList(TechnicianLoginUtil.getUserId(mContext))
    }

    override fun isItemDecoration(): Boolean = true

    override fun isRefreshLayout(): Boolean = true

    override fun onInitData() {
        super.onInitData()
        // The cast only succeeds because setAdapter returns a ServiceProjectAdapter; changing that
        // adapter type breaks this line.
        mServiceProjectAdapter = mAdapter as ServiceProjectAdapter
    }

    override fun getMassagistServiceProjectList(bean: MassagistServiceProjectBean?) {
        // Closed before the null check, so a null bean still stops the refresh spinner while
        // leaving the current rows untouched.
        closeRefreshLayout()
        if (bean == null)return
        if (bean.lists.isNullOrEmpty())
        {
            // The empty view is set before clearing the data, so the cleared list shows the "none
            // service" text.
            addEmptyView()
            mServiceProjectAdapter.setNewData(null)
        }else{
            mServiceProjectAdapter.setNewData(bean.lists)
        }

    }

    override fun onError(code: Int, msg: String) {
        closeRefreshLayout()
        // 204: no service projects
        if(code == 204){
            addEmptyView()
            mServiceProjectAdapter.setNewData(null)
            return
        }
        // Any other code only toasts msg and keeps whatever rows are already shown.
        showToast(msg)
    }

    private fun addEmptyView()
    {
        // A fresh view is inflated on every call and replaces any earlier empty view.
        val emptyView: View = LayoutInflater.from(mContext).inflate(R.layout.empty_tv_view, null)
        val text = emptyView.findViewById<AppCompatTextView>(R.id.text)
        text.text = getString(R.string.none_service)
        mServiceProjectAdapter.emptyView = emptyView
    }
}
