/*
 * Lists the saved biometric users from Biometrics in a vertical RecyclerView. Tapping a row passes
 * that user to the host's biometricsChangeUser and closes the screen; the back icon closes it
 * without telling the host anything. Rows follow HashMap iteration order, not the order users were
 * saved.
 */
package br.com.zensavel.biometrics.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.biometrics.BiometricUser;
import br.com.zensavel.biometrics.Biometrics;
import br.com.zensavel.biometrics.R;
import br.com.zensavel.biometrics.adapters.BiometricUserListAdapter;
import br.com.zensavel.biometrics.adapters.ListSelect;

/**
 * BiometricsListUsers
 */
public class BiometricsListUsers extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recycleView;
    private  BiometricUserListAdapter adapter;
    private ImageView imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biometrics_list_users);

        initUI();
    }

    /**
     * Loads UI
     */
    private void initUI() {
        imgClose = findViewById(R.id.biometric_user_list_header_back);
        imgClose.setOnClickListener(this);

        recycleView = findViewById(R.id.biometric_user_list_recycleview);
        recycleView.setLayoutManager( new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list is read once, when the activity is created. Users saved later appear only after
        // the activity is created again.
        adapter = new BiometricUserListAdapter(Biometrics.getInstance().getPreviousSavedUsers(this), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                // Ignores positions outside 0 to count-1, such as -1, so getUser is only called
                // with an index that exists in the list.
                if (position < 0 || position >= adapter.getItemCount()) {
                    return;
                }
                BiometricUser user = adapter.getUser(position);
                // The getter can return null when no BiometricsInterface is set.
                if (Biometrics.getInstance().getBiometricsInterface() != null) {
                    Biometrics.getInstance().getBiometricsInterface().biometricsChangeUser(user);
                }
                // Closes whether or not the host was notified.
                finish();
            }
        });
        recycleView.setAdapter(adapter);
    }

    /**
     * onClick Action
     *
     * @param view View
     */
    @Override
    public void onClick(View view) {
        if (view.getId() ==  R.id.biometric_user_list_header_back) {
            cancel();
        }
    }

    /**
     * cancels
     */
    private void cancel() {
        // Closes without calling any BiometricsInterface method, so the host gets no cancel event.
        finish();
    }

}
