/*
 * Holds a city list whose entries carry name, id and city_char strings, each defaulting to empty.
 */
package com.bradano.thirtyminTechnician.businessmodule.enter

import java.util.ArrayList

data class OpenCityBean(var list: ArrayList<ListBean> = arrayListOf()) {
    data class ListBean(var city_name: String = "", var city_id: String = "", var city_char: String = "")
}
