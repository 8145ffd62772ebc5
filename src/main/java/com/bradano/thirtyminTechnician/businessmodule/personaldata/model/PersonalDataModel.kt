/*
 * Wraps the personal-data endpoints of NetApi, one method per endpoint, so callers get an RxJava
 * Observable already composed with DefaultTransformer. Every method follows the same chain: take
 * the HttpUtils instance for the given Context, read its retofitClinet, build a NetApi proxy with
 * builder, call the matching endpoint, then compose DefaultTransformer. The class holds no state,
 * so its methods need no call order among themselves, and each call goes through builder again.
 * Read calls take a String map of request parameters, while upload calls take an OkHttp
 * RequestBody that the caller must assemble.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.model

import android.content.Context
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.CertificateBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.PersonalPhotoAlbumBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.TechnicianAvatarBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.UploadAvatarBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.VerifyBindingBean
import com.bradano.thirtyminTechnician.netapi.NetApi
import io.reactivex.Observable
import okhttp3.RequestBody

class PersonalDataModel {
    /**
     * Passes the query map to NetApi unchanged and emits the album bean with its can_edit flag,
     * image entries and video string.
     */
    fun getTechnicianImages(context: Context, map: Map<String, String>): Observable<PersonalPhotoAlbumBean> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .getTechnicianImages(map)
                .compose(DefaultTransformer())
    }

    /**
     * Sends the caller-built body as is; the reply is typed Any, so none of its fields can be read
     * without a cast.
     */
    fun uploadTechnicianPhoto(context: Context, body: RequestBody): Observable<Any> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .uploadTechnicianPhoto(body)
                .compose(DefaultTransformer())
    }

    fun getTechnicianAvatar(context: Context, map: Map<String, String>): Observable<TechnicianAvatarBean> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .getTechnicianAvatar(map)
                .compose(DefaultTransformer())
    }

    /**
     * Unlike the photo upload, this call emits an UploadAvatarBean, so its reply carries typed
     * data.
     */
    fun uploadTechnicianAvatar(context: Context, body: RequestBody): Observable<UploadAvatarBean> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .uploadTechnicianAvatar(body)
                .compose(DefaultTransformer())
    }

    /**
     * Takes a parameter map rather than a body, and emits Any like changeBindPhone.
     */
    fun cancelUploadTechnicianAvatar(context: Context, map: Map<String, String>): Observable<Any> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .cancelUploadTechnicianAvatar(map)
                .compose(DefaultTransformer())
    }

    fun getPhoneCode(context: Context, map: Map<String, String>): Observable<VerifyBindingBean> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .getPhoneCode(map)
                .compose(DefaultTransformer())
    }

    /**
     * Nothing here ties this call to an earlier getPhoneCode call, so any required order is the
     * caller's to keep.
     */
    fun changeBindPhone(context: Context, map: Map<String, String>): Observable<Any> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .changeBindPhone(map)
                .compose(DefaultTransformer())
    }

    /**
     * Health and massager certificate reads both emit CertificateBean, so the same url and
     * can_edit fields serve either kind.
     */
    fun getHealthCertificate(context: Context, map: Map<String, String>): Observable<CertificateBean> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .getHealthCertificate(map)
                .compose(DefaultTransformer())
    }

    fun uploadHealthCertificate(context: Context, body: RequestBody): Observable<Any> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .uploadHealthCertificate(body)
                .compose(DefaultTransformer())
    }

    fun getMassagerCertificate(context: Context, map: Map<String, String>): Observable<CertificateBean> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .getMassagerCertificate(map)
                .compose(DefaultTransformer())
    }

    fun uploadMassagerCertificate(context: Context, body: RequestBody): Observable<Any> {
        return HttpUtils.getInstance(context)
                .retofitClinet
                .builder(NetApi::class.java)
                .uploadMassagerCertificate(body)
                .compose(DefaultTransformer())
    }
}
