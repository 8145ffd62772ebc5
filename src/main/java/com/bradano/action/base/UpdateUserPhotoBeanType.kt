/*
 * TypeToken for JsonMessageBean, used by UpdateUserPhotoCallback to decode the photo upload reply.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean

class UpdateUserPhotoBeanType : TypeToken<JsonMessageBean>()
