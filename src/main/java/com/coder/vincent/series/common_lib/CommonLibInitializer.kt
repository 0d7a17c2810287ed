/*
 * An androidx.startup initializer with no dependencies that passes the startup context, cast to
 * Application, to LibraryInitializer.setup.
 */
package com.coder.vincent.series.common_lib

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import core.LibraryInitializer

class CommonLibInitializer : Initializer<Unit>{
    override fun create(context: Context) {
        LibraryInitializer.setup(context as Application)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
