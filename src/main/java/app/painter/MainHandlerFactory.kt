package app.painter

import android.os.Handler
import android.os.Looper

// Handler on the main looper, created on first use
internal val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
