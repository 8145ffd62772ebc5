/*
 * Lists the service projects, opens the detail of one, deletes one, and dials the merchant. The
 * presenter loads the data and writes the rows into the adapter exposed through
 * serviceProjectAdapter. It passes the merchant phone to setMerchantPhone, which also shows or
 * hides the contact row. Tapping a row starts ServiceDetailActivity with the row's goods_id as
 * "id". Tapping the delete icon gives the row position to the presenter.
 */
package com.zenrinex.massagist.ui.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.gone
import com.bradano.common.extension.visible
import com.bradano.common.utils.GlobalUtils
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityServiceProjectMBinding
import com.zenrinex.massagist.ui.mine.adapter.ServiceProjectAdapter
import com.zenrinex.massagist.ui.mine.presenter.ServiceProjectPresenter
import com.zenrinex.massagist.ui.mine.view.ServiceProjectView
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * 服务项目页面
 */
class ServiceProjectActivity : BaseMvpActivity<ServiceProjectPresenter, ActivityServiceProjectMBinding>(),
    ServiceProjectView, OnItemClickListener, OnItemChildClickListener {

    /** 服务项目列表的适配器 */
    private val serviceProjectRecyclerViewAdapter by lazy {
        ServiceProjectAdapter()
    }

    /** 商家的电话号码 */
    private var merchantPhone = ""

    override fun getViewBinding(): ActivityServiceProjectMBinding {
        return ActivityServiceProjectMBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.service_project
    }

    override fun getPresenter(): ServiceProjectPresenter {
        // The activity is bound as the presenter's view so its callbacks (setMerchantPhone,
        // serviceProjectAdapter) reach this screen.
        return ServiceProjectPresenter().also {
            it.setView(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvServiceProject.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(NormalLinearDecoration())
            adapter = serviceProjectRecyclerViewAdapter
        }
    }

    override fun initData() {
        // The first load and the status-view retry call the same presenter method.
        getActivityPresenter().getServiceProjectData()
    }

    override fun addListener() {
        binding.multipleStatusView.setOnRetryClickListener {
            getActivityPresenter().getServiceProjectData()
        }
        // The contact row sends its clicks to this activity, and onViewClick matches the row's id
        // below.
        binding.llContactMerchant.setOnClickListener(this)
        serviceProjectRecyclerViewAdapter.setOnItemClickListener(this)
        serviceProjectRecyclerViewAdapter.setOnItemChildClickListener(this)
    }

    override fun onViewClick(viewId: Int?) {
        when(viewId) {
            R.id.ll_contact_merchant -> {
                // merchantPhone is "" until setMerchantPhone runs, but the row is only visible
                // once a non-blank number has been set.
                GlobalUtils.startToDial(context, merchantPhone)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's own item at the tapped position is used, so the position must still be
        // valid in its current list.
        val serviceProjectData = serviceProjectRecyclerViewAdapter.getItem(position)
        Bundle().apply {
            // The key "id" is the one ServiceDetailActivity reads; formatNullString is applied to
            // goods_id before it is stored.
            putString("id", serviceProjectData.goods_id.formatNullString())
        }.also {
            startToActivity(ServiceDetailActivity::class.java, it)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.iv_delete_icon -> {
                // Only the position is passed; the presenter can reach the same list through
                // serviceProjectAdapter.
                getActivityPresenter().deleteServiceProject(position)
            }
        }
    }

    override val multipleStatusView: MultipleStatusView
        get() = binding.multipleStatusView

    override fun setMerchantPhone(phone: String) {
        merchantPhone = phone
        // A blank number such as "" or " " hides the contact row, so the dial action cannot be
        // triggered without a number.
        if (phone.isNotBlank()) {
            binding.llContactMerchant.visible()
        } else {
            binding.llContactMerchant.gone()
        }
    }

    /**
     * The presenter fills and edits the list directly through this property instead of through
     * view setters.
     */
    override val serviceProjectAdapter: ServiceProjectAdapter
        get() = serviceProjectRecyclerViewAdapter

}
