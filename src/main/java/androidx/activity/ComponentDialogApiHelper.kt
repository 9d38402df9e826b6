/*
 * Wraps three platform calls in one-line functions that share no state: reading a dialog's
 * back-invocation dispatcher, building a notification channel from an id, name and importance, and
 * setting a configuration's color mode.
 */
package androidx.activity

import android.app.NotificationChannel
import android.content.res.Configuration
import android.window.OnBackInvokedDispatcher

object ComponentDialogApiHelper {
    fun getBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher {
        return dialog.getOnBackInvokedDispatcher()
    }

    fun createNotificationChannel(
        channelId: String, channelName: CharSequence,
        importance: Int,
    ): NotificationChannel {
        return NotificationChannel(channelId, channelName, importance)
    }

    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Changes the passed Configuration in place, so the caller's own instance carries the new
        // mode.
        configuration.colorMode = colorMode
    }
}
