package com.bradano.httpapi

import android.text.TextUtils
import com.bradano.httpapi.api.AppApi
import com.bradano.httpapi.http.ContactUtil
import com.bradano.httpapi.http.HttpUtil
import com.bradano.httpapi.http.RequestBean
import java.util.TreeMap

// Request-building methods: each builds a RequestBean for one API action
// and stores it in requestBean.
class QDShopAPiImpl : QDShopAPI, AppApi {

    private var requestBean: RequestBean? = null


    override fun getIndexAd(position_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["position_id"] = position_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=index/ad",
            parMap
        )
        return requestBean!!
    }

    override fun actLogin(username: String, password: String, user_type: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["act"] = "actLogin"
        parMap["username"] = username
        parMap["password"] = password
        parMap["user_type"] = user_type
        parMap["api_key"] = ContactUtil.App_key
        requestBean = RequestBean(
            "https://www.shop.example/ecsapi/user.php",
            parMap
        )
        return requestBean!!
    }

    override fun registerAccount(
        agreement: String,
        mobile_code: String,
        mobile_phone: String,
        password: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["password"] = password
        parMap["mobile_phone"] = mobile_phone
        parMap["mobile_code"] = mobile_code
        parMap["agreement"] = agreement
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/act_register",
            parMap
        )
        return requestBean!!
    }

    override fun sendMessages(mobile_phone: String, send_type: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile_phone"] = mobile_phone
        parMap["send_type"] = send_type
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/sendMessage",
            parMap
        )
        return requestBean!!
    }

    override fun loginAccount(
        username: String,
        password: String,
        cityName: String,
        channel: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile"] = username
        parMap["code"] = password
        parMap["city_name"] = cityName
        parMap["channel"] = channel
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/user/do_login",
            parMap
        )
        return requestBean!!
    }

    override fun loginTechinicianAccount(username: String, password: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile"] = username
        parMap["password"] = password
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/Massage/do_massage_login",
            parMap
        )
        return requestBean!!
    }

    override fun resetPassword(
        mobile_phone: String,
        verify_code: String,
        password: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile_phone"] = mobile_phone
        parMap["verify_code"] = verify_code
        parMap["password"] = password
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/reset_password",
            parMap
        )
        return requestBean!!
    }

    override fun thirdPartyLogin(uid: String, type: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["uid"] = uid
        parMap["type"] = type
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/thirdPartLogin",
            parMap
        )
        return requestBean!!
    }

    override fun bindThirdPartyLogin(
        uid: String,
        type: String,
        phone: String,
        nickname: String,
        headimg: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["uid"] = uid
        parMap["type"] = type
        parMap["phone"] = phone
        parMap["nickname"] = nickname
        parMap["headimg"] = headimg
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/thirdPartBind",
            parMap
        )
        return requestBean!!
    }

    override fun myMessageList(page: String, user_type: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["user_id"] = user_id
        parMap["page"] = page
        parMap["user_type"] = user_type
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/Message/get_message",
            parMap
        )
        return requestBean!!
    }

    override fun messageDetail(message_id: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["l_id"] = message_id
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/getMyNewsDetail",
            parMap
        )
        return requestBean!!
    }

    override fun deleteMessage(message_id: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["l_id"] = message_id
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/delMyNews",
            parMap
        )
        return requestBean!!
    }

    override fun deleteMessage(
        message_id: String,
        user_id: String,
        user_type: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["m_id"] = message_id
        parMap["user_id"] = user_id
        parMap["user_type"] = user_type
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/message/del_message",
            parMap
        )
        return requestBean!!
    }

    override fun allRead(user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/getMyNewsChange",
            parMap
        )
        return requestBean!!
    }

    override fun articleList(
        cat_id: String,
        page: String,
        page_size: String,
        user_id: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["cat_id"] = cat_id
        parMap["user_id"] = user_id
        parMap["page"] = page
        parMap["page_size"] = page_size
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=article/getArticleList",
            parMap
        )
        return requestBean!!
    }

    override fun articleDetails(id: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["user_id"] = user_id
        parMap["id"] = id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=article/getArticleDefault",
            parMap
        )

        return requestBean!!
    }

    override fun deleteMyNews(l_id: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["l_id"] = l_id
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/delMyNews",
            parMap
        )
        return requestBean!!
    }

    override fun haveRead(user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/getMyNewsChange",
            parMap
        )
        return requestBean!!
    }

    override fun getMyNewsDetail(l_id: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["l_id"] = l_id
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/getMyNewsDetail",
            parMap
        )
        return requestBean!!
    }

    override fun upLoadPic(path: String, user_id: String): RequestBean {
        val map = TreeMap<String, String>()
        ContactUtil.putConstantParams(map)
        // The signature covers only the constant params; headimg and user_id are added after it.
        map["api_sign" ] = HttpUtil.Md5_Sign(map)
        map.put("headimg", path)
        map["user_id"] = user_id
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/updateHeadimg", map
        )
        return requestBean!!
    }

    override fun changeNickName(nickname: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["user_name"] = nickname
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/updateUserInfo",
            parMap
        )
        return requestBean!!
    }

    override fun SelectSex(sex: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["sex"] = sex
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/updateUserInfo",
            parMap
        )
        return requestBean!!
    }

    override fun getCode(mobile: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile"] = mobile
        if (!TextUtils.isEmpty(user_id)) {

            parMap["user_id"] = user_id
        }
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/user/send_verification_code",
            parMap
        )
        return requestBean!!
    }

    override fun getCheck(ticket: String, randstr: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["ticket"] = ticket
        parMap["randstr"] = randstr
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/user/get_check",
            parMap
        )
        return requestBean!!
    }

    override fun changeMobile(mobile: String, code: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile_phone"] = mobile
        parMap["mobile_code"] = code
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/validate_phone",
            parMap
        )
        return requestBean!!
    }

    override fun act_change_mobile(mobile: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile_phone"] = mobile
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/updateUserInfo",
            parMap
        )
        return requestBean!!
    }

}
