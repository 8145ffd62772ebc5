package com.zenrinex.massagist.api

import com.bradano.common.bean.PrivacyNumberBean
import com.bradano.common.bean.TokenBean
import com.bradano.httpapi.response.HttpResponse
import com.zenrinex.massagist.app.MassagistNetConstant.RequestUrl
import com.zenrinex.massagist.model.bean.ArticleBean
import com.zenrinex.massagist.model.bean.ContactUsBean
import com.zenrinex.massagist.ui.home.bean.ALiAuthTokeBean
import com.zenrinex.massagist.ui.home.bean.AvatarALiAuthResultBean
import com.zenrinex.massagist.ui.home.bean.AvatarInfoBean
import com.zenrinex.massagist.ui.home.bean.AvatarUploadResultBean
import com.zenrinex.massagist.ui.home.bean.CertificateInfoBean
import com.zenrinex.massagist.ui.home.bean.ChangeMerchantInfoBean
import com.zenrinex.massagist.ui.home.bean.HealthArchiveBean
import com.zenrinex.massagist.ui.home.bean.HomeInfoBean
import com.zenrinex.massagist.ui.home.bean.MassagistCertificationBean
import com.zenrinex.massagist.ui.home.bean.MassagistInformInfoBean
import com.zenrinex.massagist.ui.home.bean.MassagistOrderTimeBean
import com.zenrinex.massagist.ui.home.bean.MassagistShareBean
import com.zenrinex.massagist.ui.home.bean.OpenCityBean
import com.zenrinex.massagist.ui.home.bean.OpenCityListIndexBean
import com.zenrinex.massagist.ui.home.bean.PersonalInfoBean
import com.zenrinex.massagist.ui.home.bean.PhotoAlbumInfoBean
import com.zenrinex.massagist.ui.login.bean.CaptchaBean
import com.zenrinex.massagist.ui.login.bean.ConsultMerchantBean
import com.zenrinex.massagist.ui.login.bean.EnterTipsBean
import com.zenrinex.massagist.ui.mine.bean.LogoutAccountInfoBean
import com.zenrinex.massagist.ui.mine.bean.MineInfoBean
import com.zenrinex.massagist.ui.mine.bean.OperationCourseBean
import com.zenrinex.massagist.ui.mine.bean.OperationCourseDetailsBean
import com.zenrinex.massagist.ui.mine.bean.OperationCourseSearchAndAllBean
import com.zenrinex.massagist.ui.mine.bean.ServiceProjectBean
import com.zenrinex.massagist.ui.mine.bean.ShopInfoBean
import com.zenrinex.massagist.ui.order.bean.OrderBean
import com.zenrinex.massagist.ui.order.bean.OrderDetailsBean
import com.zenrinex.massagist.ui.order.bean.QuestionInfoBean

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

/**
 * Retrofit service of the older massagist request stack (MassagistHttpManager, MassagistModel). The paths are the
 * RequestUrl constants of MassagistNetConstant; maps are posted as form fields, uploads as the body the caller built.
 */
interface MassagistApiService {

    /**
     * 下载，需要请求头的方式
     */
    @Streaming
    @GET
    @Headers("Referer:https://www.service-host.example/")
    fun downloadAddHeaders(@Url url: String): Observable<ResponseBody>

    /** 登录 */
    @FormUrlEncoded
    @POST(RequestUrl.LOGIN)
    fun login(@FieldMap params: Map<String, String>): Observable<HttpResponse<TokenBean>>

    /** 忘记密码获取手机号验证码 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_CODE_OF_FORGET_PASSWORD)
    fun getCodeOfForgetPassword(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 忘记密码时使用 */
    @FormUrlEncoded
    @POST(RequestUrl.FORGET_PASSWORD)
    fun forgetPassword(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取文章 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_ARTICLE)
    fun getArticleInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<ArticleBean>>

    /** 获取入驻提示信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_ENTER_TIPS)
    fun getEnterTips(@FieldMap params: Map<String, String>): Observable<HttpResponse<EnterTipsBean>>

    /** 获取服务商列表 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_CONSULT_MERCHANT_LIST)
    fun getConsultMerchantList(@FieldMap params: Map<String, String>): Observable<HttpResponse<ConsultMerchantBean>>

    /** 获取服务商联系方式 */
    @FormUrlEncoded
    @POST(RequestUrl.CONSULT_MERCHANT)
    fun consultMerchant(@FieldMap params: Map<String, String>): Observable<HttpResponse<PrivacyNumberBean>>

    /** 获取联系我们 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_CONTACT_US)
    fun getContactUsInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<ContactUsBean>>

    /** 紧急呼叫 */
    @FormUrlEncoded
    @POST(RequestUrl.EMERGENCY_CALL)
    fun emergencyCall(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取个人信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_PERSONAL_INFO)
    fun getPersonalInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<PersonalInfoBean>>

