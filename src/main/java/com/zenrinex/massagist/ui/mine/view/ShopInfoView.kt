/*
 * Screen contract for the shop profile: a status layout and plain string setters for name, status,
 * contact, phone, intro and licence image.
 */
package com.zenrinex.massagist.ui.mine.view

import com.zenrinex.massagist.widget.MultipleStatusView

interface ShopInfoView {
    //多状态布局
    fun getMultipleStatusView(): MultipleStatusView

    //店铺名称
    fun setShopName(shopName: String)

    //商家状态
    fun setShopStatus(shopStatus: String)

    //联系人
    fun setShopContacts(shopContacts: String)

    //联系人电话
    fun setShopContactsPhone(shopContactsPhone: String)

    //店铺简介
    fun setShopIntroduce(shopIntroduce: String)

    //营业执照图片
    fun setShopBusinessLicenseImage(shopBusinessLicenseImage: String)
}
