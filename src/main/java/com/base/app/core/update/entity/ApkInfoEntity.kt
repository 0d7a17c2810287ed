package com.base.app.core.update.entity

import java.io.File

/**
 * A downloaded update package, stored under "OpenApkInfo": its version, where it was saved and its
 * full size in bytes.
 */
class ApkInfoEntity(val versionNumber: String?, val filePath: String?, val total: Long) {

    /** The saved package when it is [versionNumber]'s and still there whole; else "" (download again). */
    fun getOpenApkUrl(versionNumber: String?): String {
        val path = filePath ?: return ""
        return if (this.versionNumber == versionNumber && File(path).length() == total) path else ""
    }
}
