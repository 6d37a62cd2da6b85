package app.ui.components3

import android.content.Context
import app.platform.ContextUtils
import health.HealthConnectUtils
import androidx.health.connect.client.HealthConnectClient

/**
 * Action selected by [mode]: calls a click handler with [value], compares a text's length
 * with [value], or opens Health Connect (or its Play Store page).
 */
class MultiActionLambda(
    val value: Int,
    val mode: Int,
    val payload: Any?
) : Function0<Any?>
{
    override fun invoke(): Any?
    {
        // Mode 1 returns a Boolean and the others return Unit. Any mode other than 0 and 1,
        // negative ones included, treats payload as a Context. A payload of the wrong type makes
        // the cast throw.
        when (mode)
        {
            0 ->
            {
                @Suppress("UNCHECKED_CAST")
                val action = payload as (Int) -> Unit;
                action(value);
                return Unit;
            }

            1 ->
            {
                val text = payload as String;
                // This is true only on an exact match; for example, "abc" with value 3 gives true.
                return text.length == value;
            }

            else ->
            {
                val context = payload as Context;
                // Only an available Health Connect opens its settings. Any other status opens the
                // Play Store page in a custom tab.
                if (value == HealthConnectClient.SDK_AVAILABLE)
                {
                    HealthConnectUtils.openHealthConnectSettings(context, true);
                }
                else
                {
                    ContextUtils.openUrl(
                        context,
                        "https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata"
                    );
                }
                return Unit;
            }
        }
    }
}
