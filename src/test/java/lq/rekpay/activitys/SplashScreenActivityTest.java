/*
 * Checks the launch path: the activity the manifest declares for a launcher intent is resolved,
 * started with that intent, and given time to move on to the login screen. A launch carrying push
 * extras must also leave the coupon in the Utils singleton and in the cupompushprovider table.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import lq.rekpay.StubBackend;
import lq.rekpay.utils.DatabaseHelper;
import lq.rekpay.utils.Utils;

/** The launcher opens the splash, which goes on to the login screen and keeps the coupon of a push that opened the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void novoProcesso() {
        // Only StubBackend.novoProcesso runs here; these tests never start the stub server.
        StubBackend.novoProcesso();
    }

    /** Starts the manifest's launcher activity as Android would and lets its delay pass; the activity it starts next. */
    private Intent abrir(Intent launcher) throws Exception {
        // Resolving the intent through the package manager tests whichever activity the manifest
        // marks as the launcher, rather than naming the splash class.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(classe, launcher).setup().get();
        // One second of main looper time lets the splash delay pass; getNextStartedActivity
        // returns null if nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Intent launcher() {
        // The package restricts resolution to this app's own launcher activity.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("lq.rekpay");
    }

    @Test
    public void launcherReachesLogin() throws Exception {
        assertEquals(Login2Activity.class.getName(), abrir(launcher()).getComponent().getClassName());
    }

    @Test
    public void pushLaunchStoresItsCoupon() throws Exception {
        // The extras a notification tap would carry: google.message_id marks the launch as a push,
        // and cupom and hash are its data.
        Intent push = launcher().putExtra("google.message_id", "0:1").putExtra("cupom", "PUSH10").putExtra("hash", "h1");
        assertEquals(Login2Activity.class.getName(), abrir(push).getComponent().getClassName());

        assertEquals("PUSH10", Utils.getInstance().getPushDadosRecebidos().getCupom());
        // The coupon must also have been written to the local database, read back here by a raw
        // query.
        Cursor c = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).execRawQuery("SELECT cupom FROM cupompushprovider");
        c.moveToFirst();
        assertEquals("PUSH10", c.getString(0));
        // Closes the cursor once the first row's value has been checked.
        c.close();
    }
}
