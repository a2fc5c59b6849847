/*
 * Utility functions shared across the app: gated debug logging that tags each message with the
 * caller's file and method, date-string arithmetic and countdown-style time formatting, network
 * and device information for a DeviceInfo record, and small UI helpers for the keyboard, sharing,
 * toasts and URI query parsing. Every member is static and keeps no state between calls, apart
 * from the shared application debug flag that the log helpers read.
 */
package com.zenridor.shillaLive.utlis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import com.zenridor.shillaLive.ShillaApplication
import com.zenridor.shillaLive.model.network.domain.DeviceInfo
import java.text.NumberFormat
import java.text.SimpleDateFormat

object AppUtils {

@JvmStatic
fun disableWebDebugging() {
    // setWebContentsDebuggingEnabled exists only from API 19 (KITKAT), so older devices skip the
    // call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        logDebug("chromeDebug : on ?? " )
        WebView.setWebContentsDebuggingEnabled(false)
    }
}

/**
 * Reads versionName from the app's own package info and returns "" if the package lookup throws
 * NameNotFoundException.
 */
@JvmStatic
fun getAppVersionName(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName

} catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    ""
}

/**
 * Only the exact string "Y" maps to "N"; any other value, null included, maps to "Y".
 */
@JvmStatic
fun String?.invertYn() = if( this == "Y") "N" else "Y"

@JvmStatic
fun logDebug(msg: String) {

    // Nothing is built or written unless the application reports debug mode, so release builds pay
    // no cost for the stack lookup.
    if ( ShillaApplication.isDebugMode()) {
        var newMsg = buildLogMessage(msg)
        Log.d("alskaejr", newMsg)
    }
}


@JvmStatic
fun logError(msg: String) {

    if ( ShillaApplication.isDebugMode()) {
        var newMsg = buildLogMessage(msg)
        Log.e("alskaejr", newMsg)
    }
}

/**
 * Stack index 4 is taken to skip the stack-reading frames, this method and the one log wrapper, so
 * the prefix names the code that called logDebug, logError or logDebugTag.
 */
@JvmStatic
fun buildLogMessage(message: String) : String {
    with(Thread.currentThread().stackTrace[4]) {
        // The ".java" and ".kt" extensions are removed, so "MainActivity.kt" and method onCreate
        // give "[MainActivity::onCreate]".
        return "[${this.fileName.replace(".java", "").replace(".kt", "")}::${this.methodName}]\n$message"
    }
}

@JvmStatic
fun logDebugTag(tag: String, msg: String) {

    if ( ShillaApplication.isDebugMode()) {
        var newMsg = buildLogMessage(msg)
        Log.d(tag, newMsg)
    }
}

/**
 * Both strings are parsed with the same pattern in the default locale and time zone; a string that
 * doesn't match makes parse throw ParseException.
 */
@JvmStatic
fun secondsSince(startDate: String, curServerDate: String, format: String = "yyyyMMddHHmmss") : Int {

    val formatter = SimpleDateFormat(format)
    val dtBeforeActivityLoad = formatter.parse(startDate)
    val dtAfterActivityLoad = formatter.parse(curServerDate)

    // Only a later current date counts: 90 seconds after the start gives 90, while equal or
    // earlier dates give 0.
    if ((dtAfterActivityLoad.compareTo(dtBeforeActivityLoad)) == 1) {
        val diffTime = (dtAfterActivityLoad.time - dtBeforeActivityLoad.time) / 1000
        return diffTime.toInt()
    } else {
        return 0
    }
}

/**
 * The receiver is shifted by the given offset before formatting, so 3725 gives "02:05" and 0 gives
 * "-01:00:00" with the default 3600.
 */
@JvmStatic
fun Int.formatTimeDiff(curServerSeconds: Int = 3600): String {

    val diffNum = this - curServerSeconds
    var minus = if ( diffNum < 0) "-" else ""

    var secondsAbsolute = Math.abs(diffNum)

    // Any gap over 2000000 seconds collapses to zero and is shown as "00:00".
    if (secondsAbsolute < 0 || secondsAbsolute > 2000000){
        secondsAbsolute = 0
    }

    val hours: Int = secondsAbsolute/ 3600
    val minutes: Int = (secondsAbsolute% 3600) / 60
    val seconds: Int = secondsAbsolute% 60

    // The hours field appears only when it is non-zero.
    if (hours == 0) {
        return "$minus${formatTwoDigits(minutes)}:${formatTwoDigits(seconds)}"
    } else {
        return "$minus${formatTwoDigits(hours)}:${formatTwoDigits(minutes)}:${formatTwoDigits(seconds)}"
    }
}

