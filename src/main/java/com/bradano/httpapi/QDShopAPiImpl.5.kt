package com.bradano.httpapi

import android.text.TextUtils
import com.bradano.httpapi.api.AppApi
import com.bradano.httpapi.http.ContactUtil
import com.bradano.httpapi.http.RequestBean
import java.util.TreeMap

// Request builders for address, account and order calls. Each builder
// collects its parameters into a sorted map, adds the shared constant parameters,
// and stores the resulting request bean in the requestBean field.
class QDShopAPiImpl : QDShopAPI, AppApi {

    /**
     * Holds only the most recent bean built by any method, replaced on every call, so callers
     * should use the returned value. Only non-null values are ever assigned, so each `!!` below
     * cannot throw.
     */
    private var requestBean: RequestBean? = null

    override fun getMyAddressList(user_id: String): RequestBean {
        // TreeMap keeps keys in natural String order, so the order of the puts does not matter,
        // and a repeated key replaces the earlier value.
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id

        // Runs after the call's own parameters are added, so the constant parameters go into the
        // same sorted map.
        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/user/get_address_list", reqParamsMap)
        return requestBean!!
    }

    override fun deleteAddress(address_id: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["address_id"] = address_id
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/dropUserAddress", reqParamsMap)
        return requestBean!!
    }

    override fun act_is_default(address_id: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["address_id"] = address_id
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/setUserDefaultAddress", reqParamsMap)
        return requestBean!!
    }

    override fun getDistrict(user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=region/index", reqParamsMap)
        return requestBean!!
    }

    override fun getBankList(user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/apply_deposit", reqParamsMap)
        return requestBean!!
    }

    override fun getTakeCash(user_id: String, amount: String, bank_id: String, bank_number: String, card_name: String, real_name: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["amount"] = amount
        reqParamsMap["bank_id"] = bank_id
        // TextUtils.isEmpty is true for null or "", so blank bank_number, card_name and real_name
        // are left out of the request rather than sent empty. user_id, amount and bank_id are
        // always sent.
        if (!TextUtils.isEmpty(bank_number)) {
            reqParamsMap["bank_number"] = bank_number
        }
        if (!TextUtils.isEmpty(card_name)) {
            reqParamsMap["card_name"] = card_name
        }
        if (!TextUtils.isEmpty(real_name)) {
            reqParamsMap["real_name"] = real_name
        }

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/deposit", reqParamsMap)
        return requestBean!!
    }

    /**
     * This overload sends region ids. The overload below sends lat, lng and position instead, to a
     * different endpoint.
     */
    override fun editAddress(address_id: String, province_id: String, city_id: String, district_id: String,
                             address_detail: String, consignee: String, mobile: String, is_default: String,
                             user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()

        // An empty address_id leaves the key out. Every other field is sent even when empty.
        if (!TextUtils.isEmpty(address_id)) {
            reqParamsMap["address_id"] = address_id
        }
        // Parameter names differ from the keys: province_id goes out as "province", city_id as
        // "city", district_id as "district", address_detail as "address". With every field set,
        // the keys are sent in this order: address, address_id, city, consignee, district,
        // is_default, mobile, province, user_id.
        reqParamsMap["province"] = province_id
        reqParamsMap["city"] = city_id
        reqParamsMap["district"] = district_id
        reqParamsMap["address"] = address_detail
        reqParamsMap["consignee"] = consignee
        reqParamsMap["mobile"] = mobile
        reqParamsMap["is_default"] = is_default
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/updateUserAddress", reqParamsMap)
        return requestBean!!
    }

    override fun editAddress(address_id: String, lat: String, lng: String, position: String,
                             address_detail: String, consignee: String, mobile: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()

        if (!TextUtils.isEmpty(address_id)) {
            reqParamsMap["address_id"] = address_id
        }
        // Coordinates are passed through as given, with no range or format check.
        reqParamsMap["lat"] = lat
        reqParamsMap["lng"] = lng
        reqParamsMap["position"] = position
        reqParamsMap["address"] = address_detail
        reqParamsMap["consignee"] = consignee
        reqParamsMap["mobile"] = mobile
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/user/update_address", reqParamsMap)
        return requestBean!!
    }

