/*
 * Runs a fingerprint check behind a modal dialog, using FingerprintManagerCompat. A caller takes
 * the shared instance from getInstance, which also rebuilds the crypto object, and then calls
 * authenticate. That call stores the callback and activity, shows the dialog and starts a scan
 * tied to a fresh CancellationSignal. Results arrive in authCallback: success runs the stored
 * callback, a failure shakes a retry hint, and lockout ends the session with a toast.
 * stopAuthentication is the teardown path for every outcome and clears all session state.
 */
package com.base.app.core.widget.fingerprint

import android.app.Activity
import android.hardware.fingerprint.FingerprintManager
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import app.callback2.Callback2
import com.base.app.core.R
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR

class FingerprintAndrM {

    private val authCallback: FingerprintManagerCompat.AuthenticationCallback =
        object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                super.onAuthenticationError(errMsgId, errString)
                // Errors other than lockout and cancellation only show the retry hint, and no new
                // scan is started here.
                when (errMsgId) {
                    FingerprintManager.FINGERPRINT_ERROR_LOCKOUT -> {
                        stopAuthentication()
                        ToastUtils.showResource(R.string.FingerprintVerificationTooManyTimes)
                    }

                    FingerprintManager.FINGERPRINT_ERROR_CANCELED -> {
                    }

                    else -> triggerRetryHint()
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // The hint is shown only while a session's callback is still set, so failures
                // reported after teardown do nothing.
                resultCallback?.let {
                    triggerRetryHint()
                }
            }

            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // The callback is read before stopAuthentication clears resultCallback; reading
                // the field afterwards would give null and drop the success.
                val cb = resultCallback
                stopAuthentication()
                cb?.callback()
            }
        }

    private var cancellationSignal: CancellationSignal? = null

    private var dialog: AlertDialog? = null
    private var tvTouch: TextView? = null

    private var resultCallback: Callback2? = null

    private var act: Activity? = null

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the Cancel button is the
     * user's only way out. tvTouch is kept so that triggerRetryHint can change it later.
     */
    fun showDialog(activity: FragmentActivity, tittle: String) {
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setTitle(tittle)
        val inflater = LayoutInflater.from(activity)
        val shapeDrawableView = inflater.inflate(R.layout.hs_dialog_fingerprint, null)
        tvTouch = shapeDrawableView.findViewById<View>(R.id.tv_touch) as TextView
        dialogBuilder.setView(shapeDrawableView)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setNegativeButton(activity.resources.getString(R.string.Cancel)) { dialog, which ->
            stopAuthentication()
        }
        dialog = dialogBuilder.create()
        dialog?.show()
    }

    fun stopAuthentication() {
        // The dialog may already be closed, for example after the Cancel button has dismissed it.
        if (dialog?.isShowing == true) {
            dialog!!.dismiss()
        }
        dialog = null
        tvTouch = null
        act = null
        resultCallback = null
        // cancel() fires the listener set in authenticate, which calls this method again; on that
        // second call isCanceled is true, so the recursion stops there.
        if (cancellationSignal != null && !cancellationSignal!!.isCanceled) {
            cancellationSignal!!.cancel()
        }
    }

    private fun triggerRetryHint() {
        // Both fields are null outside a session, which makes late hint requests harmless.
        if (act != null && tvTouch != null) {
            tvTouch!!.text = act!!.getString(R.string.FingerprintDoItAgain)
            tvTouch!!.setTextColor(ContextCompat.getColor(act!!, WidgetR.color.red_0))
            val shake = AnimationUtils.loadAnimation(act, LibR.anim.anim_shake)
            tvTouch!!.startAnimation(shake)
        }
    }

    fun authenticate(
        activity: FragmentActivity,
        callback: Callback2?,
        title: String
    ) {
        resultCallback = callback
        act = activity
        showDialog(activity, title)
        val fingerprintManager =
            FingerprintManagerCompat.from(activity)
        // A new signal is created for each call because a cancelled signal stays cancelled.
        cancellationSignal = CancellationSignal()
        cancellationSignal!!.setOnCancelListener { stopAuthentication() }
        // cryptoObject is whatever getInstance built last, and it is null if getInstance was never
        // called or cipher creation failed.
        fingerprintManager.authenticate(
            cryptoObject,
            0,
            cancellationSignal,
            authCallback,
            null
        )
    }

    companion object {
        private var instance: FingerprintAndrM? = null

        private var cryptoObject: FingerprintManagerCompat.CryptoObject? = null

        // Returns the shared instance and refreshes the crypto object used for authentication
        @JvmStatic
        fun getInstance(): FingerprintAndrM? {
            if (instance == null) {
                synchronized(FingerprintAndrM::class.java) {
                    if (instance == null) {
                        instance = FingerprintAndrM()
                    }
                }
            }
            // This block runs on every call, so each getInstance replaces the crypto object; if
            // creation throws, the previous value stays.
            try {
                val cryptoHelper = CipherHelper().createCipher()
                cryptoObject = FingerprintManagerCompat.CryptoObject(cryptoHelper)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return instance
        }
    }
}