@JvmStatic
@JvmOverloads
fun secondsBetween(startDate: String? = "", endDate: String? = "", format: String = "yyyyMMddHHmmss") : Int {
    // A missing date returns 3600, which formatTimeDiff's default offset turns into "00:00".
    if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
        return 3600
    } else {
        val formatter = SimpleDateFormat(format)
        val dtStartDate = formatter.parse(startDate)
        val dtEndDate = formatter.parse(endDate)

        // The result is negative when the end date comes before the start.
        return ((dtEndDate.time - dtStartDate.time) / 1000).toInt()
    }
}
@JvmStatic
fun formatTwoDigits(value: Int): String {

    return String.format("%02d", value)
}

/**
 * Grouping follows the default locale, so 1234567 becomes "1,234,567" under a US locale.
 */
@JvmStatic
fun Int.formatNumber(): String{

    return NumberFormat.getInstance().format(this)
}

// dp를 px로 환산해주는 함수
@JvmStatic
fun Float.dpToPx() = Math
                        .round(this * (Resources.getSystem().displayMetrics.densityDpi / 160f))
                        .toFloat()


/**
 * Mobile is checked before Wi-Fi, so a device connected to both reports "Mobile"; if the system
 * service lookup throws, the result stays "None".
 */
@JvmStatic
fun getNetworkType(context: Context): String {

    var result = "None"
    var cm: ConnectivityManager? = null
    var info: NetworkInfo? = null
    var wifiInfo: NetworkInfo? = null

    try {
        cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        info = cm!!.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    } catch (e: Exception) {
        logDebug(e.message ?: "SystemService fail")
    }

    if (info != null && info.isConnected()) {
        result = "Mobile"
    } else if (wifiInfo != null && wifiInfo.isConnected()) {
        result = "WiFi"
    }

    return result
}

/**
 * The data channel is always "None" here, and a failure reading the carrier name leaves the
 * operator empty rather than failing the whole record.
 */
@JvmStatic
fun createDeviceInfo(context: Context): DeviceInfo {

    return DeviceInfo().apply {
            this.contentNo = ""
            this.deviceType = "ANDROID"
            this.modelName =  android.os.Build.MODEL
            this.osVersion =  android.os.Build.VERSION.RELEASE
            this.appVersion = getAppVersionName(context)
            this.dataChannel = "None"

            try {
                val phoneMgr: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                this.operator =  phoneMgr.getNetworkOperatorName()
            } catch (e: Exception) {
                this.operator = ""
                logDebug(e.message ?: "SystemService fail")
            }
        }
    }


/**
 * Uses the decor view's application window token, so it works no matter which view has focus.
 */
@JvmStatic
fun hideKeyboard(context: Activity) {

    var imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getApplicationWindowToken(), 0)
}


/**
 * Sends the URL as plain text through a chooser, so the user picks the target app each time.
 */
@JvmStatic
fun shareText(act: Activity, contentsUrl: String, extraSubject: String = "LaLa TV", chooserTitle: String = "컨텐츠 공유") {

    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"               // "text/plain" MIME 타입

    intent.putExtra(Intent.EXTRA_SUBJECT, extraSubject)
    intent.putExtra(Intent.EXTRA_TEXT, contentsUrl)

    var chooser = Intent.createChooser(intent, chooserTitle)
    act.startActivity(chooser)

}


/**
 * An empty message returns without showing anything.
 */
@JvmStatic
fun showToast(activity: Activity, msg: String, xOffset: Int = 0, yOffset: Int = 0, color: Int = 0xF2EB4869.toInt(), duration: Int = Toast.LENGTH_SHORT) {

    if (msg.isEmpty()) {
        return
    }

    var toast = Toast.makeText(activity?.baseContext, msg, duration)
    toast.setGravity(Gravity.CENTER, xOffset, yOffset)

    // Android 11 미만에서만 배경색과 글자 크기를 지정

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
        // On versions before Android 11, the default toast view is tinted with the given color
        // using SRC_IN and its first child's text is set to size 15; the safe calls skip both
        // steps when the view is null.
        val toastPrev = toast.view
        toastPrev?.background?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        val out = toast.view as android.view.ViewGroup?
        val v = out?.getChildAt(0) as TextView?
        v?.setTextSize(15F)
    }

    toast.show()
}

/**
 * getQueryParameter returns the first value for a name, so with "?a=1&a=2" the bundle holds a="1";
 * a name with no value is stored as "".
 */
@JvmStatic
fun queryToBundle(uri: Uri): Bundle {
    var bundle = Bundle()
    var queryNames = uri.queryParameterNames
    var key: String? = null

    for (k in queryNames) {
        key = uri.getQueryParameter(k) ?: ""
        bundle.putString(k, key)
    }

    return bundle
}
}
