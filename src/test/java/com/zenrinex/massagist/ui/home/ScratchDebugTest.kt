package com.zenrinex.massagist.ui.home

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class ScratchDebugTest {
    @Test
    fun t() {
        com.zenrinex.massagist.TestBackend.server
        val cr = RuntimeEnvironment.getApplication().contentResolver
        val f = File(RuntimeEnvironment.getApplication().cacheDir, "x.png"); f.writeBytes(ByteArray(3000) { 1 })
        try {
            val contentValues = ContentValues()
            contentValues.apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "x.png")
                put(MediaStore.Images.Media.DESCRIPTION, "x.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "33App")
            }
            val uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            println("DEBUG uri=$uri")
            val os = cr.openOutputStream(uri)
            val input = FileInputStream(f)
            val buffer = ByteArray(1024)
            var len: Int
            while (input.read(buffer).also { len = it } != -1) { os?.write(buffer, 0, len) }
            println("DEBUG wrote")
            R.string.save_succeed.showToast()
            println("DEBUG toast")
        } catch (e: Exception) { println("DEBUG ex=$e"); e.printStackTrace(System.out) }
    }
}
