/*
 * Filters the broadcast down to the SMS_RETRIEVED action with extras, reads the Status from them,
 * and only on SUCCESS forwards the message text. The relay goes through LocalBroadcastManager, so
 * only receivers registered in this app process for that action string get it. The action name
 * comes from a string resource, so sender and listener must read the same resource.
 */
package br.com.zensavel.onboarding.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.zensavel.onboarding.R;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS the Play services SMS Retriever caught and relays its text to the phone step
 * as a local broadcast (action R.string.onboarding_broadcast_sms_received, extra "message").
 */
public class SmsRetrieverReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Other actions, or a missing bundle, end here silently.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) return;
        // The status can be missing; the check below treats that like a failure.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // On a timeout (5 minutes without SMS) there is no message; the phone step has its own
        // countdown for that.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    new Intent(context.getString(R.string.onboarding_broadcast_sms_received))
                            .putExtra("message", extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)));
        }
    }
}
