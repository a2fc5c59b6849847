/*
 * Starts Koin once per process with the app module and the second module, and records whether the
 * build is debuggable. isDebugMode reads that flag statically, so it returns false until onCreate
 * has run.
 */
package com.zenridor.shillaLive

import android.app.Application
import android.content.pm.ApplicationInfo
import com.zenridor.shillaLive.di.AppModuleKt
import com.zenridor.shillaLive.di.AppModulesKt
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ShillaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The flag comes from the manifest's debuggable bit, not from a build constant.
        debugMode = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        startKoin {
            androidContext(this@ShillaApplication)
            modules(listOf(AppModuleKt.getAppModule(), AppModulesKt.getModule()))
        }
    }

    companion object {
        private var debugMode = false

        @JvmStatic
        fun isDebugMode(): Boolean = debugMode
    }
}
