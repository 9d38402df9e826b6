/*
 * Stored form of a Banner: the same fields plus the company code and the device time of saving,
 * both set by fromBanner.
 */
package br.com.midalix.banners.database;

import br.com.midalix.banners.classes.Banner;

import java.util.Date;

public class BannerModel {

    public int id;
    public int empresa;
    public String imagem;
    public String data;
    public int ordem;
    public String tipo;
    public long createTimestamp;

    public static BannerModel fromBanner ( Banner b, int codigoEmpresa ) {

        BannerModel bm = new BannerModel();

        bm.id = b.getId();
        bm.tipo = b.getTipo();
        bm.imagem = b.getImagem();
        bm.data = b.getData();
        // id is unboxed without a check, so the banner must carry one, while a null ordem is
        // stored as 0.
        bm.ordem = b.getOrdem() != null ? b.getOrdem() : 0;
        bm.createTimestamp = (new Date()).getTime();
        bm.empresa = codigoEmpresa;

        return bm;
    }
}
