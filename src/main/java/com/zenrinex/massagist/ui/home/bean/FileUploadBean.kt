/*
 * Wraps a nullable list of FileBean entries, empty by default.
 */
package com.zenrinex.massagist.ui.home.bean

data class FileUploadBean(
    val lists: List<FileBean> ?= ArrayList()
)
