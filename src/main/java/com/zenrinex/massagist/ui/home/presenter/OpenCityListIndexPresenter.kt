/*
 * Fetches the open-city index and turns the response into the three data sets the city screen
 * shows. getOpenCityListIndex sends a signed request and keeps the subscription only until the
 * view's ON_DESTROY. It passes the view's MultipleStatusView to RxSubscribe. On success it builds,
 * in order, a flat list of letter headers with their cities, the hot-city list and the letter
 * index, and pushes each one to the view as soon as it is built. A null result pushes nothing,
 * while a non-null result with empty parts still pushes empty lists.
 */
package com.zenrinex.massagist.ui.home.presenter

import androidx.lifecycle.Lifecycle
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.httpapi.request.SignRequestMap
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.net.RxSubscribe
import com.zenrinex.massagist.ui.home.activity.OpenCityListIndexActivity
import com.zenrinex.massagist.ui.home.bean.OpenCityListIndexBean
import com.zenrinex.massagist.ui.home.bean.OpenCityListIndexHotCityItemBean
import com.zenrinex.massagist.ui.home.bean.OpenCityListIndexItemBean
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class OpenCityListIndexPresenter : BasePresenter<OpenCityListIndexActivity>() {

    fun getOpenCityListIndex() {
        mModel.getOpenCityListIndex(SignRequestMap().sign())
            .bindUntilEvent(mView, Lifecycle.Event.ON_DESTROY)
            .subscribe(object :
                RxSubscribe<OpenCityListIndexBean>(activity, multipleStatusView = mView.getMultipleStatusView()) {
                override fun onSucceedResult(result: OpenCityListIndexBean?) {
                    result?.let {
                        //开通城市
                        val arrayList = ArrayList<OpenCityListIndexItemBean>()
                        // Headers and cities share one list, where viewType 1 marks a letter
                        // header and viewType 2 a city under it. For example, group A with two
                        // cities and group B with one city yield five rows: the A header, two
                        // cities, the B header and one city.
                        if (!it.lists.isNullOrEmpty()) {
                            for (bean in it.lists) {
                                arrayList.add(
                                    OpenCityListIndexItemBean(
                                        viewType = 1, cityChar = bean.city_char
                                    )
                                )
                                if (!bean.cities.isNullOrEmpty()) {
                                    for (cityBean in bean.cities) {
                                        arrayList.add(
                                            OpenCityListIndexItemBean(
                                                viewType = 2,
                                                cityId = cityBean.city_id,
                                                cityName = cityBean.city_name,
                                                cityChar = cityBean.city_char
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        mView.setCityAndIndexData(arrayList)

                        //热门城市
                        val hotCityList = ArrayList<OpenCityListIndexHotCityItemBean>()
                        // Counted so the letter index can decide whether a hot label belongs ahead
                        // of the letters.
                        var hotCityCount = 0
                        if (!it.city_lists.isNullOrEmpty()) {
                            for (bean in it.city_lists) {
                                // Only entries whose popular field is exactly the string "2"
                                // become hot cities, and any other value, including null, is
                                // skipped.
                                if (bean.popular == "2") {
                                    hotCityList.add(
                                        OpenCityListIndexHotCityItemBean(
                                            formatNullString(bean.city_id),
                                            formatNullString(bean.city_name)
                                        )
                                    )
                                    ++hotCityCount
                                }
                            }
                        }
                        mView.setHotCityData(hotCityList)

                        //首字母
                        val cityLetters = ArrayList<String>()
                        if (!it.index_lists.isNullOrEmpty()) {
                            // The hot label is added only when there are both index letters and at
                            // least one hot city, and it always comes first. With no index letters
                            // the list stays empty even if hot cities exist.
                            if (hotCityCount > 0) {
                                cityLetters.add(resIdToString(R.string.hot))
                            }
                            for (char in it.index_lists) {
                                cityLetters.add(char)
                            }
                        }
                        mView.setCityLetterIndex(cityLetters)

                    }
                }
            })
    }


}
