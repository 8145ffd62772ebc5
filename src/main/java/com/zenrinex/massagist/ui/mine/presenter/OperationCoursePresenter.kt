/*
 * Fetches the operation course overview into the activity's list and runs keyword searches against
 * the endpoint that also serves the all-courses screen. The overview uses the multiple-status view
 * for its states. A search uses the default subscription, so it leaves that view alone.
 */
package com.zenrinex.massagist.ui.mine.presenter

import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.mine.activity.OperationCourseActivity
import com.zenrinex.massagist.ui.mine.bean.OperationCourseBean

/** 操作明细Presenter */
class OperationCoursePresenter : BasePresenter<OperationCourseActivity>() {

    fun getOperationCourseData() {
        model.getOperationCourseData(view)
            .subscribeMultipleStatusViewIntact(
                activity,
                view.getMultipleStatusView(),
                onSuccess = { it?.let { bean -> composeOperationCourseData(bean) } })
    }

    private fun composeOperationCourseData(bean: OperationCourseBean) {
        // A null list and an empty list both switch to the empty state.
        if (bean.lists.isNullOrEmpty()) {
            view.getMultipleStatusView().showEmpty()
        } else {
            view.setOperationCourseData(bean.lists!!)
        }
    }

    fun searchOperationCourse(keyword: String) {
        val request: MutableMap<String, Any?> = mutableMapOf()
        request["keyword"] = keyword
        // The search result's lists goes to the view even when it is null or empty; a null
        // response body is ignored.
        model.searchAndAllOperationCourseData(map = request.encrypt(), owner = view)
            .subscribeDefault(
                activity,
                onSuccess = { it?.let { view.setSearchOperationCourseData(it.lists) } })
    }
}
