/*
 * Decodes the extra once in onCreate and loads the bytes into the viewer; no other state is kept.
 */
package lq.rekpay.activitys;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.databinding.ActivityPdfviewerBinding;

/**
 * Shows a PDF given in base64 in the extra "pdf" (a movement's receipt, ClienteWS.gerarComprovantePDF) with the
 * android-pdf-viewer PDFView; the close image ends it.
 */
public class PdfViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPdfviewerBinding binding = ActivityPdfviewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.pdfviewImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The decoded bytes go straight to the viewer, with no file written.
        binding.pdfView.fromBytes(Base64.decode(getIntent().getStringExtra("pdf"), Base64.DEFAULT)).load();
    }
}
