/*
 * Reads a QR code from the camera. CameraPreview runs between onResume and onPause and delivers
 * pictures to onPicture. Each picture is decoded with ZXing. The first one that holds a readable
 * code ends the screen with RESULT_OK and the text in the extra "codigoCupom". Pictures without a
 * readable code are ignored, and the preview keeps running until one succeeds or the user goes
 * back. The flash button toggles the preview's flash.
 */
package lq.rekpay.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import lq.rekpay.R;
import lq.rekpay.camera.CameraPreview;

/**
 * QR code reader: shows the camera and returns RESULT_OK with the code's text in "codigoCupom" (a coupon code, or
 * for the EV module a charger URL) as soon as a picture holds a readable QR code. The caller asks the CAMERA
 * permission first.
 */
public class CupomScanner extends AppCompatActivity implements CameraPreview.PictureCallback {

    private CameraPreview cameraPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_scan);

        // The preview is created once and attached to the layout's content_frame. Starting and
        // stopping it follows the activity's visible lifetime below.
        cameraPreview = new CameraPreview(this);
        ((FrameLayout) findViewById(R.id.content_frame)).addView(cameraPreview);

        findViewById(R.id.bt_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flash state is read back from the preview, so each tap flips whatever the
                // preview currently reports.
                cameraPreview.setFlash(!cameraPreview.getFlash());
            }
        });
        findViewById(R.id.iv_code_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is started on every resume, with this activity as the callback that receives
        // the pictures.
        cameraPreview.start(this);
    }

    @Override
    protected void onPause() {
        // The camera is stopped before the superclass pause, so no picture reaches onPicture once
        // the activity is leaving the foreground.
        cameraPreview.stop();
        super.onPause();
    }

    @Override
    public void onPicture(Bitmap picture) {
        String codigo = lerQrCode(picture);
        // An unreadable picture just returns, and the next picture from the preview gets another
        // try.
        if (codigo == null) return;
        // The code text travels back to the caller under the key "codigoCupom", whatever kind of
        // code it is.
        setResult(RESULT_OK, new Intent().putExtra("codigoCupom", codigo));
        finish();
    }

    /** The text of the QR code in the picture, or null when none can be read. */
    static String lerQrCode(Bitmap picture) {
        // The whole bitmap is copied into an ARGB int array, row by row, with a stride equal to
        // the width. For a 640x480 picture that is 307200 ints.
        int largura = picture.getWidth(), altura = picture.getHeight();
        int[] pixels = new int[largura * altura];
        picture.getPixels(pixels, 0, largura, 0, 0, largura, altura);
        try {
            // RGBLuminanceSource turns the pixels into grey levels, HybridBinarizer turns those
            // into black and white, and QRCodeReader looks for a single QR code in the result.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(largura, altura, pixels)))).getText();
        } catch (ReaderException e) {
            // ZXing's not-found, checksum and format failures are all ReaderExceptions. Any of
            // them means "no code in this picture".
            return null;
        }
    }
}
