/*
 * Shows the splash layout for half a second, then opens Login2Activity and closes itself. Before
 * the delay it clears any push data held in the Utils singleton. When the launching intent carries
 * a "google.message_id" extra, the delayed task builds a PushDados from the "cupom", "hash" and
 * optional "identificadorCarregamento" extras, stores it in that singleton and writes the coupon
 * to the "cupompushprovider" table through DatabaseHelper.
 */
package lq.rekpay.activitys;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.R;
import lq.rekpay.classes.PushDados;
import lq.rekpay.utils.DatabaseHelper;
import lq.rekpay.utils.Utils;

public class SplashScreenActivity extends AppCompatActivity {

    //This is our splash time out
    private static final int SPLASH_TIME_OUT = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set the activity content to an explicit view
        setContentView(R.layout.activity_splash_screen);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Reset first so that a launch that did not come from a push leaves no earlier PushDados
        // in the singleton.
        Utils.getInstance().setPushDadosRecebidos(null);

        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so the Runnable can start activities after the 500 ms delay.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over

                Intent intent = new Intent(SplashScreenActivity.this, Login2Activity.class);

                // Extras are present when the app is opened from a push notification
                Bundle extras = SplashScreenActivity.this.getIntent().getExtras();
                System.out.println(extras);
                // The "google.message_id" key marks an intent opened from a push; without it the
                // login screen opens with no push data attached.
                if (extras != null && extras.containsKey("google.message_id"))
                {


                    PushDados push = new PushDados();
                    push.setCupom(extras.getString("cupom"));
                    push.setHash(extras.getString("hash"));
                    // The loading identifier is optional and stays unset when the push did not
                    // send it.
                    if (extras.containsKey("identificadorCarregamento"))
                    {
                        push.setIdentificadorCarregamento(extras.getString("identificadorCarregamento"));
                    }

                    Utils.getInstance().setPushDadosRecebidos(push);

                    // Database failures are printed and swallowed, so the login screen still opens
                    // when storing the coupon fails.
                    try
                    {
                        DatabaseHelper helper = DatabaseHelper.getHelper(SplashScreenActivity.this.getApplicationContext());

                        ContentValues values = new ContentValues();
                        // Only the coupon is persisted; hash and loading identifier live only in
                        // the in-memory PushDados.
                        values.put("cupom", push.getCupom());

                        System.out.println(values);

                        try {

                            helper.inserirTransacao("cupompushprovider", values);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                // Calling finish right after starting the login screen keeps the splash out of the
                // back stack.
                startActivity(intent);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
