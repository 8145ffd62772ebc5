package com.bradano.thirtyminTechnician.businessmodule.main.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.CityHotBean
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.CityItemBean

/**
 * 选择城市 View
 */

interface ChooseCityView : BaseView{

    /**
     * 获取热门城市数据
     */
    fun getHotCityData(hotList: List<CityHotBean>)

    /**
     * 获取城市索引数据
     */
    fun getCityIndexData(cityIndex: List<String>)

    /**
     * 获取开放城市数据
     */
    fun getOpenCityItemData(itemList: List<CityItemBean>?)
}
