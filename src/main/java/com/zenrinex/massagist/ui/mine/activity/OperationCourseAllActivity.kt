/*
 * Shows all operation courses in a list and opens the details screen for the row the user taps.
 * initData reads an id and an optional name from the "data" bundle extra. It stores the id in a
 * field that getId returns, then asks the presenter for the courses. setAllOperationCourseData
 * fills the adapter with the rows it is given. The retry button and the row clicks are wired in
 * addListener.
 */
package com.zenrinex.massagist.ui.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityOperationCourseAllMBinding
import com.zenrinex.massagist.ui.mine.adapter.OperationCourseSearchAndAllAdapter
import com.zenrinex.massagist.ui.mine.bean.OperationCourseSearchAndAllBean
import com.zenrinex.massagist.ui.mine.presenter.OperationCourseAllPresenter
import com.zenrinex.massagist.ui.mine.view.OperationCourseAllView
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * 手法课程 全部
 */
class OperationCourseAllActivity :
    BaseMvpActivity<OperationCourseAllPresenter, ActivityOperationCourseAllMBinding>(),
    OperationCourseAllView {

    /**
     * Stays empty until initData copies it from the extras, so getId returns "" before then or
     * when the extras are missing.
     */
    private var id: String = ""

    /**
     * initView, setAllOperationCourseData and the click listener all share this one lazily created
     * adapter, so a tap reads from the same list that is on screen.
     */
    private val operationCourseAllAdapter by lazy { OperationCourseSearchAndAllAdapter() }

    private val baseQuickAdapterItemClickListener by lazy {
        // The listener is only attached to operationCourseAllAdapter, so reading from it by
        // position gives the tapped row. The details screen looks for this value under "id" inside
        // its "data" bundle extra.
        OnItemClickListener { adapter, _, position ->
            val data = operationCourseAllAdapter.data[position]
            startToActivity(
                OperationCourseDetailsActivity::class.java, Bundle().apply {
                    putString("id", data.id)
                }
            )
        }
    }

    override fun getViewBinding(): ActivityOperationCourseAllMBinding =
        ActivityOperationCourseAllMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.operation_course

    override fun getPresenter(): OperationCourseAllPresenter =
        OperationCourseAllPresenter().apply { setView(this@OperationCourseAllActivity) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvOperationCourseAll.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(NormalLinearDecoration())
            adapter = operationCourseAllAdapter
        }
    }

    override fun initData() {
        //获取传递的参数
        val bundle: Bundle? = intent.getBundleExtra("data")
        if (bundle != null) {
            id = bundle.getString("id", "")
            val name = bundle.getString("name", "")
            // A missing bundle or a blank id, such as "" or "  ", shows the error dialog and sends
            // no request. A blank name only skips setCenterTitle and leaves the current title in
            // place.
            if (id.isNotBlank()) {
                if (name.isNotBlank()) {
                    setCenterTitle(name)
                }
                activityPresenter.getAllOperationCourse()
            } else {
                showErrorTipsDialog()
            }
        } else {
            showErrorTipsDialog()
        }
    }

    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    override fun getId(): String = id

    override fun setAllOperationCourseData(list: MutableList<OperationCourseSearchAndAllBean.ListBean>) {
        // The list goes straight to the adapter, which replaces every row.
        operationCourseAllAdapter.setList(list)
    }

    override fun addListener() {
        // Retry sends the same request again using the id already stored in the field, without
        // reading the extras a second time.
        binding.multipleStatusView.setOnRetryClickListener {
            activityPresenter.getAllOperationCourse()
        }
        operationCourseAllAdapter.setOnItemClickListener(baseQuickAdapterItemClickListener)
    }
}
