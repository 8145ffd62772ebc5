/*
 * Lists the service items on offer and lets the user delete one. getServiceProjectData fetches the
 * list, and on success composeServiceProjectData sets the merchant phone and either fills the
 * adapter or shows the empty state. deleteServiceProject first asks for confirmation, then sends
 * the row's goods_id, and removes that adapter row only after the request succeeds.
 */
package com.zenrinex.massagist.ui.mine.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.mine.activity.ServiceProjectActivity
import com.zenrinex.massagist.ui.mine.bean.ServiceProjectBean
import com.zenrinex.massagist.utils.DialogUtils

class ServiceProjectPresenter : BasePresenter<ServiceProjectActivity>() {

    /**
     * 获取服务项目数据
     */
    fun getServiceProjectData() {
        model.getServiceProjectData(view).subscribeMultipleStatusViewIntact(
            activity,
            view.multipleStatusView,
            onSuccess = { bean ->
                bean?.let { composeServiceProjectData(it) }
            }
        )
    }

    /**
     * 处理服务项目数据
     */
    private fun composeServiceProjectData(bean: ServiceProjectBean) {
        // The phone is set before the list check, so it is shown even when there are no items.
        view.setMerchantPhone(bean.supplier_phone.formatNullString())
        bean.lists.let {
            if (!it.isNullOrEmpty()) {
                view.serviceProjectAdapter.setList(it)
            } else {
                // On a null or empty list the adapter is not touched; only the empty state is
                // shown.
                view.multipleStatusView.showEmpty()
            }
        }
    }

    /**
     * 删除服务项目
     *
     * @param position 列表中的位置
     */
    fun deleteServiceProject(position: Int) {
        DialogUtils.showNormalDialog(context, R.string.delete_tips.resIdToString()) {
            view.serviceProjectAdapter.apply {
                // The item is read when the user confirms, not when this method is called, so
                // position must still point at the same row at that moment.
                val map = mutableMapOf("goods_id" to getItem(position).goods_id.formatNullString())
                model.deleteServiceProject(map.encrypt(), view).subscribeLoading(
                    activity,
                    onSuccess = {
                        R.string.delete_succeed.showToast()
                        removeAt(position)
                    },
                    onFailed = { errorCode: Int, errorMsg: String ->
                        DialogUtils.showErrorDialog(activity, errorMsg)
                    }
                )
            }
        }
    }
}
