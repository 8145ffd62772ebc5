/*
 * Wraps calls to the app's HTTP service in methods that each return an RxJava Observable tied to a
 * lifecycle owner. Each method gets a service from HttpManager.getService and calls one service
 * method. Its argument is the caller's map, a caller-built RequestBody, or encrypt applied to a
 * new empty map. Every chain except the download then goes through DefaultTransformer, and all
 * chains end with bindUntilEvent on ON_DESTROY. The class never subscribes, so the caller's
 * subscription starts each call and receives its result or error.
 */
package com.zenrinex.massagist.network.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bradano.common.bean.PrivacyNumberBean
import com.bradano.common.bean.TokenBean
import com.bradano.httpapi.transformer.DefaultTransformer
import com.zenrinex.massagist.network.HttpManager
import com.zenrinex.massagist.network.model.bean.ArticleBean
import com.zenrinex.massagist.network.model.bean.ContactUsBean
import com.zenrinex.massagist.network.request.encrypt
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
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Its only state is one constant event, so one instance can serve any number of screens, and no
 * method here depends on another having been called first.
 */
class AppModel {

    /**
     * Every chain below is bound to this one event. With ON_DESTROY, a subscription stays live
     * through pause and stop. It ends with onComplete, not onError, when the owner is destroyed.
     * Changing this value moves the cut-off point for every call at once.
     */
    private val defaultBindLifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY

