/*
 * Lists CreditCardBrand.getBrands() and closes on the first tap, returning the brand at that
 * position. The header's back returns RESULT_CANCELED with no data, and the caller reads the
 * answer in its onActivityResult.
 */
package lq.rekpay.activitys.ccactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.utils.ccutils.CreditCardBrand;

/**
 * Brand picker of the card form: the chosen CreditCardBrand returns with RESULT_OK in "brand".
 * With "showMsgNoBrandDetected" it tells that the number did not reveal the brand.
 */
public class CheckOutSelectBrandAct extends AppCompatActivity {

    private CheckOutBrandAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out_select_brand);

        TextView txtMsg = findViewById(R.id.select_brand_text);
        // Without the extra the message view is removed from the layout.
        if (getIntent().getBooleanExtra("showMsgNoBrandDetected", false)) {
            txtMsg.setText("Não identificamos a bandeira do cartão. Por favor, selecione a bandeira.");
        } else {
            txtMsg.setVisibility(View.GONE);
        }

        RecyclerView list = findViewById(R.id.select_brand_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckOutBrandAdapter(this, CreditCardBrand.getBrands(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                // A tap during a layout change reports -1 and is ignored, so the adapter is never
                // indexed out of range.
                if (position < 0) return;
                Intent data = new Intent();
                // adapter is read inside the callback, so it is already assigned when a tap
                // arrives, even though the callback is built in its own constructor call.
                data.putExtra("brand", adapter.getBrand(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        list.setAdapter(adapter);

        findViewById(R.id.select_brand_header_back).setOnClickListener(v -> {
            // Gives the same result as the system back key, which leaves the default
            // RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }
}
