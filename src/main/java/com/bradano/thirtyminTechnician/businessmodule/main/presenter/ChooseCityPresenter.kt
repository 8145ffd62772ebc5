/*
 * Requests the open-city index through the model and splits the response into three lists for the
 * city chooser view: hot cities, a flat list of letter headers and city rows, and the side index
 * letters. The request is a RequestMap with no added parameters, signed, bound with
 * bindUntilOnDestroyEvent and registered through addSubscribe. Errors are cast to ResponeThrowable
 * and their code and message go to the view's onError.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.main.activity.ChooseCityMassagerActivity
import com.bradano.thirtyminTechnician.businessmodule.main.model.MainModel
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.CityHotBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.CityIndexBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.CityItemBean

class ChooseCityPresenter : BasePresenter<ChooseCityMassagerActivity, MainModel>() {
    fun getOpenCityIndex() {
        addSubscribe(
            getModel().getCityIndex(mContext, RequestMap().sign())
                .compose<CityIndexBean>(bindUntilOnDestroyEvent())
                .subscribe(
                    { cityIndexBean -> disposeOpenCityIndexData(cityIndexBean) }
                ) { throwable ->
                    val responeThrowable = throwable as ResponeThrowable
                    view!!.onError(responeThrowable.code, responeThrowable.msg)
                }
        )
    }

    /**
     * A null response does nothing, so no view callback fires. Otherwise the three callbacks fire
     * in the order hot cities, city rows, index letters, each one even when its list is empty.
     */
    private fun disposeOpenCityIndexData(cityIndexBean: CityIndexBean?) {
        if (cityIndexBean != null) {

            val hotData = ArrayList<CityHotBean>()
            // hotCount always equals hotData.size. Its only use is to decide whether the hot label
            // heads the index list below.
            var hotCount = 0
            if (cityIndexBean.city_lists != null && !cityIndexBean.city_lists.isEmpty()) {
                for (index in cityIndexBean.city_lists.indices) {
                    // Only entries whose popular field equals the string "1" count as hot cities.
                    if ( cityIndexBean.city_lists[index].popular== ("1")) {
                        hotData.add(
                            CityHotBean(cityIndexBean.city_lists[index].city_id,cityIndexBean.city_lists[index].city_name)
                        )
                        hotCount++
                    }
                }
            }
            view!!.getHotCityData(hotData)

            //城市
            val itemDatas = ArrayList<CityItemBean>()
            if (cityIndexBean.lists != null && !cityIndexBean.lists.isEmpty()) {
                for (index in cityIndexBean.lists.indices) {
                    // Each letter adds a type 1 row with only cityIndex, followed by its cities as
                    // type 2 rows. This flattens the groups into one list.
                    itemDatas.add(
                        CityItemBean(
                            1,
                            cityIndex = cityIndexBean.lists[index].city_char
                        )
                    )
                    // A letter with no cities still keeps its header row. For example, group A
                    // with two cities and group B with none give four rows: the A header, two A
                    // cities, then the B header.
                    if (cityIndexBean.lists[index].cities != null && !cityIndexBean.lists[index].cities.isEmpty()) {
                        for (indexa in cityIndexBean.lists[index].cities.indices) {
                            // Each city row takes its letter from the city's own city_char, not
                            // from the group's city_char.
                            itemDatas.add(
                                CityItemBean(
                                    2,
                                    cityId = cityIndexBean.lists[index].cities[indexa].city_id,
                                    cityName = cityIndexBean.lists[index].cities[indexa].city_name,
                                    cityIndex = cityIndexBean.lists[index].cities[indexa].city_char
                                )
                            )
                        }
                    }
                }
            }
            view!!.getOpenCityItemData(itemDatas)

            val listData = ArrayList<String>()
            if (cityIndexBean.index_lists != null && !cityIndexBean.index_lists.isEmpty()) {
                // For example, two hot cities and index letters A and B give the hot label
                // followed by A and B. With no hot city the list is just A and B. If index_lists
                // is empty, the label is left out as well and the view gets an empty list.
                if (hotCount > 0) {
                    listData.add(mContext!!.getString(R.string.city_index_hot) )
                }

                for (index in cityIndexBean.index_lists.indices) {
                    listData.add(cityIndexBean.index_lists[index])
                }
            }
            view!!.getCityIndexData(listData)
        }
    }
}
