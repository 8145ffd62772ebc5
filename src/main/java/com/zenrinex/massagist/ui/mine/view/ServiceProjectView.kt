/*
 * Exposes the status layout and the list adapter directly, so callers fill and remove rows on the
 * adapter themselves, plus a phone setter.
 */
package com.zenrinex.massagist.ui.mine.view

import com.zenrinex.massagist.ui.mine.adapter.ServiceProjectAdapter
import com.zenrinex.massagist.widget.MultipleStatusView

interface ServiceProjectView {
    //多状态布局
    val multipleStatusView: MultipleStatusView

    //服务项目列表Adapter
    val serviceProjectAdapter: ServiceProjectAdapter

    //设置商户电话
    fun setMerchantPhone(phone: String)
}
