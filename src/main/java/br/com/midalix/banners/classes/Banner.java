/*
 * Banner data parsed by Gson from the service's JSON or rebuilt from a stored BannerModel. The
 * image stays a Base64 string, which may carry a data-URI prefix, until getImageBitmap decodes it
 * on demand.
 */
package br.com.midalix.banners.classes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import br.com.midalix.banners.database.BannerModel;

import java.io.Serializable;

public class Banner extends BannerItem implements Serializable {

    private Integer id;
    private String tipo;
    private String imagem;
    private String data;
    private Integer ordem;

    public Integer getId() {
        return id;
    }

    public String getTipo() {
        return tipo;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public String getData() {
        return data;
    }

    public String getImagem() {
        return imagem;
    }

    public Bitmap getImageBitmap(){

        Bitmap bitmap = null;

        if ( this.imagem == null ) return null;

        if ( this.imagem.length() <= 0 ) return null;

        // strip a data-URI prefix ("data:image/...;base64,") if present
        String imageDataBytes = this.imagem.contains(",") ? this.imagem.split(",")[1]:this.imagem;

        // Malformed Base64 makes Base64.decode throw IllegalArgumentException rather than return
        // null.
        byte[] imageBytes = Base64.decode(imageDataBytes, Base64.DEFAULT);

        if ( imageBytes == null ) return null;

        // decodeByteArray returns null when the bytes are not a supported image format, so callers
        // must handle a null bitmap.
        bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        return bitmap;

    }

    /**
     * Copies the five shared fields only; the model's empresa and createTimestamp are not kept, so
     * saving the result again through fromBanner needs the company code passed in.
     */
    public static Banner fromModel ( BannerModel bm ){

        Banner b = new Banner();
        b.id = bm.id;
        b.tipo = bm.tipo;
        b.imagem = bm.imagem;
        b.data = bm.data;
        b.ordem = bm.ordem;

        return b;
    }
}
