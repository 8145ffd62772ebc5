/*
 * Course screen with two lists: the full course list, and a live search list that replaces it
 * while the search box holds text. Each text change switches which list, clear icon and no-result
 * tip are visible, and schedules a search after a delay. The presenter delivers results to
 * setSearchOperationCourseData, where the showEmptyTips flag decides whether the no-result tip
 * appears. Tapping a search result opens the course details, passing the item's id.
 */
package com.zenrinex.massagist.ui.mine.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bradano.common.extension.gone
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.visible
import com.bradano.common.utils.TimeUtils
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityOperationCourseMBinding
import com.zenrinex.massagist.ui.mine.adapter.OperationCourseAdapter
import com.zenrinex.massagist.ui.mine.adapter.OperationCourseSearchAndAllAdapter
import com.zenrinex.massagist.ui.mine.bean.OperationCourseBean
import com.zenrinex.massagist.ui.mine.bean.OperationCourseSearchAndAllBean
import com.zenrinex.massagist.ui.mine.presenter.OperationCoursePresenter
import com.zenrinex.massagist.ui.mine.view.OperationCourseView
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 *@desc: 运营课程
 **/
class OperationCourseActivity :
    BaseMvpActivity<OperationCoursePresenter, ActivityOperationCourseMBinding>(),
    OperationCourseView {

    /**
     * True only while the search box has non-blank text. An empty result that arrives after the
     * box is cleared therefore does not show the no-result tip.
     */
    private var showEmptyTips = false
    private val operationCourseAdapter : OperationCourseAdapter by lazy {
        OperationCourseAdapter(null,this)
    }

    private val operationCourseSearchAdapter : OperationCourseSearchAndAllAdapter by lazy {
        OperationCourseSearchAndAllAdapter()
    }

    /**
     * Emptying the field fires onTextChanged with blank text, which restores the full list and
     * hides the search views.
     */
    private val clickListener by lazy {
        View.OnClickListener { view ->
            if (view.id == R.id.iv_bad_symbol) {
                binding.etSearch.setText("")
            }
        }
    }

    private val searchButtonOnEditorActionListener by lazy {
        TextView.OnEditorActionListener { editText, actionId, even->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || even?.keyCode == KeyEvent.KEYCODE_ENTER && even.action == KeyEvent.ACTION_DOWN) {
                val text = binding.etSearch.text.toString().trim()
                if (text.isNotBlank()) {
                    activityPresenter.searchOperationCourse(text)
                }
            }
            return@OnEditorActionListener false
        }
    }

    private val baseQuickAdapterItemClickListener by lazy {
        OnItemClickListener{ adapter, view, position ->
            val item = operationCourseSearchAdapter.data[position]
            val bundle = Bundle().apply {
                putString("id", item.id)
            }
            startToActivity(OperationCourseDetailsActivity::class.java, bundle)
        }
    }

    override fun getViewBinding() = ActivityOperationCourseMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.operation_course

    override fun getPresenter(): OperationCoursePresenter {
        return OperationCoursePresenter().apply {
            this.setView(this@OperationCourseActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvOperationCourse.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(NormalLinearDecoration(
                R.dimen.dp_8))
            adapter = operationCourseAdapter
        }

        binding.rvSearchOperationCourse.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(NormalLinearDecoration())
            adapter = operationCourseSearchAdapter
        }

        // The clear icon starts hidden and is shown only once the box holds non-blank text.
        gone(binding.ivBadSymbol)
    }

    override fun initData() {
        activityPresenter.getOperationCourseData()
    }

    override fun addListener() {
        binding.multipleStatusView.setOnRetryClickListener {
            activityPresenter.getOperationCourseData()
        }

        setOnClickListener(arrayOf(binding.ivBadSymbol), clickListener)

        binding.etSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrBlank()) {
                    visible(binding.rvOperationCourse)
                    gone(binding.ivBadSymbol)
                    gone(binding.rvSearchOperationCourse)
                    gone(binding.tvNotResult)
                    // The old results are dropped, so they don't flash up when the next search
                    // starts.
                    operationCourseSearchAdapter.setList(null)
                    showEmptyTips = false
                } else {
                    gone(binding.rvOperationCourse)
                    visible(binding.ivBadSymbol)
                    visible(binding.rvSearchOperationCourse)
                    // Each change schedules its own search with that change's text. The check runs
                    // when the delay ends and skips the search if the box has been emptied by
                    // then. For example, typing "ab" schedules a search for "a" and another for
                    // "ab".
                    TimeUtils.delay(this@OperationCourseActivity, 200) {
                        if (binding.etSearch.text.toString().isNotBlank()) {
                            activityPresenter.searchOperationCourse(text.toString().trim())
                        }
                    }
                    showEmptyTips = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etSearch.setOnEditorActionListener(searchButtonOnEditorActionListener)

        operationCourseSearchAdapter.setOnItemClickListener(baseQuickAdapterItemClickListener)
    }

    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    /**
     * Replaces the whole course list with what the presenter returns.
     */
    override fun setOperationCourseData(list: MutableList<OperationCourseBean.ListBean>) {
        operationCourseAdapter.setList(list)
    }

    override fun setSearchOperationCourseData(list: MutableList<OperationCourseSearchAndAllBean.ListBean>?) {
        // A null or empty result clears the search list. The tip appears only while showEmptyTips
        // is true; a non-empty result always hides it.
        if (list.isNullOrEmpty()) {

            operationCourseSearchAdapter.setList(null)
            if (showEmptyTips) {
                visible(binding.tvNotResult)
            }
        } else {
            operationCourseSearchAdapter.setList(list)
            gone(binding.tvNotResult)
        }
    }
}
