/*
 * Holds a fine's data: code, fine and registration dates as strings, plate, infraction notice
 * number, ticket, amount, notes, tax id and an external id. It also renders that external id as a
 * QR code bitmap. idExterno has a getter but no setter in this class. gerarIdExternoQR returns
 * null while idExterno is null or empty.
 */
package lq.rekpay.classes;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.Serializable;

public class Multa implements Serializable {

    private int codigoMulta;
    private String dataMulta;
    private String dataRegistro;
    private String placa;
    private String nroAutoInfracao;
    private String ticket;
    private double valorMulta;
    private String obs;
    private String cpfCnpj;
    private String idExterno;

    public int getCodigoMulta() {
        return codigoMulta;
    }

    public void setCodigoMulta(int codigoMulta) {
        this.codigoMulta = codigoMulta;
    }

    public String getDataMulta() {
        return dataMulta;
    }

    public void setDataMulta(String dataMulta) {
        this.dataMulta = dataMulta;
    }

    public String getDataRegistro() {
        return dataRegistro;
    }

    public void setDataRegistro(String dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public String getNroAutoInfracao() {
        return nroAutoInfracao;
    }

    public void setNroAutoInfracao(String nroAutoInfracao) {
        this.nroAutoInfracao = nroAutoInfracao;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public double getValorMulta() {
        return valorMulta;
    }

    public void setValorMulta(double valorMulta) {
        this.valorMulta = valorMulta;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public String getIdExterno() {
        return this.idExterno;
    }

    /**
     * Encodes idExterno with ZXing's QRCodeWriter at a requested 500 by 500 size and copies the
     * result into a bitmap one pixel at a time. It returns null for a missing id and also when
     * encoding throws WriterException.
     */
    public Bitmap gerarIdExternoQR() {

        if (this.idExterno == null || this.idExterno.isEmpty()) {
            return null;
        }
        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(this.idExterno, BarcodeFormat.QR_CODE, 500, 500);
            // ZXing may return a matrix larger than the requested size, so the bitmap is sized
            // from the matrix itself rather than from the constant 500.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 uses 2 bytes per pixel and no alpha, which is enough for black and white
            // output. A 500 by 500 bitmap takes 500 × 500 × 2 = 500,000 bytes.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // A set bit in the BitMatrix is a dark module, so true maps to black and false
                    // to white.
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            return bmp;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
