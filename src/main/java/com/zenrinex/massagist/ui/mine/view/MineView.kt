/*
 * Lets profile page logic show the technician's avatar, name and merchant, and reach the status
 * layout.
 */
package com.zenrinex.massagist.ui.mine.view

import com.zenrinex.massagist.widget.MultipleStatusView

interface MineView {
    //多状态布局
    fun getMultipleStatusView(): MultipleStatusView

    //设置技师头像
    fun setMassagistAvatar(massagistAvatar: String)

    //设置技师姓名
    fun setMassagistName(massagistName: String)

    //设置入驻商户
    fun setMassagistEnterMerchant(merchantName: String)
}
