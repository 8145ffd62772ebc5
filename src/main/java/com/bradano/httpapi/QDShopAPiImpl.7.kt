package com.bradano.httpapi

import android.text.TextUtils
import com.bradano.httpapi.api.AppApi
import com.bradano.httpapi.http.ContactUtil
import com.bradano.httpapi.http.RequestBean
import java.util.TreeMap

class QDShopAPiImpl : QDShopAPI, AppApi {
    /**
     * Every method assigns a fresh bean here and returns it at once, so the !! that follows never
     * throws. The field only ever holds the last request built on this instance.
     */
    private var requestBean: RequestBean? = null


    override fun fixedBankList( user_id: String): RequestBean {
        // A TreeMap keeps its keys sorted, so the parameters iterate in the same order however
        // they were put. Kotlin's non-null String parameters keep null keys and values out of it.
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            ContactUtil.putConstantParams(this)
        }

        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=user/getBankList", stringStringMap)
        return requestBean!!
    }

    override fun addBank( user_id: String, real_name: String, bank_id:String, card_number: String, card_name: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            put("real_name", real_name)
            put("bank_id", bank_id)
            put("card_number", card_number)
            put("card_name", card_name)
            // Called after the endpoint fields so the shared parameters are added last. If it puts
            // a key that matches one set above, TreeMap.put replaces the earlier value.
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=user/addBankCard", stringStringMap)
        return requestBean!!
    }

    override fun deleteBank( user_id: String, card_id: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            put("card_id", card_id)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=user/delBankCard", stringStringMap)
        return requestBean!!
    }

    override fun applyCash( user_id: String, card_id: String, amount: String, user_note: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            put("card_id", card_id)
            // amount is passed through exactly as given. No number format or range check is made
            // before it is sent.
            put("amount", amount)
            put("user_note", user_note)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=user/applyDeposit", stringStringMap)
        return requestBean!!
    }

    override fun collectTechnician( user_id: String, collect_id: String, type: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            put("collect_id", collect_id)
            put("type", type)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/collection/do_collection", stringStringMap)
        return requestBean!!
    }



    override fun recharge(
        user_id: String,
        pay_id: String,
        user_note: String,
        amount: String,
        rec_id: String
    ): RequestBean {
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            put("user_id", user_id)
            put("pay_id", pay_id)
            put("user_note", user_note)
            // amount, like every value here, is sent as the caller's string unchanged. No parsing
            // or rounding happens in this method.
            put("amount", amount)
            put("rec_id", rec_id)

            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=payment/recharge", params)
        return requestBean!!
    }

    override fun help(): RequestBean {
        requestBean = RequestBean("", null)
        return requestBean!!
    }

    override fun copyrightNotice(): RequestBean {
        requestBean = RequestBean("", null)
        return requestBean!!
    }

    override fun platformDescription(): RequestBean {
        requestBean = RequestBean("", null)
        return requestBean!!
    }

    override fun aboutUs(): RequestBean {
        requestBean = RequestBean("", null)
        return requestBean!!
    }

    override fun shoppingcartListPost( user_id: String): RequestBean {
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            // An empty user_id is omitted rather than sent as an empty value. The request then
            // carries only the shared parameters.
            if (!TextUtils.isEmpty(user_id)) {
                put("user_id", user_id)

            }
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=cart/get_cart_goods", params)
        return requestBean!!
    }

    override fun cartDropCart( user_id: String, rec_id: String): RequestBean {
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            if (!TextUtils.isEmpty(user_id)) {
                put("user_id", user_id)

            }
            if (!TextUtils.isEmpty(user_id)) {
                put("rec_id", rec_id)
            }
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=cart/dropCart", params)
        return requestBean!!
    }

    override fun cartUpdateCart( number: String, user_id: String, rec_id: String, goods_id: String): RequestBean {
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            if (!TextUtils.isEmpty(user_id)) {
                put("user_id", user_id)

            }
            if (!TextUtils.isEmpty(user_id)) {
                put("rec_id", rec_id)
            }

            // goods_id and number are each sent only when non-empty. An empty number is dropped,
            // not sent as zero.
            if (!TextUtils.isEmpty(goods_id)) {
                put("goods_id", goods_id)
            }

            if (!TextUtils.isEmpty(number)) {
                put("number", number)
            }
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=cart/updateCart", params)
        return requestBean!!
    }

    override fun deleteOrder( user_id: String, order_id: String, user_type: String): RequestBean {
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            put("user_id", user_id)
            put("order_id", order_id)
            put("user_type", user_type)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/del_user_order", params)
        return requestBean!!
    }

    override fun payList( user_id: String, order_id: String): RequestBean {
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            put("user_id", user_id)
            put("order_id", order_id)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/get_pay_list", params)
        return requestBean!!
    }


    override fun difference_pay( user_id: String, order_id: String,pay_id: String, difference_amount: String): RequestBean {
        val params: MutableMap<String, String> = TreeMap<String, String>()
        params.apply {
            put("user_id",user_id)
            put("order_id",order_id)
            put("pay_id",pay_id)
            put("difference_amount", difference_amount)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/difference_pay", params)
        return requestBean!!
    }




    override fun payForBalance( user_id: String, order_id: String, pay_id: String): RequestBean {
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            put("user_id", user_id)
            put("order_id", order_id)
            put("pay_id", pay_id)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/do_pay", params)
        return requestBean!!
    }

    override fun dealWithOrder( user_id: String, order_id: String, type: String): RequestBean {
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            // The user_id argument is sent under the key massage_id, not user_id, so a server-side
            // lookup by user_id will not see it.
            put("massage_id", user_id)
            put("order_id", order_id)
            put("type", type)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/conduct_user_order", params)
        return requestBean!!
    }

    override fun updateUserInfo( user_id: String, user_name: String, birthday: String, sex: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            // user_id is always sent. Each other field is added only when non-empty, so an empty
            // argument leaves that field out of the request entirely.
            if (!TextUtils.isEmpty(user_name))
                put("user_name", user_name)
            if (!TextUtils.isEmpty(birthday))
                put("birthday", birthday)
            if (!TextUtils.isEmpty(sex))
                put("sex", sex)

            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/user/update_user_info", stringStringMap)
        return requestBean!!
    }

    override fun updLoadMedia( user_id: String, Path: String): RequestBean {
          val requestMap:MutableMap<String,String> = TreeMap()
        requestMap.apply {
            put("user_id",user_id)
            // The brackets are part of the key name. A map holds one value per key, so each call
            // carries exactly one path.
            put("up_file[]",Path)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/complaint_upload", requestMap)
        return requestBean!!
    }

    override fun updateUserPhoto( user_id: String, photoPath: String): RequestBean {
        // Only user_id and the shared parameters are put. The photoPath argument does not enter
        // the map.
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {

            put("user_id", user_id)

            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/user/update_user_info", stringStringMap)
        return requestBean!!
    }

    override fun faceRecognitionPunch( user_id: String, photoPath: String, latitude: String, longitude: String, address: String, city_name: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            // As in dealWithOrder, the user_id argument goes out under the key massage_id; the
            // photoPath argument is not put into this map.
            put("massage_id", user_id)
            put("latitude",latitude)
            put("longitude",longitude)
            put("address",address)
            put("city_name",city_name)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/massage/massage_sign_in", stringStringMap)
        return requestBean!!
    }

    override fun bindVirtualByUser( user_phone: String, order_id:String, massage_id: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            // Only user_phone is always sent. massage_id and order_id are left out of the map when
            // empty rather than sent as empty values.
            if(!massage_id.isEmpty()) put("massage_id",massage_id)//技师id
            put("user_phone",user_phone)//客户电话
            if(!order_id.isEmpty()) put("order_id",order_id)//订单id
            ContactUtil.putConstantParams(this)
        }

        requestBean = RequestBean("https://www.shopservice.example/api/order_info/bind_virtual_by_user", stringStringMap)
        return requestBean!!
    }

    override fun bindVirtualByOrder( phone: String, order_id: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("phone",phone)//客户电话
            put("order_id",order_id)//订单id
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/bind_virtual_by_order", stringStringMap)
        return requestBean!!
    }

    override fun getCallTip(): RequestBean {
        val map: MutableMap<String, String> = TreeMap()
        map.apply {
            // This endpoint adds no fields of its own, so the map holds only what
            // putConstantParams adds.
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/index/contact_us", map)
        return requestBean!!
    }

    override fun getServiceList(  city_id: String): RequestBean {
        val map: MutableMap<String, String> = TreeMap()
        map.apply {
            put("city_id",city_id)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/index/get_supplier_list", map)
        return requestBean!!
    }


}