    /**协议文章*/
    fun getArticleInfo(map: Map<String, String>, owner: LifecycleOwner): Observable<ArticleBean> {
        // The order of the chain matters. DefaultTransformer turns the service's response into
        // Observable<ArticleBean>, and bindUntilEvent comes last, so it ends everything upstream,
        // the transformer included. For example, if the owner is destroyed while the request is
        // pending, the subscriber gets onComplete and never onNext. The caller's map is forwarded
        // unchanged, and addHeader = false is passed.
        return HttpManager.getService(addHeader = false).getArticleData(map).compose(DefaultTransformer())
            .bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**下载文件*/
    fun downloadAddHeaders(
        url: @JvmSuppressWildcards String,
        owner: LifecycleOwner
    ): Observable<ResponseBody> {
        // This chain skips DefaultTransformer, so the subscriber receives the raw ResponseBody. It
        // is neither read nor closed here, which leaves that to the subscriber. The work is
        // subscribed on the io scheduler. Because the last observeOn decides delivery, onNext runs
        // on the Android main thread after passing through a newThread worker.
        return HttpManager.getService(addHeader = false).downloadAddHeaders(url).subscribeOn(
            Schedulers.io()
        ).observeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**联系我们*/
    fun getContactUsData(owner: LifecycleOwner): Observable<ContactUsBean> {
        // Takes no caller input. encrypt is applied to a fresh empty map on each call, and its
        // result is the only request argument. Unlike the calls above, this one asks getService
        // for its default addHeader value rather than false.
        return HttpManager.getService().getContactUsData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /***************************************注册模块***********************************************/
    /**问卷题目*/
    fun getQuestionData(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<QuestionBean> {
        // Forwards the caller's map as it is, with no encrypt step here. The map must therefore
        // already be in the form getQuestionData takes. addHeader is left at getService's default.
        return HttpManager.getService().getQuestionData(map).compose(DefaultTransformer())
            .bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**上传文件*/
    fun getUploadData(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<FileUploadBean> {
        // Same shape as getQuestionData. The caller's map is forwarded unchanged with the default
        // addHeader, and DefaultTransformer types the result as FileUploadBean.
        return HttpManager.getService().getUploadData(map).compose(DefaultTransformer())
            .bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**登录*/
    fun login(map: Map<String, String>, owner: LifecycleOwner): Observable<TokenBean> {
        // Passes addHeader = false, as several registration and password calls in this class also
        // do. The emitted TokenBean is only handed to the subscriber; nothing in this class stores
        // it.
        return HttpManager.getService(addHeader = false).login(map).compose(DefaultTransformer())
            .bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**忘记密码获取验证码*/
    fun getCodeOfForgetPassword(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Typed as Observable<Any>, so subscribers get no usable payload type and can act only on
        // an emission or an error. Compare getCodeOfChangePassword, whose chain is typed
        // CaptchaBean.
        return HttpManager.getService(addHeader = false).getCodeOfForgetPassword(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**忘记密码修改密码*/
    fun modificationPassword(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // This wrapper calls the service method forgetPassword, not one named
        // modificationPassword. Searching the service for this method's name will not find its
        // endpoint.
        return HttpManager.getService(addHeader = false).forgetPassword(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /***获取按摩店信息*/
    fun getConsultMerchantData(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<ConsultMerchantBean> {
        // Another addHeader = false call. It emits ConsultMerchantBean after DefaultTransformer
        // and completes without a value if the owner is destroyed first.
        return HttpManager.getService(addHeader = false).getConsultMerchantData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /***咨询按摩店*/
    fun consultMerchant(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<PrivacyNumberBean> {
        // Emits PrivacyNumberBean, the same type that contactUser and consultMerchantHome emit. It
        // reaches its own service method and passes addHeader = false, while consultMerchantHome
        // uses the default.
        return HttpManager.getService(addHeader = false).consultMerchant(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**-------------------------------注册上传相关-------------------------------*/
    fun registerUploadFile(body: RequestBody, owner: LifecycleOwner): Observable<RegisterUploadFileBean> {
        // The only method here that takes a RequestBody instead of a string map. The caller builds
        // the body and it is passed through untouched, so its content type and parts are decided
        // by the caller.
        return HttpManager.getService(addHeader = false).registerUploadFile(body)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**-------------------------------注册上传身份证-------------------------------*/
    fun registerUploadFileIdCard(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<RegisterUploadFileBean> {
        // Emits the same RegisterUploadFileBean type as registerUploadFile, but it sends a string
        // map and uses getService's default addHeader. The neighbouring register calls pass false.
        return HttpManager.getService().registerUploadFileIdCard(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**删除注册上传文件*/
    fun deleteRegisterUploadFile(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged with addHeader = false. The result is typed Any, so only
        // success or an error reaches the subscriber.
        return HttpManager.getService(addHeader = false).deleteRegisterUploadFile(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**获取城市ID*/
    fun registerGetCityId(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<CityIdBean> {
        // Forwards the map to registerGetCityId with addHeader = false and emits CityIdBean once
        // DefaultTransformer has typed the response.
        return HttpManager.getService(addHeader = false).registerGetCityId(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**注册请求*/
    fun submitRegister(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<RegisterSuccessBean> {
        // The last addHeader = false call in this class; every method after it calls getService()
        // with its default. It emits RegisterSuccessBean.
        return HttpManager.getService(addHeader = false).submitRegister(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**补充注册资料*/
    fun submitRegisterInfo(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Uses the default addHeader even though submitRegister just above passes false, so these
        // two registration steps ask getService with different addHeader values.
        return HttpManager.getService().submitRegisterInfo(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------------------首页-------------------------------*/

    /**首页数据*/
    fun getHomeData(map: Map<String, String>, owner: LifecycleOwner): Observable<HomeBean> {
        // From here on, each method takes one of two shapes. With a map parameter, the map goes
        // straight through; without one, the argument is encrypt(mutableMapOf()).
        return HttpManager.getService().getHomeData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /***-------------------- 公告 --------------------*/

    /**公告列表*/
    fun getNoticeData(owner: LifecycleOwner): Observable<NoticeBean> {
        // Takes only the owner, so every call sends the same kind of argument, encrypt of an empty
        // map. The caller cannot pass filters or page values.
        return HttpManager.getService().getNoticeData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**强制公告列表*/
    fun getMandatoryNoticeData(map: Map<String, String>, owner: LifecycleOwner): Observable<NoticeBean> {
        // Emits the same NoticeBean type as getNoticeData, but it takes a caller map and reaches a
        // separate service method.
        return HttpManager.getService().getMandatoryNoticeData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**紧急呼叫*/
    fun emergencyCall(owner: LifecycleOwner): Observable<Any> {
        // Takes only the owner and emits Any. The subscriber learns only whether the call
        // succeeded or failed.
        return HttpManager.getService().emergencyCall(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------------------个人信息-------------------------------*/
    /**获取个人信息*/
    fun getPersonalInfoData(owner: LifecycleOwner): Observable<PersonalInfoBean> {
        // encrypt(mutableMapOf()) is built fresh on each call, so concurrent calls never share a
        // map instance.
        return HttpManager.getService().getPersonalInfoData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 分享按摩师 --------------------*/
    /**获取分享按摩师信息*/
    fun getMassagistShareInfo(owner: LifecycleOwner): Observable<MassagistShareBean> {
        // Calls getMassagistShareData on the service, although this wrapper is named
        // getMassagistShareInfo.
        return HttpManager.getService().getMassagistShareData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 基本信息 --------------------*/
    /**保存基本信息*/
    fun saveMassagistPersonalInfo(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The caller's map is forwarded unchanged, and the Any result carries no typed data back.
        return HttpManager.getService().saveMassagistPersonalInfo(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**修改状态*/
    fun updateMassagistStatus(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Same shape as saveMassagistPersonalInfo: the map goes through unchanged and the result
        // is Any. Any status change must be read back with a separate call.
        return HttpManager.getService().updateMassagistStatus(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 开通城市 --------------------*/
    /**开通城市列表*/
    fun getMerchantOpenCityData(map: Map<String, String>, owner: LifecycleOwner): Observable<MerchantOpenCityBean> {
        // Emits MerchantOpenCityBean for the caller's map. The map is not merged with anything
        // here, so any paging or city keys come from the caller.
        return HttpManager.getService().getMerchantOpenCityData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**刷新位置*/
    fun refreshLocation(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Reaches the service's refreshLocation. getRefreshLocationData further down reaches a
        // different method, getChangeLocationData, despite the similar name.
        return HttpManager.getService().refreshLocation(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 预约时间 --------------------*/
    /**获取预约时间*/
    fun getMassagistOrderTimeData(owner: LifecycleOwner): Observable<MassagistOrderTimeBean> {
        // Read side of the order-time pair. It takes no parameters, sends encrypt(mutableMapOf()),
        // and emits MassagistOrderTimeBean.
        return HttpManager.getService().getMassagistOrderTimeData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**预约时间提交*/
    fun submitMassagistOrderTime(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Write side. The caller's map is sent unchanged and the result is Any, so this method
        // returns no schedule; getMassagistOrderTimeData is the method here that emits one.
        return HttpManager.getService().submitMassagistOrderTime(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 健康档案 --------------------*/
    /**健康档案*/
    fun getHealthArchiveData(owner: LifecycleOwner): Observable<HealthArchiveBean> {
        // Takes no parameters and emits HealthArchiveBean.
        return HttpManager.getService().getHealthArchiveData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**上传健康档案*/
    fun uploadHealthArchive(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The upload is described entirely by string values in the map; no file body is sent
        // through this method. Emits Any.
        return HttpManager.getService().uploadHealthArchive(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 健康证书 --------------------*/
    /**证书列表*/
    fun getHealthCertificateData(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<CertificateBean> {
        // Emits CertificateBean, the same type getMassageCertificateData emits, but goes through
        // the service's getHealthCertificateData.
        return HttpManager.getService().getHealthCertificateData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**上传健康证书*/
    fun uploadHealthCertificate(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().uploadHealthCertificate(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 按摩证书 --------------------*/
    /**证书列表*/
    fun getMassageCertificateData(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<CertificateBean> {
        // Shares CertificateBean with getHealthCertificateData, so one consumer type can render
        // both lists. The data comes from getMassageCertificateData.
        return HttpManager.getService().getMassageCertificateData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**上传按摩证书*/
    fun uploadMassageCertificate(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Same shape as uploadHealthCertificate but a separate service method. Emits Any.
        return HttpManager.getService().uploadMassageCertificate(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 换绑手机 --------------------*/
    /**换绑手机*/
    fun changeBindingPhone(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The caller's map is sent as is. The result is Any, so the new binding is not echoed back
        // here.
        return HttpManager.getService().changeBindingPhone(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 更换按摩店 --------------------*/
    /**更换店信息*/
    fun getChangeMerchantData(owner: LifecycleOwner): Observable<ChangeMerchantInfoBean> {
        // Takes no parameters and emits ChangeMerchantInfoBean.
        return HttpManager.getService().getChangeMerchantData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**申请更换店*/
    fun applyChangeMerchant(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().applyChangeMerchant(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**撤回更换店*/
    fun revocationChangeMerchant(owner: LifecycleOwner): Observable<Any> {
        // Takes no parameters, so the request carries only encrypt(mutableMapOf()) and no
        // identifier from the caller.
        return HttpManager.getService().revocationChangeMerchant(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 照片相册 --------------------*/
    /**照片相册*/
    fun getPhotoAlbumData(owner: LifecycleOwner): Observable<PhotoAlbumBean> {
        // Takes no parameters and emits PhotoAlbumBean.
        return HttpManager.getService().getPhotoAlbumData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**上传照片*/
    fun uploadPhotoAlbum(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any, so the album must be read again
        // through getPhotoAlbumData to see the change.
        return HttpManager.getService().uploadPhotoAlbum(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 更换头像 --------------------*/
    /**头像*/
    fun getAvatarData(owner: LifecycleOwner): Observable<AvatarBean> {
        // Takes no parameters and emits AvatarBean.
        return HttpManager.getService().getAvatarData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }
    /**上传头像*/
    fun uploadAvatar(map: Map<String, String>, owner: LifecycleOwner): Observable<AvatarUploadResultBean> {
        // Unlike the other methods here whose names begin with upload, this one emits a typed
        // result, AvatarUploadResultBean, rather than Any.
        return HttpManager.getService().uploadAvatar(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }
    /**取消上传头像*/
    fun cancelUploadAvatar(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().cancelUploadAvatar(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**获取头像刷脸*/
    fun getAvatarFacadeAuthData(map: Map<String, String>, owner: LifecycleOwner): Observable<FacadeAuthBean> {
        // Emits FacadeAuthBean, the type also emitted by getSignInFacadeAuthData and
        // getIdentityAuthenticationFacadeAuthData. Each of the three reaches its own service
        // method.
        return HttpManager.getService().getAvatarFacadeAuthData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**获取头像刷脸结果*/
    fun getAvatarFacadeAuthResultData(map: Map<String, String>, owner: LifecycleOwner): Observable<AvatarFacadeAuthResultBean> {
        // Of the three face-auth result calls, only this one is typed, as
        // AvatarFacadeAuthResultBean; the sign-in and identity versions emit Any.
        return HttpManager.getService().getAvatarFacadeAuthResultData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 按摩师签到 --------------------*/
    /**按摩师签到*/
    fun massagistSignIn(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().massagistSignIn(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**获取签到刷脸*/
    fun getSignInFacadeAuthData(map: Map<String, String>, owner: LifecycleOwner): Observable<FacadeAuthBean> {
        // Emits FacadeAuthBean from the service's getSignInFacadeAuthData.
        return HttpManager.getService().getSignInFacadeAuthData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**获取签到刷脸结果*/
    fun getSignInFacadeAuthResultData(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Typed Any, unlike the avatar counterpart, so the subscriber sees only success or an
        // error.
        return HttpManager.getService().getSignInFacadeAuthResultData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 身份验证 --------------------*/
    /**获取身份验证刷脸*/
    fun getIdentityAuthenticationFacadeAuthData(map: Map<String, String>, owner: LifecycleOwner): Observable<FacadeAuthBean> {
        // Emits FacadeAuthBean from the service's getIdentityAuthenticationFacadeAuthData.
        return HttpManager.getService().getIdentityAuthenticationFacadeAuthData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**获取身份验证刷脸结果*/
    fun getIdentityAuthenticationFacadeAuthResultData(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Typed Any, so the subscriber sees only success or an error.
        return HttpManager.getService().getIdentityAuthenticationFacadeAuthResultData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 进入按摩店 --------------------*/
    /**是否可以进入按摩店*/
    fun getCanEnterMerchantData(map: Map<String, String>, owner: LifecycleOwner): Observable<CanEnterMerchantBean> {
        // Emits CanEnterMerchantBean. This class does not gate enterMerchant on it; any ordering
        // between the two is up to the caller.
        return HttpManager.getService().getCanEnterMerchantData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }
    /**咨询店信息*/
    fun consultMerchantHome(map: Map<String, String>, owner: LifecycleOwner): Observable<PrivacyNumberBean> {
        // Emits PrivacyNumberBean with the default addHeader, unlike consultMerchant, which passes
        // false.
        return HttpManager.getService().consultMerchantHome(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**进入按摩店*/
    fun enterMerchant(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().enterMerchant(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 按摩师认证 --------------------*/
    /**按摩师认证信息*/
    fun getMassagistCertificationData(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<MassagistCertificationBean> {
        // Emits MassagistCertificationBean for the caller's map.
        return HttpManager.getService().getMassagistCertificationData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 客服 --------------------*/
    /**客服*/
    fun getCustomerServiceData(owner: LifecycleOwner): Observable<CustomerServiceBean> {
        // Takes no parameters and emits CustomerServiceBean.
        return HttpManager.getService().getCustomerServiceData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**可联系的客服*/
    fun getContactCustomerServiceData(owner: LifecycleOwner): Observable<ContactCustomerServiceBean> {
        // A separate service method and result type from getCustomerServiceData, although both
        // take no parameters.
        return HttpManager.getService().getContactCustomerServiceData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 合同 --------------------*/
    /**更新DBZ状态*/
    fun setDBZStatus(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The name DBZ is used as it stands. The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().setDBZStatus(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**获取撤销合同提示*/
    fun getCancelContractTipsData(owner: LifecycleOwner): Observable<CancelContractTipsBean> {
        // Takes no parameters and emits CancelContractTipsBean.
        return HttpManager.getService().getCancelContractTipsData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**撤销合同*/
    fun massagistCancelContractMerchant(owner: LifecycleOwner): Observable<Any> {
        // Takes no parameters, so nothing from the caller identifies the contract in the request.
        // Emits Any.
        return HttpManager.getService().massagistCancelContractMerchant(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- 邀请好友 --------------------*/
    /**邀请好友*/
    fun getInviteFriendsData(owner: LifecycleOwner): Observable<InviteFriendsBean> {
        // Takes no parameters and emits InviteFriendsBean.
        return HttpManager.getService().getInviteFriendsData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**刷新位置*/
    fun getRefreshLocationData(map: Map<String, String>, owner: LifecycleOwner): Observable<ChangeLocationBean> {
        // Calls getChangeLocationData on the service, so this wrapper's name and the service
        // method's name differ. Its ChangeLocationBean result comes from that method.
        return HttpManager.getService().getChangeLocationData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**刷新位置结果*/
    fun getRefreshLocationResultData(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Likewise calls getChangeLocationResultData on the service and emits Any.
        return HttpManager.getService().getChangeLocationResultData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------- ADW账户 --------------------*/
    /**创建ADW账户*/
    fun createADWAccount(map: Map<String, String>, owner: LifecycleOwner): Observable<ADWAccountBean> {
        // The name ADW is used as it stands. DefaultTransformer turns the service's response into
        // ADWAccountBean, and the map is forwarded unchanged.
        return HttpManager.getService().createADWAccount(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }


    /*-------------------------------订单-------------------------------*/
    /**订单列表*/
    fun getOrderData(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<OrderBean> {
        // Emits OrderBean. Paging or status keys, if any, must already be in the caller's map.
        return HttpManager.getService().getOrderData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**删除订单*/
    fun deleteOrder(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().deleteOrder(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**订单详情*/
    fun getOrderDetailsData(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<OrderDetailsBean> {
        // Emits OrderDetailsBean for the caller's map.
        return HttpManager.getService().getOrderDetailsData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**联系用户*/
    fun contactUser(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<PrivacyNumberBean> {
        // Emits PrivacyNumberBean, the type shared with the two merchant consult calls.
        return HttpManager.getService().contactUser(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**订单接单*/
    fun orderReceiving(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<Any> {
        // The map is forwarded unchanged and the result is Any, so the order's new state must be
        // fetched again.
        return HttpManager.getService().orderReceiving(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**开工*/
    fun startOff(
        map: Map<String, String>,
        owner: LifecycleOwner
    ): Observable<Any> {
        // The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().startOff(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------------------我的-------------------------------*/
    /**我的*/
    fun getMineData(owner: LifecycleOwner): Observable<MineInfoBean> {
        // Takes no parameters and emits MineInfoBean.
        return HttpManager.getService().getMineData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**操作课程*/
    fun getOperationCourseData(owner: LifecycleOwner): Observable<OperationCourseBean> {
        // Takes no parameters. Search and paged listing go through searchAndAllOperationCourseData
        // instead.
        return HttpManager.getService().getOperationCourseData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**操作课程搜索/全部*/
    fun searchAndAllOperationCourseData(map: Map<String, String>, owner: LifecycleOwner): Observable<OperationCourseSearchAndAllBean> {
        // One method serves both search and the full list; which one runs depends only on what the
        // caller puts in the map.
        return HttpManager.getService().searchAndAllOperationCourseData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**操作课程详情*/
    fun getOperationCourseDetailsData(map: Map<String, String>, owner: LifecycleOwner): Observable<OperationCourseDetailsBean> {
        // Emits OperationCourseDetailsBean for the caller's map.
        return HttpManager.getService().getOperationCourseDetailsData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**服务项目*/
    fun getServiceProjectData(owner: LifecycleOwner): Observable<ServiceProjectBean> {
        // Takes no parameters, while getServiceDetailData and deleteServiceProject take a caller
        // map.
        return HttpManager.getService().getServiceProjectData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**修改密码获取验证码*/
    fun getCodeOfChangePassword(map: Map<String, String>, owner: LifecycleOwner): Observable<CaptchaBean> {
        // Written on one line but built the same way: the map is forwarded, DefaultTransformer is
        // applied, and the ON_DESTROY binding follows. Emits CaptchaBean.
        return HttpManager.getService().getCodeOfChangePassword(map).compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**修改密码*/
    fun changePassword(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().changePassword(map).compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**商家信息*/
    fun getShopInfoData(owner: LifecycleOwner): Observable<ShopInfoBean> {
        // Takes no parameters and emits ShopInfoBean.
        return HttpManager.getService().getShopInfoData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**注销账户信息*/
    fun getLogoutAccountData(owner: LifecycleOwner): Observable<LogoutAccountInfoBean> {
        // Takes no parameters and emits LogoutAccountInfoBean.
        return HttpManager.getService().getLogoutAccountData(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**注销提交*/
    fun submitLogoutAccount(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any.
        return HttpManager.getService().submitLogoutAccount(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**撤销注销账户申请*/
    fun revocationLogoutAccount(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // Reverses submitLogoutAccount through its own service method. The map is sent unchanged
        // and the result is Any.
        return HttpManager.getService().revocationLogoutAccount(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /**退出登录*/
    fun logout(owner: LifecycleOwner): Observable<Any> {
        // Takes no parameters. This class clears nothing locally when the call emits, so any
        // session cleanup is left to the subscriber.
        return HttpManager.getService().logout(encrypt(mutableMapOf()))
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }

    /*-------------------------------服务项目-------------------------------*/
    /**服务项目详情*/
    fun getServiceDetailData(map: Map<String, String>, owner: LifecycleOwner): Observable<ServiceDetailBean> {
        // Emits ServiceDetailBean for the caller's map.
        return HttpManager.getService().getServiceDetailData(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }
    /**删除服务项目*/
    fun deleteServiceProject(map: Map<String, String>, owner: LifecycleOwner): Observable<Any> {
        // The map is forwarded unchanged and the result is Any, so the project list must be
        // reloaded through getServiceProjectData to reflect the deletion.
        return HttpManager.getService().deleteServiceProject(map)
            .compose(DefaultTransformer()).bindUntilEvent(owner, defaultBindLifecycleEvent)
    }
}
