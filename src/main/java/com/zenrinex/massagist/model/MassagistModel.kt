/*
 * Wraps each remote endpoint of the service from MassagistHttpManager in a one-line method. Each
 * method forwards the caller's parameter map or RequestBody unchanged, applies DefaultTransformer
 * to the returned Observable and hands the Observable back for the caller to subscribe. The class
 * holds no state, so every method fetches the service from getService afresh, and this class
 * imposes no order between calls. The first seven methods pass false to getService, and the rest
 * rely on its default argument. Three methods also end their stream when a given LifecycleOwner
 * reaches ON_DESTROY.
 */
package com.zenrinex.massagist.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bradano.common.bean.PrivacyNumberBean
import com.bradano.common.bean.TokenBean
import com.bradano.httpapi.transformer.DefaultTransformer
import com.zenrinex.massagist.model.bean.ArticleBean
import com.zenrinex.massagist.model.bean.ContactUsBean
import com.zenrinex.massagist.net.MassagistHttpManager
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
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

/**
 * The class has no constructor arguments or fields, so any instance behaves exactly like any
 * other. Its methods differ only in which service method they call, which bean type they emit,
 * whether getService receives false, and whether a LifecycleOwner is bound. No request is tracked
 * here, so disposing of an unwanted call is left to whoever holds the subscription. The exceptions
 * are getArticleInfo, getEnterTips and getOpenCityData, which stop on their owner's ON_DESTROY.
 */
class MassagistModel {

    /**
     * This method passes false to getService, as do the six methods after it; MassagistHttpManager
     * decides what that flag selects, so keep it when moving these calls. The method emits a
     * TokenBean but does not store it, so keeping the token for later requests is the subscriber's
     * job.
     */
    fun login(map: Map<String, String>): Observable<TokenBean> {
        return MassagistHttpManager.getService(false).login(map).compose(DefaultTransformer())
    }

    /**
     * The code request emits Any, so the caller learns only whether the call went through, unlike
     * getCodeOfChangePassword, which emits a CaptchaBean.
     */
    fun getCodeOfForgetPassword(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService(false).getCodeOfForgetPassword(map).compose(DefaultTransformer())
    }

    /**
     * The name differs from the endpoint: this method forwards to the service's forgetPassword
     * call, not to changePassword. The two password flows therefore reach different endpoints.
     */
    fun modificationPassword(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService(false).forgetPassword(map).compose(DefaultTransformer())
    }

