/*
 * Converts objects to JSON and back through one shared, lazily created Gson instance.
 */
package com.bradano.httpapi.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtils {
    val gson: Gson by lazy {
        Gson()
    }

    fun objToJson(any: Any): String = gson.toJson(any)

    fun <T : Any> jsonToObj(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /**
     * The anonymous TypeToken subclass captures the reified list element type so Gson can build
     * the list.
     */
    inline fun <reified T: Any> jsonToList(jsonArr: String): List<T> =
        gson.fromJson(jsonArr, object : TypeToken<MutableList<T>>() {}.type)
}
