/*
 * Wraps constructors of classes that exist only on newer Android versions: notification channels
 * from API 26 and key generation specs from API 23. Callers must check the SDK version first,
 * because each method is marked @RequiresApi.
 */
package lq.rekpay.utils;

import android.app.NotificationChannel;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import androidx.annotation.RequiresApi;

/**
 * Classe Auxiliar para não dar erro em API model inferior
 */
public final class ApiModelHelper {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static KeyGenParameterSpec.Builder newKeyGenParameterSpecBuilder(
            String keystoreAlias, int purposes) {
        return new KeyGenParameterSpec.Builder(keystoreAlias, purposes);
    }

    public static void noOp() {
        // Intentionally unimplemented.
    }
}
