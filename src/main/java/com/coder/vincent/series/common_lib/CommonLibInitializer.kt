/*
 * Lets androidx.startup initialize CommonLib at app start, passing the context as the Application,
 * with no other initializers required to run first.
 */
package com.coder.vincent.series.common_lib

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.util2.CommonLib

class CommonLibInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        CommonLib.init(context as Application)
    }
}