    /**
     * bindUntilEvent is applied after DefaultTransformer, so the whole transformed chain stops
     * delivering to the subscriber once the owner emits ON_DESTROY. A response that arrives after
     * that point never reaches the destroyed owner's callbacks.
     */
    fun getArticleInfo(map: Map<String, String>, owner: LifecycleOwner): Observable<ArticleBean> {
        return MassagistHttpManager.getService(false).getArticleInfo(map)
            .compose(DefaultTransformer())
            .bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * This method uses the same ON_DESTROY binding as getArticleInfo. The caller must pass the
     * LifecycleOwner whose destruction should end the request.
     */
    fun getEnterTips(map: Map<String, String>, owner: LifecycleOwner): Observable<EnterTipsBean> {
        return MassagistHttpManager.getService(false).getEnterTips(map)
            .compose(DefaultTransformer())
            .bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
    }

    fun getConsultMerchantList(map: Map<String, String>): Observable<ConsultMerchantBean> {
        return MassagistHttpManager.getService(false).getConsultMerchantList(map).compose(DefaultTransformer())
    }

    /**
     * This method emits a PrivacyNumberBean, the same type that contactUser returns for orders, so
     * both flows can share the code that handles the result.
     */
    fun consultMerchant(map: Map<String, String>) : Observable<PrivacyNumberBean> {
        return MassagistHttpManager.getService(false).consultMerchant(map).compose(DefaultTransformer())
    }

    /**
     * This is the first method to rely on getService's default argument, and every method below it
     * also omits the false flag. Adding false here would change which service these calls get.
     */
    fun getContactUsInfo(map: Map<String, String>): Observable<ContactUsBean> {
        return MassagistHttpManager.getService().getContactUsInfo(map).compose(DefaultTransformer())
    }

    fun emergencyCall(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().emergencyCall(map).compose(DefaultTransformer())
    }

    fun getPersonalInfo(map: Map<String, String>): Observable<PersonalInfoBean> {
        return MassagistHttpManager.getService().getPersonalInfo(map).compose(DefaultTransformer())
    }

    fun getMassagistShareInfo(map: Map<String, String>): Observable<MassagistShareBean> {
        return MassagistHttpManager.getService().getMassagistShareInfo(map).compose(DefaultTransformer())
    }

    /**
     * Save and update calls like this one emit Any, so a subscriber can react only to completion
     * or an error, not to returned data.
     */
    fun saveMassagistPersonalInfo(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().saveMassagistPersonalInfo(map).compose(DefaultTransformer())
    }

    fun getHomeInfo(map: Map<String, String>): Observable<HomeInfoBean> {
        return MassagistHttpManager.getService().getHomeInfo(map).compose(DefaultTransformer())
    }

    fun getMassagistInformInfo(map: Map<String, String>): Observable<MassagistInformInfoBean> {
        return MassagistHttpManager.getService().getMassagistInformInfo(map).compose(DefaultTransformer())
    }

    fun updateMassagistStatus(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().updateMassagistStatus(map).compose(DefaultTransformer())
    }

    /**
     * This call is not lifecycle-bound, unlike getOpenCityData just below, so the caller must
     * dispose of its subscription if the screen can go away first.
     */
    fun getOpenCityListIndex(map: Map<String, String>): Observable<OpenCityListIndexBean> {
        return MassagistHttpManager.getService().getOpenCityListIndex(map).compose(DefaultTransformer())
    }

    /**
     * This is the only method that uses the default service and also binds to a LifecycleOwner.
     * Its stream stops at the owner's ON_DESTROY, just as getArticleInfo's and getEnterTips's
     * streams do.
     */
    fun getOpenCityData(map: Map<String, String>, owner: LifecycleOwner): Observable<OpenCityBean> {
        return MassagistHttpManager.getService().getOpenCityData(map)
            .compose(DefaultTransformer())
            .bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY)
    }

    fun refreshLocation(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().refreshLocation(map).compose(DefaultTransformer())
    }

    /**
     * This fetch pairs with submitMassagistOrderTime below. The model keeps no copy between the
     * two calls, so the map sent on submit must be built by the caller.
     */
    fun getMassagistOrderTime(map: Map<String, String>): Observable<MassagistOrderTimeBean> {
        return MassagistHttpManager.getService().getMassagistOrderTime(map).compose(DefaultTransformer())
    }

    fun submitMassagistOrderTime(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().submitMassagistOrderTime(map).compose(DefaultTransformer())
    }

    fun getHealthArchive(map: Map<String, String>): Observable<HealthArchiveBean> {
        return MassagistHttpManager.getService().getHealthArchive(map).compose(DefaultTransformer())
    }

    fun uploadHealthArchive(map: Map<String, String>) : Observable<Any> {
        return MassagistHttpManager.getService().uploadHealthArchive(map).compose(DefaultTransformer())
    }

    fun getHealthCertificateInfo(map: Map<String, String>): Observable<CertificateInfoBean> {
        return MassagistHttpManager.getService().getHealthCertificateInfo(map).compose(DefaultTransformer())
    }

    /**
     * This method takes a prebuilt RequestBody instead of a map, so the caller supplies the
     * content type and payload. The same holds for uploadMassageCertificate, uploadPhotoAlbum,
     * uploadAvatar and massagistSignIn.
     */
    fun uploadHealthCertificate(body: RequestBody): Observable<Any> {
        return MassagistHttpManager.getService().uploadHealthCertificate(body).compose(DefaultTransformer())
    }

    fun getMassageCertificateInfo(map: Map<String, String>): Observable<CertificateInfoBean> {
        return MassagistHttpManager.getService().getMassageCertificateInfo(map).compose(DefaultTransformer())
    }

    fun uploadMassageCertificate(body: RequestBody): Observable<Any> {
        return MassagistHttpManager.getService().uploadMassageCertificate(body).compose(DefaultTransformer())
    }

    fun changeBindingPhone(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().changeBindingPhone(map).compose(DefaultTransformer())
    }

