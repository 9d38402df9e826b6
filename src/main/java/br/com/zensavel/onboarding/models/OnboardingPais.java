/*
 * Read-only country as received, passed between screens through serialization. getImageBitmap
 * decodes the flag on every call, with no caching.
 */
package br.com.zensavel.onboarding.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.Serializable;

/**
 * A country of the phone step: dial prefix, phone mask ('#' = digit) and flag image in base64.
 * Serializable because the country picker returns it as the "pais" extra.
 */
public class OnboardingPais implements Serializable {
    private Integer id;
    private String nome;
    private String prefixoTelefone;
    private String mascaraTelefone;
    private String imagem;

    public Integer getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getPrefixoTelefone() {
        return prefixoTelefone;
    }

    public String getMascaraTelefone() {
        return mascaraTelefone;
    }

    /**
     * Null when there is no image; a data-URI prefix ("data:image/...;base64,") is skipped.
     */
    public Bitmap getImageBitmap() {
        if (imagem == null || imagem.isEmpty()) return null;
        // Only the text after the first comma is decoded: "data:image/png;base64,<data>" gives
        // "<data>"; a plain base64 string is decoded whole.
        byte[] bytes = Base64.decode(imagem.contains(",") ? imagem.split(",")[1] : imagem, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
