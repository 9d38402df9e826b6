/*
 * A read-only, Serializable record of a post-paid parking: ticket, plate, issue and arrival dates,
 * area, company, note and value, plus an external id. gerarIdExternoQR turns that id into a
 * black-and-white QR code bitmap. Writing the record out also serializes its Area and Empresa.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.Serializable;
import java.util.Date;

public class EstacionamentoPosPago implements Serializable {

    private Integer codigoEstacionamento;
    private String idExterno;
    private String nroTicket;
    private String placa;
    private Date dataEmissao;
    private Date dataChegada;
    private Area area;
    private Empresa empresa;
    private String obs;
    private Double valor;

    public EstacionamentoPosPago() {
    }

    public Integer getCodigoEstacionamento() {
        return codigoEstacionamento;
    }
    public String getIdExterno() {
        return idExterno;
    }
    public String getNroTicket() {
        return nroTicket;
    }
    public String getPlaca() {
        return placa;
    }
    public Date getDataEmissao() {
        return dataEmissao;
    }
    public Date getDataChegada() {
        return dataChegada;
    }
    public Area getArea() {
        return area;
    }
    public Empresa getEmpresa() {
        return empresa;
    }
    public String getObs() {
        return obs;
    }
    public Double getValor() {
        return valor;
    }

    /**
     * Returns null when the external id is null or empty, or when encoding fails; otherwise it
     * returns a new bitmap on each call.
     */
    public Bitmap gerarIdExternoQR() {
        Bitmap resultado = null;
        if(this.idExterno != null && !this.idExterno.isEmpty()) {
            QRCodeWriter writer = new QRCodeWriter();
            try {
                BitMatrix bitmap = writer.encode(this.idExterno, BarcodeFormat.QR_CODE, 500, 500);
                // The size is read back from the matrix rather than assumed to be 500, so the
                // bitmap always matches what the writer returned.
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // RGB_565 uses 2 bytes per pixel and has no alpha, so a 500 by 500 code takes
                // 500,000 bytes.
                resultado = Bitmap.createBitmap(width,height, Bitmap.Config.RGB_565);
                for (int x = 0; x < width; x++)
                {
                    for (int y = 0; y < height; y++)
                    {
                        // A set bit becomes a black pixel and a clear bit a white one; for 500 by
                        // 500 this loop makes 250,000 setPixel calls.
                        resultado.setPixel(x, y, bitmap.get(x,y) ? Color.BLACK : Color.WHITE);
                    }
                }
            } catch (WriterException e) {
                // The failure is only logged, so resultado is still null and the caller receives
                // null.
                e.printStackTrace();
            }
        }

        return resultado;
    }

}