    /**
     * This method reads the pending change of merchant. applyChangeMerchant and
     * revocationChangeMerchant below act on it, and each is a separate request with no state kept
     * here.
     */
    fun getChangeMerchantInfo(map: Map<String, String>): Observable<ChangeMerchantInfoBean> {
        return MassagistHttpManager.getService().getChangeMerchantInfo(map).compose(DefaultTransformer())
    }

    fun applyChangeMerchant(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().applyChangeMerchant(map).compose(DefaultTransformer())
    }

    fun revocationChangeMerchant(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().revocationChangeMerchant(map).compose(DefaultTransformer())
    }

    fun getPhotoAlbumInfo(map: Map<String, String>): Observable<PhotoAlbumInfoBean> {
        return MassagistHttpManager.getService().getPhotoAlbumInfo(map).compose(DefaultTransformer())
    }

    fun uploadPhotoAlbum(body: RequestBody): Observable<Any> {
        return MassagistHttpManager.getService().uploadPhotoAlbum(body).compose(DefaultTransformer())
    }

    fun getAvatarInfo(map: Map<String, String>): Observable<AvatarInfoBean> {
        return MassagistHttpManager.getService().getAvatarInfo(map).compose(DefaultTransformer())
    }

    /**
     * uploadAvatar is the only RequestBody method that emits a typed result, an
     * AvatarUploadResultBean; the other uploads emit Any.
     */
    fun uploadAvatar(body: RequestBody): Observable<AvatarUploadResultBean> {
        return MassagistHttpManager.getService().uploadAvatar(body).compose(DefaultTransformer())
    }

    fun cancelUploadAvatar(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().cancelUploadAvatar(map).compose(DefaultTransformer())
    }

    /**
     * Avatar, sign-in and real-person checks each use a pair of calls: a token call that emits an
     * ALiAuthTokeBean, then a result call. This class keeps nothing between the two calls, so any
     * link between them has to travel in the maps the caller builds.
     */
    fun getAvatarALiAuthToke(map: Map<String, String>): Observable<ALiAuthTokeBean> {
        return MassagistHttpManager.getService().getAvatarALiAuthToke(map).compose(DefaultTransformer())
    }

    /**
     * Only the avatar result call is typed, as AvatarALiAuthResultBean. The sign-in and
     * real-person result calls emit Any.
     */
    fun getAvatarALiAuthResult(map: Map<String, String>): Observable<AvatarALiAuthResultBean> {
        return MassagistHttpManager.getService().getAvatarALiAuthResult(map).compose(DefaultTransformer())
    }

    fun massagistSignIn(body: RequestBody): Observable<Any> {
        return MassagistHttpManager.getService().massagistSignIn(body).compose(DefaultTransformer())
    }

    fun getSignInALiAuthToke(map: Map<String, String>): Observable<ALiAuthTokeBean> {
        return MassagistHttpManager.getService().getSignInALiAuthToke(map).compose(DefaultTransformer())
    }

    fun getSignInALiAuthResult(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().getSignInALiAuthResult(map).compose(DefaultTransformer())
    }

    fun getRealPeopleALiAuthToke(map: Map<String, String>): Observable<ALiAuthTokeBean> {
        return MassagistHttpManager.getService().getRealPeopleALiAuthToke(map).compose(DefaultTransformer())
    }

    fun getRealPeopleALiAuthResult(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().getRealPeopleALiAuthResult(map).compose(DefaultTransformer())
    }

    /**
     * The list query is passed through unchanged, so any paging or filter keys in the map are
     * defined by the caller and the server, not checked here.
     */
    fun getOrderList(map: Map<String, String>): Observable<OrderBean> {
        return MassagistHttpManager.getService().getOrderList(map).compose(DefaultTransformer())
    }

    fun deleteOrder(map: Map<String, String>): Observable<Any> {
        return MassagistHttpManager.getService().deleteOrder(map).compose(DefaultTransformer())
    }

    fun getOrderDetails(map: Map<String, String>): Observable<OrderDetailsBean> {
        return MassagistHttpManager.getService().getOrderDetails(map).compose(DefaultTransformer())
    }

    /**
     * Like consultMerchant, this method emits a PrivacyNumberBean, but it goes through the default
     * service rather than getService(false).
     */
    fun contactUser(map: Map<String, String>) : Observable<PrivacyNumberBean> {
        return MassagistHttpManager.getService().contactUser(map).compose(DefaultTransformer())
    }

