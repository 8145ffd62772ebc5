/*
 * Wraps the shared Retrofit service from Network.myApi in four request helpers, each returning an
 * Observable of raw response bytes. Every helper subscribes on a new thread and delivers on the
 * Android main thread, so subscribers such as RxBaseObserver can update the UI directly. GET and
 * POST send the map as parameters, the JSON helper wraps a string in an application/json body, and
 * the upload helper builds a multipart form through createBody. Network.init must run first,
 * because myApi throws until an instance exists.
 */
package com.bradano.thirtyminTechnician.http

import android.util.Log
import android.webkit.MimeTypeMap

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object NetWorkRequest {
    /**
     * GET请求数据
     */
    fun requestGET(urlHead: String, map: Map<String, String>): Observable<ByteArray> {
        return Network.myApi.requestGet(urlHead, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * POST请求数据
     */
    fun requestPOST(urlHead: String, map: Map<String, String>): Observable<ByteArray> {
        return Network.myApi.requestPost(urlHead, map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 以JSON请求体提交数据（可附带请求头）
     */
    fun requestJSON(header: Map<String, String>, urlHead: String, json: String): Observable<ByteArray> {
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json)
        return Network.myApi.postRequestBody(header, urlHead, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 图片上传
     */
    fun requestFile(urlHead: String, map: Map<String, String>, files: Map<String, String>): Observable<ByteArray> {
        return Network.myApi.postRequestBody(urlHead, createBody(map, files))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 创建MultipartBody（文件与表单字段）
     */
    private fun createBody(data: Map<String, String>, files: Map<String, String>): RequestBody {
        val builder: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)

        for ((key, value) in files) {
            Log.e("myLog", "-----多少张图片呢")
            val file = File(value)
            val s: String = file.path
            // The MIME type is looked up from the text after the last dot, so "/sdcard/a.jpg"
            // looks up "jpg". With no dot, lastIndexOf gives -1 and the whole path is looked up.
            // An unknown extension leaves type null.
            val type: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(s.substring(s.lastIndexOf(".") + 1, s.length))

            builder.addFormDataPart(key, file.name,
                    RequestBody.create(type?.let { MediaType.parse(it) }, file))
        }
        // Plain text fields are appended after all file parts.
        for ((key, value) in data) {
            builder.addFormDataPart(key, value)
        }
        return builder.build()
    }
}
