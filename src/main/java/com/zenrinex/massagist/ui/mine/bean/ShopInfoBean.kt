package com.zenrinex.massagist.ui.mine.bean

/**
 * Describe: 店铺 信息
 */
data class ShopInfoBean(
    val supplierInfo: SupplierInfoBean? = null
) {

    /**
     * Every field is nullable with an empty default, so readers must handle both null and empty
     * values.
     */
    data class SupplierInfoBean(
        val supplier_id: String? = "",//店铺ID
        val supplier_name: String? = "",//店铺名称
        val active_state_name: String? = "",//入驻状态
        val contacts_name: String? = "",//店铺负责人
        val contacts_phone: String? = "",//联系方式
        val intro: String? = "",//店铺简介
        val license: String? = ""    //营业执照
    )
}
