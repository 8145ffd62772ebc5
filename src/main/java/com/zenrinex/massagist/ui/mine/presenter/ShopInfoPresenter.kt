/*
 * Loads the shop's profile and shows it on the shop info screen. The success callback passes any
 * non-null response to composeShopInfoData, which sets the name, status, contact and licence
 * fields and reduces the HTML intro to plain text.
 */
package com.zenrinex.massagist.ui.mine.presenter

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.bradano.common.extension.formatNullString
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.mine.activity.ShopInfoActivity
import com.zenrinex.massagist.ui.mine.bean.ShopInfoBean

class ShopInfoPresenter : BasePresenter<ShopInfoActivity>() {

    /**
     * 获取店铺信息数据
     */
    fun getShopInfoData() {
        model.getShopInfoData(view).subscribeMultipleStatusViewIntact(
            activity,
            view.getMultipleStatusView(),
            onSuccess = { bean ->
                bean?.let { composeShopInfoData(it) }
            }
        )
    }

    /**
     * 处理店铺信息数据
     */
    private fun composeShopInfoData(bean: ShopInfoBean) {
        bean.supplierInfo?.let {
            view.setShopName(it.supplier_name.formatNullString())
            view.setShopStatus(it.active_state_name.formatNullString())
            view.setShopContacts(it.contacts_name.formatNullString())
            view.setShopContactsPhone(it.contacts_phone.formatNullString())
            //网络请求返回数据带有富文本元素，需要转成Spanned类型
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it.intro.formatNullString(), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(it.intro.formatNullString())
            }
            // toString drops all styling, so only the visible text reaches the view; for example,
            // an intro of <p>Open <b>daily</b></p> arrives as the words Open daily.
            view.setShopIntroduce(spanned.toString())
            view.setShopBusinessLicenseImage(it.license.formatNullString())
        }
    }
}
