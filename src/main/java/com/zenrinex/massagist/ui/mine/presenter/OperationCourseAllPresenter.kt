/*
 * Loads every operation course in the category that the activity reports through getId. The
 * presenter encrypts the request map, then either fills the list or switches the status view to
 * empty.
 */
package com.zenrinex.massagist.ui.mine.presenter

import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.mine.activity.OperationCourseAllActivity
import com.zenrinex.massagist.ui.mine.bean.OperationCourseSearchAndAllBean

/** 全部操作明细Presenter */
class OperationCourseAllPresenter: BasePresenter<OperationCourseAllActivity>() {

    fun getAllOperationCourse() {
        val map = mutableMapOf<String, Any?>()
        map["cate_id"] = view.getId()
        model.searchAndAllOperationCourseData(map = map.encrypt(), owner = view)
            .subscribeMultipleStatusViewIntact(
                activity,
                view.getMultipleStatusView(),
                onSuccess = { it?.let { bean -> composeAllOperationCourseData(bean) } })
    }

    /**
     * A null list and an empty list both show the empty state, so the non-null assertion in the
     * else branch cannot fail.
     */
    private fun composeAllOperationCourseData(bean: OperationCourseSearchAndAllBean) {
        if (bean.lists.isNullOrEmpty()) {
            view.getMultipleStatusView().showEmpty()
        } else {
            view.setAllOperationCourseData(bean.lists!!)
        }
    }
}
