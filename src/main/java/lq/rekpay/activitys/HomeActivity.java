package lq.rekpay.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.R;

/** The app's main screen (activity_home), opened after login; its tabs and menus come with the home job. */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
