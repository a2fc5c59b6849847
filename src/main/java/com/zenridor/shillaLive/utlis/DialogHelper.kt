/*
 * Builds and shows app-titled AlertDialogs in two forms: a one-button alert and a two-button
 * choice whose callers supply the positive action. The confirm, custom and permission-denied
 * helpers only fill in text, icons and a dismiss-only negative listener, then delegate to
 * showAlert or showTwoButtonDialog. Each dialog is shown first and its message view is
 * left-aligned afterwards.
 */
package com.zenridor.shillaLive.utlis

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.zenridor.shillaLive.R

class DialogHelper {

    companion object {

        /**
         * Fixed button labels; pressing cancel only dismisses the dialog.
         */
        fun showConfirmDialog(context: Context, msg: String, positiveListener: DialogInterface.OnClickListener) {

            showTwoButtonDialog(context, R.drawable.small_icon, msg,
                    "확인", positiveListener,
                    "취소", { dialog, which -> dialog.dismiss() })
        }

        /**
         * Same as showConfirmDialog, but the caller can replace both button labels.
         */
        fun showCustomDialog(context: Context, msg: String, btnPositive: String = "확인", btnNagative: String = "취소", positiveListener: DialogInterface.OnClickListener) {

            showTwoButtonDialog(context, R.drawable.small_icon, msg,
                    btnPositive, positiveListener,
                    btnNagative, { dialog, which -> dialog.dismiss() })
        }


        /**
         * The caller supplies the icon; the message comes from string resources.
         */
        fun showCameraPermissionDenied(context: Context, icon: Int) {

            showAlert(context, icon, context.getString(R.string.camera_permission_denied))
        }


        fun showStoragePermissionDenied(context: Context, icon: Int) {

            showAlert(context, icon, context.getString(R.string.storage_permission_denied))
        }


        fun showAlert(context: Context, icon: Int, msg: String) {

            // If the context's window is no longer valid, show() throws BadTokenException, which
            // is caught so the alert is dropped silently.
            try {
                val alertDialog = AlertDialog.Builder(context)
                        .setMessage(msg)
                        .setPositiveButton(context.getString(R.string.btn_ok)) { dialog, which -> dialog.dismiss() }
                        .create()
                        .apply {
                            setTitle(context.getString(R.string.app_name))
                            setIcon(icon)
                        }

                // The message TextView is looked up only after show(), once the dialog's content
                // view has been created.
                alertDialog.apply {
                    show()
                    (findViewById(android.R.id.message) as TextView).gravity = Gravity.LEFT
                }

            } catch (e: WindowManager.BadTokenException) {


            }
        }


        /**
         * Both listeners are caller-supplied; unlike showAlert, no BadTokenException is caught
         * here.
         */
        fun showTwoButtonDialog(context: Context, icon: Int, msg: String,
                                btnPositive: String, positiveListener: DialogInterface.OnClickListener,
                                btnNegative: String, negativeListener: DialogInterface.OnClickListener) {


            val alertDialog = AlertDialog.Builder(context)
                    .setMessage(msg)
                    .setPositiveButton(btnPositive, positiveListener)
                    .setNegativeButton(btnNegative, negativeListener)
                    .create()
                    .apply {
                        setTitle(context.getString(R.string.app_name))
                        setIcon(icon)
                    }

            alertDialog.apply {
                show()
                (findViewById(android.R.id.message) as TextView).gravity = Gravity.LEFT
            }

        }
    }
}
