/*
 * Declares the callbacks through which the technician home screen receives results. Fetched data
 * arrives as nullable beans, so every implementation has to handle a null bean. Actions such as
 * the online/offline status change, logout, location upload, city change and emergency call report
 * only success and carry no payload. Both Aliyun callbacks receive the same
 * AliyunAuthenticateTokenBean type, so an implementation can tell them apart only by which method
 * was called.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.AliyunAuthenticateTokenBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.BannerBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagerInfoBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagistTipsInfoBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.OrderNumberBean

interface MassagerMainNewView : BaseView {

    /**
     * 获取按摩师首页个人信息Bean
     */
    fun getMassagerInfo(infoBean: MassagerInfoBean?)

    /**
     * 获取按摩师提示信息
     */
    fun getMassagistTipsInfo(value: MassagistTipsInfoBean?)

    /**
     * 更新按摩师在线/离线状态
     */
    fun updateMassagerStatusSucceed()

    /**
     * 退出登录
     */
    fun massagerLogoutSucceed()

    /**
     * 上传位置
     */
    fun uploadMassagerLocationSucceed()

    /**
     * 获取订单数量
     */
    fun getMassagerOrderNumber(bean: OrderNumberBean?)

    /**
     *  获取闪屏广告
     */
    fun getLauncherImage(bean: BannerBean?)

    /**
     * 获取阿里云token
     */
    fun getALiYunAuthenticateToken(bean: AliyunAuthenticateTokenBean?)

    /**
     * 获取阿里云认证签名
     */
    fun getALiYunAuthenticateMassagistSignToken(bean: AliyunAuthenticateTokenBean?)

    /**
     * 修改城市成功
     */
    fun modificationOrderCitySucceed()

    /**
     * 紧急呼叫Succeed
     */
    fun massagerUrgencyCallSucceed()
}
