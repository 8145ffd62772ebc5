/*
 * Shows the details of one service whose id arrives in the launching intent. initData takes the id
 * from the "data" bundle and, if it is not blank, asks the presenter to load; the presenter reads
 * the id back through getServiceId. Results come back through the view setters: the three text
 * fields go straight to TextViews, and the four string lists each replace the contents of their
 * own tag adapter. Each of the four lists is set up with a wrapping flexbox layout in initView.
 * The retry button on the status view repeats the same request with the stored id.
 */
package com.zenrinex.massagist.ui.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.bradano.common.weiget.decoration.NormalGridDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityServiceDetailBinding
import com.zenrinex.massagist.ui.mine.adapter.ServiceIntroTagAdapter
import com.zenrinex.massagist.ui.mine.presenter.ServiceDetailPresenter
import com.zenrinex.massagist.ui.mine.view.ServiceDetailView
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * 服务详情页面
 */
class ServiceDetailActivity : BaseMvpActivity<ServiceDetailPresenter, ActivityServiceDetailBinding>(),
    ServiceDetailView {

    /** 服务ID */
    private var serviceId = ""

    /** 服务功效列表的适配器 */
    private val serviceEfficacyAdapter by lazy {
        // Each list gets its own adapter instance, so setting one list never touches another; lazy
        // creation happens the first time initView reaches it.
        ServiceIntroTagAdapter()
    }

    /** 服务所需的工具列表适配器 */
    private val serviceToolsAdapter by lazy {
        ServiceIntroTagAdapter()
    }

    /** 适合候选人群列表适配器 */
    private val suitableCandidateAdapter by lazy {
        ServiceIntroTagAdapter()
    }

    /** 不适合候选人群列表适配器 */
    private val notSuitableCandidateAdapter by lazy {
        ServiceIntroTagAdapter()
    }

    override fun getViewBinding(): ActivityServiceDetailBinding {
        return ActivityServiceDetailBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.service_detail
    }

    override fun getPresenter(): ServiceDetailPresenter {
        // Binding the activity as the presenter's view is what lets the presenter call
        // getServiceId and the setters below.
        return ServiceDetailPresenter().also {
            it.setView(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvServiceEfficacy.initRecyclerView(serviceEfficacyAdapter)
        binding.rvServiceTools.initRecyclerView(serviceToolsAdapter)
        binding.rvSuitableCandidate.initRecyclerView(suitableCandidateAdapter)
        binding.rvNotSuitableCandidate.initRecyclerView(notSuitableCandidateAdapter)
    }

    /**
     * 初始化 recyclerView
     * @param adapter RecyclerView.Adapter
     */
    private fun RecyclerView.initRecyclerView(adapter: ServiceIntroTagAdapter) {
        // WRAP plus ROW lays tags left to right and starts a new line when a row is full, so short
        // tags pack like chips instead of one per line.
        layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        // Resource ids are passed here rather than pixel values; because addItemDecoration adds,
        // not replaces, calling this twice on one list would double the spacing.
        addItemDecoration(NormalGridDecoration(R.dimen.dp_4, R.color.transparent))
        this.adapter = adapter
    }

    override fun initData() {
        // A missing "data" bundle and a blank id such as "" or "  " both end in the error dialog,
        // and no request is sent.
        intent.getBundleExtra("data")?.let {
            // The "" default keeps serviceId non-null when the key is absent, so the blank check
            // above covers that case too.
            serviceId = it.getString("id", "")
            if (serviceId.isNotBlank()) {
                getActivityPresenter().getServiceDetailData()
            } else {
                showErrorTipsDialog()
            }
        } ?: showErrorTipsDialog()
    }

    override fun addListener() {
        // Retry reuses the serviceId stored in initData and does not read the intent again.
        binding.multipleStatusView.setOnRetryClickListener {
            getActivityPresenter().getServiceDetailData()
        }
    }

    override val multipleStatusView: MultipleStatusView
        get() = binding.multipleStatusView

    override fun getServiceId(): String {
        return serviceId
    }

    override fun setServiceName(name: String) {
        binding.tvServiceName.text = name
    }

    override fun setServiceTime(time: String) {
        binding.tvServiceTime.text = time
    }

    override fun setServiceProcess(process: String) {
        binding.tvServiceProcess.text = process
    }

    /**
     * The list may be null and is handed to the adapter unchanged.
     */
    override fun setServiceEfficacy(list: MutableList<String>?) {
        serviceEfficacyAdapter.setList(list)
    }

    override fun setServiceTools(list: MutableList<String>?) {
        serviceToolsAdapter.setList(list)
    }

    override fun setSuitableCandidate(list: MutableList<String>?) {
        suitableCandidateAdapter.setList(list)
    }

    override fun setNotSuitableCandidate(list: MutableList<String>?) {
        notSuitableCandidateAdapter.setList(list)
    }

}
