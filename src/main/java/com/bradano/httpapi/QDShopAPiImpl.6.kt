package com.bradano.httpapi

import com.bradano.httpapi.api.AppApi
import com.bradano.httpapi.http.ContactUtil
import com.bradano.httpapi.http.RequestBean
import java.util.TreeMap

// Request builders for user, order, payment, coupon, score, bank card and points exchange
// calls; the most recently built request is kept in the requestBean field.
class QDShopAPiImpl : QDShopAPI, AppApi {
    /**
     * Shared by every builder and overwritten on each call, so it holds only the most recently
     * built request. A caller that needs an earlier request must keep the returned object itself.
     */
    private var requestBean: RequestBean? = null


    override fun cancelCollection(user_id: String, collection_id: String): RequestBean {
        // TreeMap iterates keys in natural String order (by UTF-16 code unit), not in insertion
        // order. Every request built here therefore lists its parameters sorted by key.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        // The argument is called collection_id, but the server key is collect_id. Keep the key
        // spelling when renaming the parameter.
        params["collect_id"] = collection_id
        // Called only after the caller's values are in the map. Any key it writes with the same
        // name as one above replaces the caller's value, because a map keeps only the last put per
        // key.
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/collection/drop_user_collect", params)
        // The field was assigned a non-null RequestBean on the line above, so this !! cannot throw
        // here.
        return requestBean!!
    }

    /**
     * Same endpoint and keys as the two-argument overload, plus a type entry. Which overload a
     * caller picks decides whether type is sent at all.
     */
    override fun cancelCollection(user_id: String, collection_id: String, type: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["collect_id"] = collection_id
        params["type"] = type
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/collection/drop_user_collect", params)
        return requestBean!!
    }

