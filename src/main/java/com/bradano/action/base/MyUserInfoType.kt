/*
 * TypeToken that carries UserInfoBean so StringRequest.getBean can decode user info replies.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.UserInfoBean

class MyUserInfoType : TypeToken<UserInfoBean>()
