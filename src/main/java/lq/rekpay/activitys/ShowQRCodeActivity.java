/*
 * Encodes the extra into a bitmap in onCreate and shows it; the header's back image is the only
 * other action.
 */
package lq.rekpay.activitys;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import lq.rekpay.R;

/**
 * Shows a ticket's QR code full screen; the text to encode comes in the "qrCodeData" extra
 * (the ticket's external id, see TicketActivity).
 */
public class ShowQRCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_qrcode);
        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        findViewById(R.id.show_qrcode_header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String qrCodeData = getIntent().getStringExtra("qrCodeData");
        ((ImageView) findViewById(R.id.show_qrcode_img)).setImageBitmap(gerarQR(qrCodeData));
    }

    /** The text as a black-on-white QR code, drawn as Estacionamento.gerarIdExternoQR does; null when it cannot be encoded. */
    private Bitmap gerarQR(String texto) {
        // Null or empty text gives a null bitmap, which leaves the image view empty.
        if (texto == null || texto.isEmpty()) return null;
        try {
            // Asks for 500 by 500 pixels; the size is read back from the matrix below instead of
            // being assumed.
            BitMatrix bitMatrix = new QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, 500, 500);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 has no alpha channel and takes two bytes per pixel, which is enough for
            // black and white.
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Drawn pixel by pixel: a set module is black, an unset one white. A 500 by
                    // 500 matrix means 250000 calls.
                    qrBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
