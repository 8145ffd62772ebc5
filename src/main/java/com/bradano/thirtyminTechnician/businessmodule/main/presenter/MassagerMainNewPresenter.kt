/*
 * Drives the technician main screen's server calls. Each method builds a RequestMap of string
 * fields, passes map.sign() and mContext to the matching MainModel call, and subscribes with one
 * consumer for success and one for failure. On success the view receives either the returned bean
 * or a no-argument ...Succeed() callback. On failure the error is cast to ResponeThrowable and its
 * code and msg go to the view's onError. The disposable is then handed to addSubscribe. The
 * methods keep no state of their own beyond the inherited model, view and context, and none reads
 * another's result.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.main.activity.MassagerMainNewActivity
import com.bradano.thirtyminTechnician.businessmodule.main.model.MainModel
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.AliyunAuthenticateTokenBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.BannerBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagerInfoBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagistTipsInfoBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.OrderNumberBean
import io.reactivex.functions.Consumer

/**
 * 主页面
 */
class MassagerMainNewPresenter() : BasePresenter<MassagerMainNewActivity, MainModel>() {

    /**
     * 获取轮播图图片
     */
    fun getLauncherImage() {
        // Only slide_type is sent, and its value is the fixed string "3" rather than a method
        // parameter, so every call asks for the same slide type.
        val map = RequestMap()
        map["slide_type"] = "3"
        // The success consumer takes a nullable BannerBean and forwards it unchanged, so any null
        // check falls to the view's getLauncherImage.
        val disposable = model.getLauncherImage(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(object : Consumer<BannerBean?> {
            override fun accept(bean: BannerBean?) {
                getView().getLauncherImage(bean)
            }
        }, object : Consumer<Throwable?> {
            override fun accept(e: Throwable?) {
                // The cast expects failures from the model to arrive as ResponeThrowable; its code
                // and msg are the only details the view receives.
                val rt = e as ResponeThrowable
                getView().onError(rt.code, rt.msg)
            }
        })
        // Every method here ends the same way, passing its disposable to the inherited
        // addSubscribe after subscribing.
        addSubscribe(disposable)
    }

    /**
     * 获取技师信息
     */
    fun getMassagerInfo(massageId: String) {
        val map = RequestMap()
        // getMassagerInfo and getMassagerOrderNumber send identical maps holding just massage_id;
        // they differ only in the model method and the view callback.
        map["massage_id"] = massageId
        val disposable = model.getMassagerInfo(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(object : Consumer<MassagerInfoBean?> {
            override fun accept(bean: MassagerInfoBean?) {
                getView().getMassagerInfo(bean)
            }
        }, object : Consumer<Throwable?> {
            override fun accept(e: Throwable?) {
                val rt = e as ResponeThrowable
                getView().onError(rt.code, rt.msg)
            }
        })
        addSubscribe(disposable)
    }

    /**
     * 获取技师订单数
     */
    fun getMassagerOrderNumber(massageId: String) {
        val map = RequestMap()
        map["massage_id"] = massageId
        val disposable = model.getMassagerOrderNumber(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(object : Consumer<OrderNumberBean?> {
            override fun accept(bean: OrderNumberBean?) {
                getView().getMassagerOrderNumber(bean)
            }
        }, object : Consumer<Throwable?> {
            override fun accept(e: Throwable?) {
                val rt = e as ResponeThrowable
                getView().onError(rt.code, rt.msg)
            }
        })
        addSubscribe(disposable)
    }

    /**
     * 修改接单城市
     */
    fun modificationOrderCity(massageId: String, cityId: String) {
        val map = RequestMap()
        map["massage_id"] = massageId
        // Both ids are sent exactly as given, with no check here that either is non-empty.
        map["city_id"] = cityId

        // The success type here is Any?, so the response content is discarded and the view only
        // learns that the change went through; the error lambda does the same as the object-based
        // consumers above.
        val disposable = model.modificationOrderCity(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(
            Consumer<Any?> { getView().modificationOrderCitySucceed() }
        ) { e ->
            val rt = e as ResponeThrowable
            getView().onError(rt.code, rt.msg)
        }
        addSubscribe(disposable)
    }

    /**
     * 修改是否接单
     */
    fun updateMassagerStatus(massageId: String, status: String) {
        val map = RequestMap()
        map["massage_id"] = massageId
        // status is forwarded as a raw string, so the caller decides how the on/off choice is
        // encoded.
        map["status"] = status

        val disposable = model.updateMassagerStatus(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(
            Consumer<Any?> { getView().updateMassagerStatusSucceed() }
        ) { e ->
            val rt = e as ResponeThrowable
            getView().onError(rt.code, rt.msg)
        }
        addSubscribe(disposable)
    }

    /**
     * 紧急呼叫
     */
    fun massagerUrgencyCall(massageId: String) {
        val map = RequestMap()
        map["massage_id"] = massageId

        // Like the other update calls, the urgent call reports success through a callback that
        // carries no data.
        val disposable = model.massagerUrgencyCall(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(
            Consumer<Any?> { getView().massagerUrgencyCallSucceed() }
        ) { e ->
            val rt = e as ResponeThrowable
            getView().onError(rt.code, rt.msg)
        }
        addSubscribe(disposable)
    }

    /**
     * 上传技师的经纬度和地址
     */
    fun uploadMassagerLocation(massageId: String, address: String, longitude: String, latitude: String) {
        val map = RequestMap()
        map["massage_id"] = massageId
        map["address"] = address
        // Coordinates travel as strings, so for example longitude "120.1" and latitude "30.2" are
        // sent unchanged under their own keys, next to the address text.
        map["longitude"] = longitude
        map["latitude"] = latitude

        val disposable = model.uploadMassagerLocation(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(
            Consumer<Any?> { getView().uploadMassagerLocationSucceed() }
        ) { e ->
            val rt = e as ResponeThrowable
            getView().onError(rt.code, rt.msg)
        }
        addSubscribe(disposable)
    }

    /**
     * 技师退出登录
     */
    fun massagerLogout(massageId: String) {
        val map = RequestMap()
        map["massage_id"] = massageId

        // Logout success is signalled only through massagerLogoutSucceed, with nothing from the
        // response passed on.
        val disposable = model.massagerLogout(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(
            Consumer<Any?> { getView().massagerLogoutSucceed() }
        ) { e ->
            val rt = e as ResponeThrowable
            getView().onError(rt.code, rt.msg)
        }
        addSubscribe(disposable)
    }

    /**
     * 获取阿里云认证令牌
     */
    fun getALiYunAuthenticateToken(massageId: String) {
        val map = RequestMap()
        map["massage_id"] = massageId
        // The token comes back as an AliyunAuthenticateTokenBean for getALiYunAuthenticateToken.
        // The sign-token call further down returns the same bean type to a different view
        // callback.
        val disposable = model.getALiYunAuthenticateToken(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(object : Consumer<AliyunAuthenticateTokenBean?> {
            override fun accept(bean: AliyunAuthenticateTokenBean?) {
                getView().getALiYunAuthenticateToken(bean)
            }
        }, object : Consumer<Throwable?> {
            override fun accept(e: Throwable?) {
                val rt = e as ResponeThrowable
                getView().onError(rt.code, rt.msg)
            }
        })
        addSubscribe(disposable)
    }

    /**
     * 获取技师提示信息
     */
    fun getMassagistTipsInfo() {
        val map = RequestMap()
        // The map stays empty, making this the one call here that adds no request fields of its
        // own before signing.
        val disposable = model.getMassagistTipsInfo(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(object : Consumer<MassagistTipsInfoBean?> {
            override fun accept(bean: MassagistTipsInfoBean?) {
                getView().getMassagistTipsInfo(bean)
            }
        }, object : Consumer<Throwable?> {
            override fun accept(e: Throwable?) {
                val rt = e as ResponeThrowable
                getView().onError(rt.code, rt.msg)
            }
        })
        addSubscribe(disposable)
    }

    /**
     * 获取阿里云认证技师签到令牌
     */
    fun getALiYunAuthenticateMassagistSignToken(massageId: String, cityName: String) {
        val map = RequestMap()
        map["massage_id"] = massageId
        // Sends the city by name under city_name, whereas modificationOrderCity sends a city_id.
        map["city_name"] = cityName
        val disposable = model.getALiYunAuthenticateMassagistSignToken(mContext, map.sign()).compose(bindUntilOnDestroyEvent()).subscribe(object : Consumer<AliyunAuthenticateTokenBean?> {
            override fun accept(bean: AliyunAuthenticateTokenBean?) {
                getView().getALiYunAuthenticateMassagistSignToken(bean)
            }
        }, object : Consumer<Throwable?> {
            override fun accept(e: Throwable?) {
                val rt = e as ResponeThrowable
                getView().onError(rt.code, rt.msg)
            }
        })
        addSubscribe(disposable)
    }


}