    /**
     * Order status changes such as startOff and orderReceiving emit Any, so the caller has to
     * reload the order, for example with getOrderDetails, to see its new state.
     */
    fun startOff(map: Map<String, String>) : Observable<Any> {
        return MassagistHttpManager.getService().startOff(map).compose(DefaultTransformer())
    }

    fun orderReceiving(map: Map<String, String>) : Observable<Any> {
        return MassagistHttpManager.getService().orderReceiving(map).compose(DefaultTransformer())
    }

    fun getQuestionInfo(map: Map<String, String>) : Observable<QuestionInfoBean> {
        return MassagistHttpManager.getService().getQuestionInfo(map).compose(DefaultTransformer())
    }

    fun getMineInfo(map: Map<String, String>) : Observable<MineInfoBean> {
        return MassagistHttpManager.getService().getMineInfo(map).compose(DefaultTransformer())
    }

    /**
     * There are three course queries: a plain list, a combined search-and-all list, and details,
     * each with its own bean type. Switching between them means changing both the method and the
     * expected bean.
     */
    fun getOperationCourseList(map: Map<String, String>) : Observable<OperationCourseBean> {
        return MassagistHttpManager.getService().getOperationCourseList(map).compose(DefaultTransformer())
    }

    fun searchAndAllOperationCourseList(map: Map<String, String>) : Observable<OperationCourseSearchAndAllBean> {
        return MassagistHttpManager.getService().searchAndAllOperationCourseList(map).compose(DefaultTransformer())
    }

    fun getOperationCourseDetails(map: Map<String, String>) : Observable<OperationCourseDetailsBean> {
        return MassagistHttpManager.getService().getOperationCourseDetails(map).compose(DefaultTransformer())
    }

    fun getServiceProjectList(map: Map<String, String>) : Observable<ServiceProjectBean> {
        return MassagistHttpManager.getService().getServiceProjectList(map).compose(DefaultTransformer())
    }

    /**
     * This code request emits a CaptchaBean. Its counterpart changePassword takes the map the
     * caller builds after receiving that code.
     */
    fun getCodeOfChangePassword(map: Map<String, String>) : Observable<CaptchaBean> {
        return MassagistHttpManager.getService().getCodeOfChangePassword(map).compose(DefaultTransformer())
    }

    fun changePassword(map: Map<String, String>) : Observable<Any> {
        return MassagistHttpManager.getService().changePassword(map).compose(DefaultTransformer())
    }

    fun getShopInfo(map: Map<String, String>) : Observable<ShopInfoBean> {
        return MassagistHttpManager.getService().getShopInfo(map).compose(DefaultTransformer())
    }

    fun getLogoutAccountInfo(map: Map<String, String>) : Observable<LogoutAccountInfoBean> {
        return MassagistHttpManager.getService().getLogoutAccountInfo(map).compose(DefaultTransformer())
    }

    /**
     * Account deletion uses three calls: getLogoutAccountInfo reads the state, submitLogoutAccount
     * requests deletion and revocationLogoutAccount withdraws the request. Each is an independent
     * request, with nothing ordered or remembered here.
     */
    fun submitLogoutAccount(map: Map<String, String>) : Observable<Any> {
        return MassagistHttpManager.getService().submitLogoutAccount(map).compose(DefaultTransformer())
    }

    fun revocationLogoutAccount(map: Map<String, String>) : Observable<Any> {
        return MassagistHttpManager.getService().revocationLogoutAccount(map).compose(DefaultTransformer())
    }

    /**
     * The model only sends the logout request; it clears no local token or cache, so that remains
     * with the subscriber.
     */
    fun logout(map: Map<String, String>) : Observable<Any> {
        return MassagistHttpManager.getService().logout(map).compose(DefaultTransformer())
    }

    /**
     * Like most methods here, this is a single unbound request through the default service, typed
     * as MassagistCertificationBean.
     */
    fun getMassagistCertification(map: Map<String, String>) : Observable<MassagistCertificationBean> {
        return MassagistHttpManager.getService().getMassagistCertification(map).compose(DefaultTransformer())
    }

}