    override fun changePwd(old_pwd: String, new_pwd: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["old_password"] = old_pwd
        reqParamsMap["password"] = new_pwd
        // The user_id argument is sent under the key "massage_id", not "user_id", matching the
        // massage path of the endpoint.
        reqParamsMap["massage_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/massage/change_password", reqParamsMap)
        return requestBean!!
    }

    override fun fixedArticleDetails(type_id: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["type_id"] = type_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=article/getArticleTypeDefault", reqParamsMap)
        return requestBean!!
    }

    override fun userOrderGet(user_id: String, composite_status: String, page_size: String, page: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["composite_status"] = composite_status
        reqParamsMap["page_size"] = page_size
        reqParamsMap["page"] = page

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/getUserOrder", reqParamsMap)
        return requestBean!!
    }

    override fun orderCheckoutPost(user_id: String, sel_goods: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        // Both fields are optional. If both are empty, the map holds only the constant parameters.
        if (!TextUtils.isEmpty(user_id))
            reqParamsMap["user_id"] = user_id
        if (!TextUtils.isEmpty(sel_goods))
            reqParamsMap["sel_goods"] = sel_goods

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=checkout/showProfile", reqParamsMap)
        return requestBean!!
    }

    override fun addOrderPost(user_id: String, sel_goods: String, supplier: String,
                              address_id: String, pay_id: String, integral: String,
                              surplus: String, invoice: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        // user_id, sel_goods, integral, surplus and invoice are dropped when empty. supplier,
        // address_id and pay_id are always sent, even as "".
        if (!TextUtils.isEmpty(user_id))
            reqParamsMap["user_id"] = user_id
        if (!TextUtils.isEmpty(sel_goods))
            reqParamsMap["sel_goods"] = sel_goods
        if (!TextUtils.isEmpty(integral))
            reqParamsMap["integral"] = integral
        if (!TextUtils.isEmpty(surplus))
            reqParamsMap["surplus"] = surplus
        if (!TextUtils.isEmpty(invoice))
            reqParamsMap["invoice"] = invoice
        reqParamsMap["supplier"] = supplier
        reqParamsMap["address_id"] = address_id
        reqParamsMap["pay_id"] = pay_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=checkout/addOrder", reqParamsMap)
        return requestBean!!
    }

    override fun getUserOrder(user_id: String, page: String, user_type: String, status: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()

        reqParamsMap["user_id"] = user_id
        reqParamsMap["page"] = page
        reqParamsMap["user_type"] = user_type
        reqParamsMap["status"] = status

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/get_order_list", reqParamsMap)
        return requestBean!!
    }

    override fun getComplaintsReportOrderDetail(user_id: String, id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()

        reqParamsMap["user_id"] = user_id
        reqParamsMap["id"] = id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/get_complaint_info", reqParamsMap)
        return requestBean!!
    }

    override fun getUserOrderDetail(user_id: String, order_id: String, user_type: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id
        reqParamsMap["user_type"] = user_type

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/get_order_detail", reqParamsMap)
        return requestBean!!
    }

    override fun cancelUserOrder(user_id: String, order_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/cancelUserOrder", reqParamsMap)
        return requestBean!!
    }

    override fun delUserOrder(user_id: String, order_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/delUserOrder", reqParamsMap)
        return requestBean!!
    }

    override fun operateOrder(user_id: String, order_id: String, user_type: String, urlp: String): RequestBean {
        // urlp becomes the last path segment unchanged, with no encoding. For example, urlp
        // "cancel" gives ".../api/order_info/cancel". The method can therefore reach any action
        // under order_info.
        val url = "https://www.shop-backend.example/api/order_info/$urlp"
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id
        // user_type is optional here, while user_id and order_id are always sent.
        if (!TextUtils.isEmpty(user_type)) {
            reqParamsMap["user_type"] = user_type
        }

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean(url, reqParamsMap)
        return requestBean!!
    }

    override fun arrivedUserOrder(user_id: String, order_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/arrivedUserOrder", reqParamsMap)
        return requestBean!!
    }

    override fun getUserBackOrder(user_id: String, page: String, page_size: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["page"] = page
        reqParamsMap["page_size"] = page_size

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/back_list", reqParamsMap)
        return requestBean!!
    }
}