    override fun paymentPrepay(user_id: String, order_id: String, payment: String, payment_code: String): RequestBean {
        // apply returns the map itself, so params is the filled TreeMap, the same as the
        // step-by-step puts in cancelCollection.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("order_id", order_id)
            put("payment", payment)
            put("payment_code", payment_code)
        }
        ContactUtil.putConstantParams(params)
        // Endpoints under qdapi pass the action as an act query value inside the URL. The api
        // endpoints use the path instead. The parameter map is handled the same way for both.
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=payment/prepay", params)
        return requestBean!!
    }

    override fun pay_list(user_id: String): RequestBean {
        val params = TreeMap<String, String>()
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/order_info/get_pay_list", params)
        return requestBean!!
    }

    override fun payment_repay(user_id: String, order_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("order_id", order_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=payment/repay", params)
        return requestBean!!
    }

    override fun change_pay(user_id: String, order_id: String, pay_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("order_id", order_id)
            put("pay_id", pay_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=payment/change_pay", params)
        return requestBean!!
    }

    override fun myUserInfo(user_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/user/get_user_info", params)
        return requestBean!!
    }

    override fun couponList(user_id: String, page: String, page_size: String, is_used: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("page", page)
            put("page_size", page_size)
            put("is_used", is_used)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/user/can_get_bonus_list", params)
        return requestBean!!
    }

    override fun getCouponList(user_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
        }
        ContactUtil.putConstantParams(params)
        // Same endpoint as couponList, but only user_id is sent, with no page, page_size or
        // is_used keys.
        requestBean = RequestBean("https://www.shop.example/api/user/can_get_bonus_list", params)
        return requestBean!!
    }

    override fun myScores(
        user_id: String,
        page: String,
        page_size: String,
        log_type: String,
        account_type: String
    ): RequestBean {
        // All values, including page and page_size, are strings sent as given. No number check or
        // default is applied, so an empty string is sent as an empty value.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("page", page)
            put("page_size", page_size)
            put("log_type", log_type)
            put("account_type", account_type)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/getUserIntegral", params)
        return requestBean!!
    }

    //    获取默认的用户银行卡
    override fun getBankDefault(user_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/getBankCardDefault", params)
        return requestBean!!
    }

    //    设置默认的用户银行卡
    override fun setBankDefault(user_id: String, card_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("card_id", card_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/setBankCardDefault", params)
        return requestBean!!
    }

    //    添加用户银行卡
    override fun addBankCard(user_id: String, bank_name: String, bank_number: String,
                             account_branch: String, name: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("bank_name", bank_name)
            put("bank_number", bank_number)
            put("account_branch", account_branch)
            put("name", name)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/getUserIntegral", params)
        return requestBean!!
    }

    override fun getUserBackOrderDetail(user_id: String, back_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("back_id", back_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/getUserBackOrderDetail", params)
        return requestBean!!
    }

    //    提交退款申请
    override fun apply_back_order(
        order_id: String,
        order_all: String,
        order_sn: String,
        goods_id: String,
        back_reason: String,
        back_postscript: String,
        back_pay: String,
        back_type: String
    ): RequestBean {
        requestBean = RequestBean("", null);
        return requestBean!!
    }

    //    获取商城积分
    override fun pointsMall(cat_id: String, user_id: String, order: String, sort: String,
                            page: String, page_size: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("cat_id", cat_id)
            put("user_id", user_id)
            put("page", page)
            // This put comes before sort and page_size, but the TreeMap reorders keys anyway.
            // Changing the order of these puts does not change the request.
            put("order", order)
            put("sort", sort)
            put("page_size", page_size)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=Exchange/query", params)
        return requestBean!!
    }

    //    商城积分详情
    override fun pointsDetails(user_id: String, goods_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("goods_id", goods_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=Exchange/getExchangeInfo", params)
        return requestBean!!
    }

    override fun bankList(user_id: String, page: String, page_size: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("page", page)
            put("page_size", page_size)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/getBankCardList", params)
        return requestBean!!
    }

    //    兑换
    override fun pointsSettlement(goods_id: String, user_id: String): RequestBean {
        // goods_id is the first method parameter yet is put second. The map sorts keys regardless,
        // so argument order and put order never affect the request.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("goods_id", goods_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=Exchange/showProfile", params)
        return requestBean!!
    }

    //    提交订单
    override fun pointsSubmit(user_id: String, sel_goods: String, supplier: String,
                              address_id: String, pay_id: String, flow_type: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("sel_goods", sel_goods)
            put("supplier", supplier)
            put("address_id", address_id)
            put("pay_id", pay_id)
            put("flow_type", flow_type)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=checkout/addOrder", params)
        return requestBean!!
    }

    //    提现
    override fun withdrawMoney(user_id: String, card_id: String, amount: String, user_note: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("card_id", card_id)
            put("amount", amount)
            put("user_note", user_note)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/applyDeposit", params)
        return requestBean!!
    }

    //添加评论
    override fun addUserComment(
        user_id: String, goods_id: String, order_id: String,
        comment_rank: String, rec_id: String, hide_username: String,
        content: String, server: String, send: String,
        shipping: String, img_srcs: String
    ): RequestBean {
        val params = TreeMap<String, String>().apply {
            // Each argument maps to a key of the same name. shipping, send and server are put in a
            // different order than they are declared, which has no effect on the sorted map.
            put("user_id", user_id)
            put("goods_id", goods_id)
            put("order_id", order_id)
            put("comment_rank", comment_rank)
            put("rec_id", rec_id)
            put("hide_username", hide_username)
            put("content", content)
            put("shipping", shipping)
            put("send", send)
            put("server", server)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/addUserComment", params)
        return requestBean!!
    }

    override fun getKuaiDi(
        typeCom: String,
        typeNu: String
    ): RequestBean {
        val params = TreeMap<String, String>().apply {
            // These keys are camelCase. Natural String order compares code units, so an uppercase
            // letter sorts before any lowercase one. Here typeCom still precedes typeNu because C
            // comes before N.
            put("typeCom", typeCom)
            put("typeNu", typeNu)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=index/kuaidi", params)
        return requestBean!!
    }
}
