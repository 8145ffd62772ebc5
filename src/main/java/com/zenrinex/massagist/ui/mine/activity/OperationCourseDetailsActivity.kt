/*
 * Shows one operation course as a title, an image and a list of text rows. initData takes the
 * course id from the "id" key of the "data" bundle extra, stores it for getId and asks the
 * presenter for the details. The title view, the image view and the adapter each have their own
 * setter, and none of the setters depends on another.
 */
package com.zenrinex.massagist.ui.mine.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityOperationCourseDetailsMBinding
import com.zenrinex.massagist.ui.mine.adapter.OperationCourseDetailsAdapter
import com.zenrinex.massagist.ui.mine.presenter.OperationCourseDetailsPresenter
import com.zenrinex.massagist.ui.mine.view.OperationCourseDetailsView
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * 手法课程 详情
 */
class OperationCourseDetailsActivity :
    BaseMvpActivity<OperationCourseDetailsPresenter, ActivityOperationCourseDetailsMBinding>(),
    OperationCourseDetailsView {

    /**
     * Stays empty until initData fills it, so getId returns "" if the extras are missing.
     */
    private var id: String = ""

    private val operationCourseDetailsAdapter by lazy { OperationCourseDetailsAdapter() }

    override fun getViewBinding(): ActivityOperationCourseDetailsMBinding =
        ActivityOperationCourseDetailsMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.operation_course_details

    override fun getPresenter(): OperationCourseDetailsPresenter =
        OperationCourseDetailsPresenter().apply { setView(this@OperationCourseDetailsActivity) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvOperationCourseContent.run {
            layoutManager = LinearLayoutManager(context)
            // Rows are separated by a decoration built from the dp_10 dimension and the white
            // color resources.
            addItemDecoration(
                NormalLinearDecoration(
                    R.dimen.dp_10,
                    R.color.white,
                    false
                )
            )
            adapter = operationCourseDetailsAdapter
        }
    }

    override fun initData() {
        //获取传递的参数
        val bundle: Bundle? = intent.getBundleExtra("data")
        if (bundle != null) {
            id = bundle.getString("id", "")
            // A missing bundle or a blank id shows the error dialog, and no details request is
            // made.
            if (id.isNotBlank()) {
                activityPresenter.getOperationCourseDetails()
            } else {
                showErrorTipsDialog()
            }
        } else {
            showErrorTipsDialog()
        }
    }

    override fun addListener() {
        // Retry sends the details request again with the id already kept in the field.
        binding.multipleStatusView.setOnRetryClickListener {
            activityPresenter.getOperationCourseDetails()
        }
    }

    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    override fun getId(): String = id

    override fun setOperationCourseTitle(title: String) {
        binding.tvOperationCourseTitle.text = title
    }

    override fun setOperationCourseDetailsTextData(list: MutableList<String>) {
        // Each call replaces every row in the adapter with the given strings, and an empty list
        // clears them.
        operationCourseDetailsAdapter.setList(list)
    }

    override fun setImageBitmap(bitmap: Bitmap?) {
        // Passing a null bitmap clears the image that is shown.
        binding.ivImage.setImageBitmap(bitmap)
    }

}
