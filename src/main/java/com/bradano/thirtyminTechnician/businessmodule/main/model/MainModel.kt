/*
 * Wraps the main screen's remote calls so that each one takes a Context and a String-to-String
 * parameter map. Every method follows the same path. HttpUtils.getInstance(context) supplies an
 * object whose getRetofitClinet() result builds a NetApi implementation. The NetApi method of the
 * same name is then called with the map, and the returned Observable is passed through
 * compose(DefaultTransformer()). MainModel holds no fields, so calls share no state here and may
 * be made in any order; any shared state lies inside HttpUtils.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model

import android.content.Context
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.AliyunAuthenticateTokenBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.BannerBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.CityIndexBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagerInfoBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagistServiceProjectBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagistTipsInfoBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.OrderNumberBean
import com.bradano.thirtyminTechnician.netapi.NetApi
import io.reactivex.Observable

/**
 * Has no state, so one instance can be reused or a new one made for each request.
 */
class MainModel {
    /**
     * The element type is Any, so callers of this method and of the other Any-returning wrappers
     * get no typed fields and must cast to read a payload.
     */
    fun uploadHealthArchive(context: Context, map: Map<String, String>): Observable<Any> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .uploadHealthArchive(map)
            .compose(DefaultTransformer())
    }

    /**
     * The map goes to NetApi exactly as given: this method adds, checks or removes no keys.
     */
    fun modificationOrderCity(context: Context, map: Map<String, String>): Observable<Any> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .modificationOrderCity(map)
            .compose(DefaultTransformer())
    }

    /**
     * Returns a BannerBean, the list-of-ListBean shape, for the launcher image.
     */
    fun getLauncherImage(context: Context, map: Map<String, String>): Observable<BannerBean> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .getLauncherImage(map)
            .compose(DefaultTransformer())
    }

    /**
     * The NetApi client is requested again on every call, and nothing from an earlier request is
     * cached in MainModel.
     */
    fun getMassagerInfo(context: Context, map: Map<String, String>): Observable<MassagerInfoBean> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .getMassagerInfo(map)
            .compose(DefaultTransformer())
    }

    /**
     * MainModel clears no local state on logout; the returned Observable carries only the server
     * call.
     */
    fun massagerLogout(context: Context, map: Map<String, String>): Observable<Any> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .massagerLogout(map)
            .compose(DefaultTransformer())
    }

    /**
     * Any status values must already be in the map, because this method supplies no defaults.
     */
    fun updateMassagerStatus(context: Context, map: Map<String, String>): Observable<Any> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .updateMassagerStatus(map)
            .compose(DefaultTransformer())
    }

    /**
     * The map is the only request data this method itself supplies.
     */
    fun massagerUrgencyCall(context: Context, map: Map<String, String>): Observable<Any> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .massagerUrgencyCall(map)
            .compose(DefaultTransformer())
    }

    /**
     * MainModel applies no throttling or deduplication, so every call issues a new location
     * upload.
     */
    fun uploadMassagerLocation(context: Context, map: Map<String, String>): Observable<Any> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .uploadMassagerLocation(map)
            .compose(DefaultTransformer())
    }

    /**
     * The generic type of DefaultTransformer() is inferred from this method's element type, as in
     * every wrapper here.
     */
    fun getMassagerOrderNumber(
        context: Context,
        map: Map<String, String>
    ): Observable<OrderNumberBean> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .getMassagerOrderNumber(map)
            .compose(DefaultTransformer())
    }

    /**
     * Returns a CityIndexBean parsed from the NetApi result.
     */
    fun getCityIndex(context: Context, map: Map<String, String>): Observable<CityIndexBean> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .getCityIndex(map)
            .compose(DefaultTransformer())
    }

    /**
     * Shares AliyunAuthenticateTokenBean as its result type with
     * getALiYunAuthenticateMassagistSignToken.
     */
    fun getALiYunAuthenticateToken(
        context: Context,
        map: Map<String, String>
    ): Observable<AliyunAuthenticateTokenBean> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .getALiYunAuthenticateToken(map)
            .compose(DefaultTransformer())
    }

    /**
     * Returns a MassagistTipsInfoBean using the same HttpUtils-to-NetApi path.
     */
    fun getMassagistTipsInfo(
        context: Context,
        map: Map<String, String>
    ): Observable<MassagistTipsInfoBean> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .getMassagistTipsInfo(map)
            .compose(DefaultTransformer())
    }

    /**
     * The result type is MassagistServiceProjectBean.
     */
    fun getMassagistServiceProjectList(
        context: Context,
        map: Map<String, String>
    ): Observable<MassagistServiceProjectBean> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .getMassagistServiceProjectList(map)
            .compose(DefaultTransformer())
    }

    /**
     * Differs from getALiYunAuthenticateToken only in which NetApi endpoint it calls.
     */
    fun getALiYunAuthenticateMassagistSignToken(
        context: Context,
        map: Map<String, String>
    ): Observable<AliyunAuthenticateTokenBean> {
        return HttpUtils.getInstance(context).getRetofitClinet()
            .builder(NetApi::class.java)
            .getALiYunAuthenticateMassagistSignToken(map)
            .compose(DefaultTransformer())
    }
}
