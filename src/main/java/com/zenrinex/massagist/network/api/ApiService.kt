/*
 * Declares the Retrofit contract that the app uses to reach its backend: each method stands for
 * one HTTP request whose relative path is resolved against the base URL given when Retrofit builds
 * the implementation. Nearly every call is a form-encoded POST that sends a string map built by
 * the caller as form fields. Each of these returns an RxJava Observable of the shared HttpResponse
 * wrapper, typed to a bean, or to Any when only the outcome matters. With Retrofit's RxJava
 * adapter the request is sent only when the Observable is subscribed, and it is sent again on each
 * new subscription. Two methods differ: downloadAddHeaders streams a raw body from an absolute URL
 * with a fixed Referer header, and registerUploadFile posts a RequestBody the caller has already
 * built.
 */
package com.zenrinex.massagist.network.api

import com.bradano.common.bean.PrivacyNumberBean
import com.bradano.common.bean.TokenBean
import com.bradano.httpapi.response.HttpResponse
import com.zenrinex.massagist.network.model.bean.ArticleBean
import com.zenrinex.massagist.network.model.bean.ContactUsBean
import com.zenrinex.massagist.ui.home.bean.ADWAccountBean
import com.zenrinex.massagist.ui.home.bean.AvatarBean
import com.zenrinex.massagist.ui.home.bean.AvatarFacadeAuthResultBean
import com.zenrinex.massagist.ui.home.bean.AvatarUploadResultBean
import com.zenrinex.massagist.ui.home.bean.CanEnterMerchantBean
import com.zenrinex.massagist.ui.home.bean.CancelContractTipsBean
import com.zenrinex.massagist.ui.home.bean.CertificateBean
import com.zenrinex.massagist.ui.home.bean.ChangeLocationBean
import com.zenrinex.massagist.ui.home.bean.ChangeMerchantInfoBean
import com.zenrinex.massagist.ui.home.bean.ContactCustomerServiceBean
import com.zenrinex.massagist.ui.home.bean.CustomerServiceBean
import com.zenrinex.massagist.ui.home.bean.FacadeAuthBean
import com.zenrinex.massagist.ui.home.bean.FileUploadBean
import com.zenrinex.massagist.ui.home.bean.HealthArchiveBean
import com.zenrinex.massagist.ui.home.bean.HomeBean
import com.zenrinex.massagist.ui.home.bean.InviteFriendsBean
import com.zenrinex.massagist.ui.home.bean.MassagistCertificationBean
import com.zenrinex.massagist.ui.home.bean.MassagistOrderTimeBean
import com.zenrinex.massagist.ui.home.bean.MassagistShareBean
import com.zenrinex.massagist.ui.home.bean.MerchantOpenCityBean
import com.zenrinex.massagist.ui.home.bean.NoticeBean
import com.zenrinex.massagist.ui.home.bean.PersonalInfoBean
import com.zenrinex.massagist.ui.home.bean.PhotoAlbumBean
import com.zenrinex.massagist.ui.home.bean.RegisterUploadFileBean
import com.zenrinex.massagist.ui.login.bean.CaptchaBean
import com.zenrinex.massagist.ui.login.bean.CityIdBean
import com.zenrinex.massagist.ui.login.bean.ConsultMerchantBean
import com.zenrinex.massagist.ui.login.bean.RegisterSuccessBean
import com.zenrinex.massagist.ui.mine.bean.LogoutAccountInfoBean
import com.zenrinex.massagist.ui.mine.bean.MineInfoBean
import com.zenrinex.massagist.ui.mine.bean.OperationCourseBean
import com.zenrinex.massagist.ui.mine.bean.OperationCourseDetailsBean
import com.zenrinex.massagist.ui.mine.bean.OperationCourseSearchAndAllBean
import com.zenrinex.massagist.ui.mine.bean.ServiceDetailBean
import com.zenrinex.massagist.ui.mine.bean.ServiceProjectBean
import com.zenrinex.massagist.ui.mine.bean.ShopInfoBean
import com.zenrinex.massagist.ui.order.bean.OrderBean
import com.zenrinex.massagist.ui.order.bean.OrderDetailsBean
import com.zenrinex.massagist.ui.order.bean.QuestionBean

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {


    /**
     * 下载，需要请求头的方式
     */
    @Streaming
    @GET
    @Headers("Referer:https://www.service-host.example/")
    fun downloadAddHeaders(@Url url: String): Observable<ResponseBody>

    /**
     * 消息中心
     */
    // 消息列表
    @FormUrlEncoded
    @POST("apiv2/massage_notice/lists")
    fun getNoticeData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<NoticeBean>>

    // 强制通知
    @FormUrlEncoded
    @POST("apiv2/massage_notice/info")
    fun getMandatoryNoticeData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<NoticeBean>>


    /**
     * 入驻商家
     */
    // 商家列表
    @FormUrlEncoded
    @POST("apiv2/massage/supplier_lists")
    fun getCanEnterMerchantData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<CanEnterMerchantBean>>

    // 入驻
    @FormUrlEncoded
    @POST("apiv2/massage/do_join_supplier")
    fun enterMerchant(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 商家沟通
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage_index/get_supplier_lists")
    fun getConsultMerchantData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ConsultMerchantBean>>


    // 拨打电话
    @FormUrlEncoded
    @POST("apiv2/massage_index/get_supplier_contact")
    fun consultMerchant(@FieldMap params: Map<String, String>?): Observable<HttpResponse<PrivacyNumberBean>>

    // 首页联系商家
    @FormUrlEncoded
    @POST("apiv2/massage/do_contact_supplier")
    fun consultMerchantHome(@FieldMap params: Map<String, String>?): Observable<HttpResponse<PrivacyNumberBean>>


    /**
     * 注册
     */
    // 根据城市名获取城市ID
    @FormUrlEncoded
    @POST("apiv2/massage/get_city_by_name")
    fun registerGetCityId(@FieldMap params: Map<String, String>?): Observable<HttpResponse<CityIdBean>>


    // 发送短信验证码
    @FormUrlEncoded
    @POST("apiv2/massage/get_verification_code")
    fun getCodeOfForgetPassword(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 发送短信验证码
    @FormUrlEncoded
    @POST("apiv2/massage/get_phone_code")
    fun getCodeOfChangePassword(@FieldMap params: Map<String, String>?): Observable<HttpResponse<CaptchaBean>>


    // 登录
    @FormUrlEncoded
    @POST("apiv2/massage/login")
    fun login(@FieldMap params: Map<String, String>?): Observable<HttpResponse<TokenBean>>


    // 注册
    @FormUrlEncoded
    @POST("apiv2/massage/do_register")
    fun submitRegister(@FieldMap params: Map<String, String>?): Observable<HttpResponse<RegisterSuccessBean>>


    // 退出登录
    @FormUrlEncoded
    @POST("apiv2/massage/logout")
    fun logout(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("apiv2/massage/do_reset_password")
    fun forgetPassword(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 更改密码
     */
    @FormUrlEncoded
    @POST("apiv2/massage/do_change_password")
    fun changePassword(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    /**
     * 更换手机号码
     */
    @FormUrlEncoded
    @POST("apiv2/massage/do_bind_phone")
    fun changeBindingPhone(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 邀请好友
     */
    @FormUrlEncoded
    @POST("")
    fun getInviteFriendsData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<InviteFriendsBean>>


    /**
     * 首页
     */
    // 首页数据
    @FormUrlEncoded
    @POST("apiv2/massage/index")
    fun getHomeData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<HomeBean>>

    // 头像修改--获取用户头像列表
    @FormUrlEncoded
    @POST("apiv2/massage/get_avatar_info")
    fun getAvatarData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<AvatarBean>>

    // 头像修改--上传头像到服务器
    @FormUrlEncoded
    @POST("apiv2/massage/do_avatar_save")
    fun uploadAvatar(@FieldMap params: Map<String, String>?): Observable<HttpResponse<AvatarUploadResultBean>>

    // 头像修改--删除头像
    @FormUrlEncoded
    @POST("apiv2/massage/do_avatar_del")
    fun cancelUploadAvatar(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    // 头像修改--人脸识别
    @FormUrlEncoded
    @POST("apiv2/massage_image/get_picture_certify")
    fun getAvatarFacadeAuthData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<FacadeAuthBean>>

    // 头像修改--人脸识别结果
    @FormUrlEncoded
    @POST("apiv2/massage_image/get_picture_describe")
    fun getAvatarFacadeAuthResultData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<AvatarFacadeAuthResultBean>>

    // 紧急呼叫
    @FormUrlEncoded
    @POST("apiv2/massage/do_ergency")
    fun emergencyCall(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    // 刷新坐标
    @FormUrlEncoded
    @POST("apiv2/massage/do_update_position")
    fun refreshLocation(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    /**
     * 操作课程
     */
    // 搜索与全部
    @FormUrlEncoded
    @POST("apiv2/massage/get_question_lists")
    fun searchAndAllOperationCourseData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<OperationCourseSearchAndAllBean>>

    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage/get_question_index")
    fun getOperationCourseData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<OperationCourseBean>>

    // 根据编码获取问题
    @FormUrlEncoded
    @POST("apiv2/massage/get_question_by_code")
    fun getQuestionData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<QuestionBean>>

    // 详情
    @FormUrlEncoded
    @POST("apiv2/massage/get_question_info")
    fun getOperationCourseDetailsData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<OperationCourseDetailsBean>>


    /**
     * 个人中心--我的
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage/center")
    fun getMineData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<MineInfoBean>>


    /**
     * 个人中心--商家信息
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage/get_supplier_info")
    fun getShopInfoData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ShopInfoBean>>


    // 平台客服
    @FormUrlEncoded
    @POST("apiv2/massage/platform_customer_service")
    fun getCustomerServiceData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<CustomerServiceBean>>

    /**
     * 个人中心--居住城市变更
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage_city/query_location_city")
    fun getMerchantOpenCityData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<MerchantOpenCityBean>>


    // 申请变更
    @FormUrlEncoded
    @POST("apiv2/massage_city/apply_update_city")
    fun getChangeLocationData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ChangeLocationBean>>


    // 变更结果
    @FormUrlEncoded
    @POST("apiv2/massage_city/do_update_city")
    fun getChangeLocationResultData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    /**
     * 相册
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage_image/get_album_info")
    fun getPhotoAlbumData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<PhotoAlbumBean>>


    // 保存
    @FormUrlEncoded
    @POST("apiv2/massage_image/do_album_save")
    fun uploadPhotoAlbum(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 个人中心--资质信息认证
     */
    // 上传 健康证
    @FormUrlEncoded
    @POST("apiv2/massage/health_cert_save")
    fun uploadHealthCertificate(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 数据 健康证
    @FormUrlEncoded
    @POST("apiv2/massage/get_health_cert")
    fun getHealthCertificateData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<CertificateBean>>


    // 数据 按摩技师证
    @FormUrlEncoded
    @POST("apiv2/massage/get_cert_info")
    fun getMassageCertificateData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<CertificateBean>>


    // 上传 按摩技师证
    @FormUrlEncoded
    @POST("apiv2/massage/do_cert_save")
    fun uploadMassageCertificate(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 数据 健康档案
    @FormUrlEncoded
    @POST("apiv2/massage/get_health_info")
    fun getHealthArchiveData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<HealthArchiveBean>>

    // 上传 健康档案
    @FormUrlEncoded
    @POST("apiv2/massage/do_health_save")
    fun uploadHealthArchive(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 获取技能标签
    @FormUrlEncoded
    @POST("apiv2/massage/get_skill_info")
    fun getMassagistCertificationData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<MassagistCertificationBean>>

    // 上传技能标签
    @FormUrlEncoded
    @POST("apiv2/massage/do_profile_save")
    fun submitRegisterInfo(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    // 技师接单时间
    @FormUrlEncoded
    @POST("apiv2/massage/get_work_time")
    fun getMassagistOrderTimeData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<MassagistOrderTimeBean>>

    // 保存技师接单时间
    @FormUrlEncoded
    @POST("apiv2/massage/save_work_time")
    fun submitMassagistOrderTime(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 服务管理
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage_goods/lists")
    fun getServiceProjectData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ServiceProjectBean>>


    // 删除
    @FormUrlEncoded
    @POST("apiv2/massage_goods/del")
    fun deleteServiceProject(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 详情
    @FormUrlEncoded
    @POST("apiv2/massage_goods/info")
    fun getServiceDetailData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ServiceDetailBean>>


    /**
     * 上工
     */
    @FormUrlEncoded
    @POST("apiv2/massage/do_cut_status")
    fun updateMassagistStatus(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>//更新技师上、下工状态


    /**
     * 个人中心--到店类型
     */
    // 开启和关闭按钮
    @FormUrlEncoded
    @POST("apiv2/massage/update_real_arrive_type")
    fun setDBZStatus(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 订单
     */
    // 订单列表
    @FormUrlEncoded
    @POST("apiv2/massage_order/lists")
    fun getOrderData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<OrderBean>>


    // 订单详情
    @FormUrlEncoded
    @POST("apiv2/massage_order/info")
    fun getOrderDetailsData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<OrderDetailsBean>>

    // 用户下单打电话
    @FormUrlEncoded
    @POST("apiv2/massage_order/get_virtual_by_order")
    fun contactUser(@FieldMap params: Map<String, String>?): Observable<HttpResponse<PrivacyNumberBean>>


    // 接单
    @FormUrlEncoded
    @POST("apiv2/massage_order/receive_order")
    fun orderReceiving(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 出发
    @FormUrlEncoded
    @POST("apiv2/massage_order/set_out")
    fun startOff(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 删除
    @FormUrlEncoded
    @POST("apiv2/massage_order/del_order")
    fun deleteOrder(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 签到
     */
    // 签到
    @FormUrlEncoded
    @POST("apiv2/massage_image/do_sign_in")
    fun massagistSignIn(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    // 人脸认证
    @FormUrlEncoded
    @POST("apiv2/massage_image/get_sign_certify")
    fun getSignInFacadeAuthData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<FacadeAuthBean>>


    // 人脸认证结果
    @FormUrlEncoded
    @POST("apiv2/massage_image/get_sign_describe")
    fun getSignInFacadeAuthResultData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 注销账号
     */
    // 注销账号条件
    @FormUrlEncoded
    @POST("apiv2/massage/apply_destroy")
    fun getLogoutAccountData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<LogoutAccountInfoBean>>


    // 提交注销账号
    @FormUrlEncoded
    @POST("apiv2/massage/do_save_destroy")
    fun submitLogoutAccount(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 撤销注销账号
    @FormUrlEncoded
    @POST("apiv2/massage/do_revoke_destroy")
    fun revocationLogoutAccount(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 变更商家
     */
    // 商家变更记录
    @FormUrlEncoded
    @POST("apiv2/massage/get_transfer_info")
    fun getChangeMerchantData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ChangeMerchantInfoBean>>


    // 申请变更商家
    @FormUrlEncoded
    @POST("apiv2/massage/do_transfer")
    fun applyChangeMerchant(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 撤销申请变更商家
    @FormUrlEncoded
    @POST("apiv2/massage/revoke_transfer")
    fun revocationChangeMerchant(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    // 解约提示
    @FormUrlEncoded
    @POST("apiv2/massage/rescind_contract_tips")
    fun getCancelContractTipsData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<CancelContractTipsBean>>


    /**
     * 解约
     */
    // 提交解约
    @FormUrlEncoded
    @POST("apiv2/massage/rescind_contract")
    fun massagistCancelContractMerchant(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>


    /**
     * 个人中心-- 个人资料
     */
    // 获取上传信息
    @FormUrlEncoded
    @POST("apiv2/massage/get_upload_auth")
    fun getUploadData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<FileUploadBean>>


    /**
     * 个人中心-- 个人资料--信息修改
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage/get_info")
    fun getPersonalInfoData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<PersonalInfoBean>>


    // 身份认证--人脸认证
    @FormUrlEncoded
    @POST("apiv2/massage_image/get_authenticate_certify")
    fun getIdentityAuthenticationFacadeAuthData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<FacadeAuthBean>>

    // 身份认证--人脸认证结果
    @FormUrlEncoded
    @POST("apiv2/massage_image/get_authenticate_describe")
    fun getIdentityAuthenticationFacadeAuthResultData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    // 创建数字资产账户
    @FormUrlEncoded
    @POST("apiv2/massage/create_adw")
    fun createADWAccount(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ADWAccountBean>>

    // 修改个人资料-- 保存按钮
    @FormUrlEncoded
    @POST("apiv2/massage/do_update_info")
    fun saveMassagistPersonalInfo(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    /**
     * 分享
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage/get_share_info")
    fun getMassagistShareData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<MassagistShareBean>>


    // 上传邀请商家登记
    @POST("apiv2/massage/upload_register_file")
    fun registerUploadFile(@Body body: RequestBody): Observable<HttpResponse<RegisterUploadFileBean>>

    /**
     * 注册时上传身份证
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage/do_id_card_save")
    fun registerUploadFileIdCard(@FieldMap params: Map<String, String>?): Observable<HttpResponse<RegisterUploadFileBean>>


    // 删除邀请商家登记照片
    @FormUrlEncoded
    @POST("apiv2/massage/del_register_file")
    fun deleteRegisterUploadFile(@FieldMap params: Map<String, String>?): Observable<HttpResponse<Any>>

    /**
     * 联系我们
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage/contact_us")
    fun getContactUsData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ContactUsBean>>

    /**
     * 文章详情
     */
    // 数据
    @FormUrlEncoded
    @POST("apiv2/massage_index/get_article")
    fun getArticleData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ArticleBean>>

    // 微信客服
    @FormUrlEncoded
    @POST("apiv2/massage/wx_customer_service")
    fun getContactCustomerServiceData(@FieldMap params: Map<String, String>?): Observable<HttpResponse<ContactCustomerServiceBean>>

}
