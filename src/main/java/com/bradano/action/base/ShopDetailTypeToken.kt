/*
 * Named Gson TypeToken capturing ShopDetailBean, usable instead of an anonymous subclass.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.ShopDetailBean

class ShopDetailTypeToken : TypeToken<ShopDetailBean>() {
}
