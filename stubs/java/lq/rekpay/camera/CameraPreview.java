/*
 * Stand-in for the device camera, which this machine does not have: a preview view that hands each picture the
 * camera sees to its listener as a Bitmap. What is in front of the lens is set with CameraPreview.mostrar (a Bitmap or
 * an image file); a running preview delivers it at once, a preview started later delivers it when it starts.
 */
package lq.rekpay.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.io.File;

public class CameraPreview extends FrameLayout {

    public interface PictureCallback {
        void onPicture(Bitmap picture);
    }

    private static Bitmap diante;
    private static CameraPreview ativa;

    private PictureCallback callback;
    private boolean flash;

    public CameraPreview(Context context) {
        super(context);
    }

    /** Puts a picture in front of the camera. */
    public static void mostrar(Bitmap picture) {
        diante = picture;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ativa != null) ativa.entregar();
        });
    }

    public static void mostrar(File imagem) {
        mostrar(BitmapFactory.decodeFile(imagem.getPath()));
    }

    public void start(PictureCallback callback) {
        this.callback = callback;
        ativa = this;
        post(this::entregar);
    }

    public void stop() {
        callback = null;
        if (ativa == this) ativa = null;
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
    }

    public boolean getFlash() {
        return flash;
    }

    private void entregar() {
        if (callback != null && diante != null) callback.onPicture(diante);
    }
}
