package com.bradano.httpapi

import com.bradano.httpapi.api.AppApi
import com.bradano.httpapi.http.ContactUtil
import com.bradano.httpapi.http.RequestBean

import java.util.TreeMap

// Builds the request beans for order, message, address, recharge, bonus, article and comment calls.
class QDShopAPiImpl private constructor() : QDShopAPI, AppApi {
    /**
     * Holds only the most recently built bean. Every method overwrites it, and all callers share
     * the single instance, so a caller should use the value a method returns rather than read this
     * field later.
     */
    private var requestBean: RequestBean? = null

    // 获取订单修改状态
    override fun get_order_difference(user_id: String, order_id: String): RequestBean {

        // A TreeMap iterates its keys in natural String order, so the parameter order seen
        // downstream is sorted by key, whatever order the keys are put in below.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        // The shared constant parameters go into the same map after the call-specific keys. This
        // happens just before the map is handed to RequestBean, so the bean is built from the full
        // set.
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/get_order_difference", params)
        // This cast cannot fail, because requestBean was assigned a non-null bean on the line
        // above.
        return requestBean as RequestBean
    }

    //查看消息详情
    override fun getMessageInfo(user_id: String, user_type: String, m_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["user_type"] = user_type
        params["m_id"] = m_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/message/get_message_info", params)
        return requestBean as RequestBean
    }

    //获取投诉类型
    override fun getComplaintType(): RequestBean {
        // This call adds no keys of its own, so the map holds only the constant parameters.
        val params = TreeMap<String, String>()
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/get_complaint_type", params)
        return requestBean as RequestBean
    }

    //退货订单列表
    override fun backOrderList(user_id: String, status: String, page: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["status"] = status
        // page is passed through as given, with no range check here. An empty string is still sent
        // under the page key.
        params["page"] = page
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/back_order_list", params)
        return requestBean as RequestBean
    }

    //退货申请
    override fun applyBackOrder(user_id: String, order_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/apply_back_order", params)
        return requestBean as RequestBean
    }