    /** 获取分享信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_MASSAGIST_SHARE_INFO)
    fun getMassagistShareInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<MassagistShareBean>>

    /** 保存个人信息 */
    @FormUrlEncoded
    @POST(RequestUrl.SAVE_MASSAGIST_PERSONAL_INFO)
    fun saveMassagistPersonalInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取首页信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_HOME_INFO)
    fun getHomeInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<HomeInfoBean>>

    /** 获取技师通知信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_MASSAGIST_INFORM_INFO)
    fun getMassagistInformInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<MassagistInformInfoBean>>

    /** 切换技师状态 */
    @FormUrlEncoded
    @POST(RequestUrl.UPDATE_MASSAGIST_STATUS)
    fun updateMassagistStatus(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取开放城市列表 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_OPEN_CITY_LIST_INDEX)
    fun getOpenCityListIndex(@FieldMap params: Map<String, String>): Observable<HttpResponse<OpenCityListIndexBean>>

    /** 获取服务商开放城市列表 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_OPEN_CITY_DATA)
    fun getOpenCityData(@FieldMap params: Map<String, String>): Observable<HttpResponse<OpenCityBean>>

    /** 刷新经纬度 */
    @FormUrlEncoded
    @POST(RequestUrl.REFRESH_LOCATION)
    fun refreshLocation(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取上班时间 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_MASSAGIST_ORDER_TIME)
    fun getMassagistOrderTime(@FieldMap params: Map<String, String>): Observable<HttpResponse<MassagistOrderTimeBean>>

    /** 提交上班时间 */
    @FormUrlEncoded
    @POST(RequestUrl.SUBMIT_MASSAGIST_ORDER_TIME)
    fun submitMassagistOrderTime(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取健康档案 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_HEALTH_ARCHIVE)
    fun getHealthArchive(@FieldMap params: Map<String, String>): Observable<HttpResponse<HealthArchiveBean>>

    /** 上传健康档案 */
    @FormUrlEncoded
    @POST(RequestUrl.UPLOAD_HEALTH_ARCHIVE)
    fun uploadHealthArchive(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取健康证信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_HEALTH_CERTIFICATE_INFO)
    fun getHealthCertificateInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<CertificateInfoBean>>

    /** 上传健康证 */
    @POST(RequestUrl.UPLOAD_HEALTH_CERTIFICATE)
    fun uploadHealthCertificate(@Body body: RequestBody): Observable<HttpResponse<Any>>

    /** 获取技能证书信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_MASSAGE_CERTIFICATE_INFO)
    fun getMassageCertificateInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<CertificateInfoBean>>

    /** 上传技能证书 */
    @POST(RequestUrl.UPLOAD_MASSAGE_CERTIFICATE)
    fun uploadMassageCertificate(@Body body: RequestBody): Observable<HttpResponse<Any>>

    /** 修改绑定手机号 */
    @FormUrlEncoded
    @POST(RequestUrl.CHANGE_BINDING_PHONE)
    fun changeBindingPhone(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取更换商户申请信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_CHANGE_MERCHANT_INFO)
    fun getChangeMerchantInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<ChangeMerchantInfoBean>>

    /** 申请更换商户 */
    @FormUrlEncoded
    @POST(RequestUrl.APPLY_CHANGE_MERCHANT)
    fun applyChangeMerchant(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 撤销更换商户申请 */
    @FormUrlEncoded
    @POST(RequestUrl.REVOCATION_CHANGE_MERCHANT)
    fun revocationChangeMerchant(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取相册信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_PHOTO_ALBUM_INFO)
    fun getPhotoAlbumInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<PhotoAlbumInfoBean>>

    /** 上传相册 */
    @POST(RequestUrl.UPLOAD_PHOTO_ALBUM)
    fun uploadPhotoAlbum(@Body body: RequestBody): Observable<HttpResponse<Any>>

    /** 获取头像信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_AVATAR_INFO)
    fun getAvatarInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<AvatarInfoBean>>

    /** 上传头像 */
    @POST(RequestUrl.UPLOAD_AVATAR)
    fun uploadAvatar(@Body body: RequestBody): Observable<HttpResponse<AvatarUploadResultBean>>

    /** 取消上传头像 */
    @FormUrlEncoded
    @POST(RequestUrl.CANCEL_UPLOAD_AVATAR)
    fun cancelUploadAvatar(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取人脸识别阿里验证token */
    @FormUrlEncoded
    @POST(RequestUrl.GET_AVATAR_ALI_AUTH_TOKE)
    fun getAvatarALiAuthToke(@FieldMap params: Map<String, String>): Observable<HttpResponse<ALiAuthTokeBean>>

    /** 获取人脸识别阿里验证结果 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_AVATAR_ALI_AUTH_RESULT)
    fun getAvatarALiAuthResult(@FieldMap params: Map<String, String>): Observable<HttpResponse<AvatarALiAuthResultBean>>

    /** 技师签到 */
    @POST(RequestUrl.MASSAGIST_SIGN_IN)
    fun massagistSignIn(@Body body: RequestBody): Observable<HttpResponse<Any>>

    /** 获取签到阿里验证token */
    @FormUrlEncoded
    @POST(RequestUrl.GET_SIGN_IN_ALI_AUTH_TOKEN)
    fun getSignInALiAuthToke(@FieldMap params: Map<String, String>): Observable<HttpResponse<ALiAuthTokeBean>>

    /** 获取签到阿里验证结果 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_SIGN_IN_ALI_AUTH_RESULT)
    fun getSignInALiAuthResult(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取实名认证阿里验证token */
    @FormUrlEncoded
    @POST(RequestUrl.GET_REAL_PEOPLE_ALI_AUTH_TOKEN)
    fun getRealPeopleALiAuthToke(@FieldMap params: Map<String, String>): Observable<HttpResponse<ALiAuthTokeBean>>

    /** 获取实名认证阿里验证结果 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_REAL_PEOPLE_ALI_AUTH_RESULT)
    fun getRealPeopleALiAuthResult(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 订单列表 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_ORDER_LIST)
    fun getOrderList(@FieldMap params: Map<String, String>): Observable<HttpResponse<OrderBean>>

    /** 删除订单 */
    @FormUrlEncoded
    @POST(RequestUrl.DELETE_ORDER)
    fun deleteOrder(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 订单详情 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_ORDER_DETAILS)
    fun getOrderDetails(@FieldMap params: Map<String, String>): Observable<HttpResponse<OrderDetailsBean>>

    /** 联系用户（获取订单虚拟号） */
    @FormUrlEncoded
    @POST(RequestUrl.CONTACT_USER)
    fun contactUser(@FieldMap params: Map<String, String>): Observable<HttpResponse<PrivacyNumberBean>>

    /** 出发 */
    @FormUrlEncoded
    @POST(RequestUrl.START_OFF)
    fun startOff(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 接单 */
    @FormUrlEncoded
    @POST(RequestUrl.ORDER_RECEIVING)
    fun orderReceiving(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 根据code获取问题信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_QUESTION_INFO)
    fun getQuestionInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<QuestionInfoBean>>

    /** 获取个人中心信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_MINE_INFO)
    fun getMineInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<MineInfoBean>>

    /** 操作规范列表 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_OPERATION_COURSE_LIST)
    fun getOperationCourseList(@FieldMap params: Map<String, String>): Observable<HttpResponse<OperationCourseBean>>

    /** 搜索及全部操作教程列表 */
    @FormUrlEncoded
    @POST(RequestUrl.SEARCH_AND_ALL_OPERATION_COURSE_LIST)
    fun searchAndAllOperationCourseList(@FieldMap params: Map<String, String>): Observable<HttpResponse<OperationCourseSearchAndAllBean>>

    /** 操作规范详情 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_OPERATION_COURSE_DETAILS)
    fun getOperationCourseDetails(@FieldMap params: Map<String, String>): Observable<HttpResponse<OperationCourseDetailsBean>>

    /** 获取服务项目列表 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_SERVICE_PROJECT_LIST)
    fun getServiceProjectList(@FieldMap params: Map<String, String>): Observable<HttpResponse<ServiceProjectBean>>

    /** 修改密码获取手机号验证码 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_CODE_OF_CHANGE_PASSWORD)
    fun getCodeOfChangePassword(@FieldMap params: Map<String, String>): Observable<HttpResponse<CaptchaBean>>

    /** 修改密码时使用 */
    @FormUrlEncoded
    @POST(RequestUrl.CHANGE_PASSWORD)
    fun changePassword(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取服务商信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_SHOP_INFO)
    fun getShopInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<ShopInfoBean>>

    /** 获取注销账号申请信息 */
    @FormUrlEncoded
    @POST(RequestUrl.GET_LOGOUT_ACCOUNT_INFO)
    fun getLogoutAccountInfo(@FieldMap params: Map<String, String>): Observable<HttpResponse<LogoutAccountInfoBean>>

    /** 提交注销账号申请 */
    @FormUrlEncoded
    @POST(RequestUrl.SUBMIT_LOGOUT_ACCOUNT)
    fun submitLogoutAccount(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 撤销注销账号申请 */
    @FormUrlEncoded
    @POST(RequestUrl.REVOCATION_LOGOUT_ACCOUNT)
    fun revocationLogoutAccount(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 退出登录 */
    @FormUrlEncoded
    @POST(RequestUrl.LOGOUT)
    fun logout(@FieldMap params: Map<String, String>): Observable<HttpResponse<Any>>

    /** 获取职业资质（技师资质） */
    @FormUrlEncoded
    @POST(RequestUrl.GET_MASSAGIST_CERTIFICATION)
    fun getMassagistCertification(@FieldMap params: Map<String, String>): Observable<HttpResponse<MassagistCertificationBean>>
}
