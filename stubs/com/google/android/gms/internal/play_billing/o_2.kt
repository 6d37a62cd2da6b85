// Stands for Play Billing's internal logging util (R8 name o_2); f = log a warning.
package com.google.android.gms.internal.play_billing

import android.util.Log

object o_2 {
    @JvmStatic
    fun f(tag: String, message: String) {
        Log.w(tag, message)
    }
}
