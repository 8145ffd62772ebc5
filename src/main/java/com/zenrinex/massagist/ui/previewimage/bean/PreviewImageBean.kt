/*
 * Carries one preview image as a url and a local path and makes it Parcelable, so that lists of it
 * can travel inside a Bundle to the preview screen.
 */
package com.zenrinex.massagist.ui.previewimage.bean

import android.os.Parcel
import android.os.Parcelable

data class PreviewImageBean(val url: String = "", val path: String = ""): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviewImageBean> {
        override fun createFromParcel(parcel: Parcel): PreviewImageBean {
            // Reads the strings back in the same order writeToParcel writes them, url first and
            // then path.
            return PreviewImageBean(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PreviewImageBean?> {
            return arrayOfNulls(size)
        }
    }

}