    //退货
    override fun doBackOrder(user_id: String, order_id: String, back_reason: String, postscript: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        params["back_reason"] = back_reason
        // When postscript is empty, the key is left out entirely rather than sent as an empty
        // string. back_reason is always sent, even when empty.
        if (postscript.isNotEmpty()) {
            params["postscript"] = postscript
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/do_back_order", params)
        return requestBean as RequestBean
    }

    //保存投诉
    override fun saveComplaint(user_id: String, order_id: String, type_id: String, desc: String, upfile: String): RequestBean {

        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        params["type_id"] = type_id
        // upfile and desc are each omitted when empty. user_id, order_id and type_id are always
        // present.
        if (upfile.isNotEmpty()) {
            params["upfile"] = upfile
        }
        if (desc.isNotEmpty()) {
            params["desc"] = desc
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/save_complaint", params)
        return requestBean as RequestBean
    }

    //留言本--评论列表
    override fun getCommentList(massage_id: String, status: String, type: String, page: String): RequestBean {
        val params = TreeMap<String, String>()
        params["massage_id"] = massage_id
        params["status"] = status
        params["type"] = type
        params["page"] = page
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/massage/get_comment_list", params)
        return requestBean as RequestBean
    }

    //留言统计
    override fun getCommentCount(massage_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["massage_id"] = massage_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/massage/get_comment_count", params)
        return requestBean as RequestBean
    }

    //申请充值
    override fun applyRecharge(user_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/apply_recharge", params)
        return requestBean as RequestBean
    }

    //充值活动
    override fun getPromotion(user_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/get_recharge_activity", params)
        return requestBean as RequestBean
    }

    //充值
    override fun rechargeMoney(user_id: String, pay_id: String, amount: String): RequestBean {
        val params = TreeMap<String, String>()
        // Insertion order has no effect here. Because of the TreeMap, iteration still yields
        // amount, pay_id, user_id.
        params["pay_id"] = pay_id
        params["amount"] = amount
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/recharge", params)
        return requestBean as RequestBean
    }

    //User_地址--设置默认地址
    override fun setDefaultAddress(user_id: String, address_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["address_id"] = address_id
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/set_default_address", params)
        return requestBean as RequestBean
    }

    //User_地址--删除收货地址
    override fun delUserAddress(user_id: String, address_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["address_id"] = address_id
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/del_user_address", params)
        return requestBean as RequestBean
    }

    //我的优惠券
    override fun getMyBonus(user_id: String, type: String): RequestBean {
        val params = TreeMap<String, String>()
        params["type_id"] = type
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/get_my_bonus", params)
        return requestBean as RequestBean
    }

    //投诉列表
    override fun getComplaints(user_id: String, status: String): RequestBean {
        val params = TreeMap<String, String>()
        params["status"] = status
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/get_complaints", params)
        return requestBean as RequestBean
    }

    //获取网页配置内容
    override fun getWebContent(type: String): RequestBean {
        val params = TreeMap<String, String>()
        params["type_id"] = type
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/portal_post/get_web_config", params)
        return requestBean as RequestBean
    }

    //取得文章的信息
    override fun getArticle(type: String): RequestBean {
        val params = TreeMap<String, String>()
        params["article_id"] = type
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/portal_post/get_article", params)
        return requestBean as RequestBean
    }

    //获取默认文章
    override fun getArticleDefault(type: String): RequestBean {
        val params = TreeMap<String, String>()
        params["type_id"] = type
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/portal_post/get_article_default", params)
        return requestBean as RequestBean
    }

    // 开发票
    override fun applyInvoice(user_id: String, order_id: String, inv_payee: String, inv_type: String, inv_content: String, inv_payee_type: String, inv_remark: String): RequestBean {


        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        params["inv_payee"] = inv_payee
        params["inv_type"] = inv_type
        params["inv_content"] = inv_content
        params["inv_payee_type"] = inv_payee_type
        // inv_remark is sent even when empty, unlike the optional fields in doBackOrder and
        // saveComplaint. Every invoice request therefore carries all seven keys.
        params["inv_remark"] = inv_remark
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/add_invoice", params)
        return requestBean as RequestBean
    }

    // 评价订单
    override fun doComment(user_id: String, order_id: String, content: String, comment_rank: String): RequestBean {


        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        params["content"] = content
        params["comment_rank"] = comment_rank
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/do_comment", params)
        return requestBean as RequestBean
    }

    // 历史订单详情
    override fun getHistoryOrderInfo(user_id: String): RequestBean {

        val params = TreeMap<String, String>()
        params["massage_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/history_order_info", params)
        return requestBean as RequestBean
    }

    // 转接人工
    override fun toService(user_id: String, order_id: String, type_id: String): RequestBean {


        val params = TreeMap<String, String>()
        params["massage_id"] = user_id
        params["order_id"] = order_id
        params["type_id"] = type_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/to_service", params)
        return requestBean as RequestBean
    }

    // 余额查询
    override fun getBalanceInfo(user_id: String): RequestBean {


        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/get_balance_info", params)
        return requestBean as RequestBean
    }

    // 退出登录
    override fun loginOut(massage_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["massageid"] = massage_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/massage/sign_out", params)
        return requestBean as RequestBean
    }

    // 切换状态
    override fun massageStatusNew(massage_id: String, status: String): RequestBean {
        val params = TreeMap<String, String>()
        params["massage_id"] = massage_id
        // Values are sent as given and are not checked or trimmed. Only the call-specific keys
        // plus the constant parameters reach the bean.
        params["status"] = status

        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/massage/cut_massage_status_new", params)
        return requestBean as RequestBean
    }
    companion object {

        private val BASE_API = "https://www.shop.example/"
        /**
         * This is built eagerly, and the private constructor makes it the only instance. Every
         * caller therefore shares one requestBean field.
         */
        val instance: QDShopAPiImpl = QDShopAPiImpl()
    }
}
