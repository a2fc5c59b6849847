/*
 * Lets any Activity show a toast through AppUtils, with a 0,0 offset and a short duration unless
 * told otherwise.
 */
package com.zenridor.shillaLive.view

import android.app.Activity
import android.widget.Toast
import com.zenridor.shillaLive.utlis.AppUtils

fun Activity.showToast(msg: String, toastX: Int = 0, toastY: Int = 0, length: Int = Toast.LENGTH_SHORT) =
    AppUtils.showToast(this, msg, toastX, toastY, duration = length)
