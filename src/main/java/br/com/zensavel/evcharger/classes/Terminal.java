/*
 * Read-only connector data filled from the charger answer; getImage turns the base64 text into a
 * Bitmap on every call, with no caching.
 */
package br.com.zensavel.evcharger.classes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * One connector of a charger: its type name, number, parking space and the type's icon (base64).
 */
public class Terminal {

    private Integer id;
    private String nome;
    private Integer numero;
    private String vaga;
    private String image;

    public Integer getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public Integer getNumero() {
        return numero;
    }

    public String getVaga() {
        return vaga;
    }

    /**
     * Null without an image; BitmapFactory also returns null when the decoded bytes are not an
     * image.
     */
    public Bitmap getImage() {
        if (image == null) {
            return null;
        }
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
