package com.zenrinex.massagist.ui.home

import android.content.ContentValues
import android.provider.MediaStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScratchDebugTest {
    @Test
    fun t() {
        val cr = RuntimeEnvironment.getApplication().contentResolver
        try {
            val uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "a.png") })
            println("DEBUG uri=$uri")
            val os = cr.openOutputStream(uri!!)
            println("DEBUG os=$os")
            os!!.write(1)
        } catch (e: Exception) { println("DEBUG ex=$e"); e.printStackTrace(System.out) }
    }
}
