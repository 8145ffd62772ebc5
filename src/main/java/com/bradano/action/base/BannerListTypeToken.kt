/*
 * A reusable Gson TypeToken that captures the generic type JsonListBean<BannerBean>.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.BannerBean
import com.bradano.action.bean.JsonListBean

class BannerListTypeToken : TypeToken<JsonListBean<BannerBean>>() {
}
