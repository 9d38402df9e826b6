/*
 * Carries the result of a purchase request: the amount, the new balance, an approval code and data
 * for the possible payment paths. These include due-date and reference fields, a Pix payload with
 * identifier and message, and an authentication URL or base64 HTML page. The helper methods turn
 * these fields into decisions: isAprovado reads the approval code, the three authentication checks
 * test which authentication content is present, and gerarQRPix renders the Pix payload as a
 * bitmap.
 */
package lq.rekpay.classes;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.Serializable;

public class Compra implements Serializable{

    private Double novoSaldo;
    private Double valor;
    private Integer aprovado;
    private String urlAutenticacao;
    private String dataVencimento;
    private String nossoNumero;
    private String linhaDigitavel;
    private String paymentId;
    private String chave;
    private String pixIdentificador;
    private String pixQrCode;
    private String pixMensagem;

    private String viewHtmlBase64;

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getLinhaDigitavel() {
        return linhaDigitavel;
    }

    public void setLinhaDigitavel(String linhaDigitavel) {
        this.linhaDigitavel = linhaDigitavel;
    }

    public String getNossoNumero() {
        return nossoNumero;
    }

    public void setNossoNumero(String nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    public String getUrlAutenticacao() {
        return urlAutenticacao;
    }

    public void setUrlAutenticacao(String urlAutenticacao) {
        this.urlAutenticacao = urlAutenticacao;
    }

    public String getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(String dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Double getNovoSaldo() {
        return novoSaldo;
    }

    public void setNovoSaldo(Double novoSaldo) {
        this.novoSaldo = novoSaldo;
    }

    public Integer getAprovado() {
        return aprovado;
    }

    public void setAprovado(Integer aprovado) {
        this.aprovado = aprovado;
    }

    public String getPixQrCode() {
        return pixQrCode;
    }

    public void setPixQrCode(String pixQrCode) {
        this.pixQrCode = pixQrCode;
    }

    public String getPixMensagem() {
        return pixMensagem;
    }

    public void setPixMensagem(String pixMensagem) {
        this.pixMensagem = pixMensagem;
    }

    public String getPixIdentificador() {
        return pixIdentificador;
    }

    public void setPixIdentificador(String pixIdentificador) {
        this.pixIdentificador = pixIdentificador;
    }

    /**
     * Asks ZXing for a 500 by 500 matrix and copies it pixel by pixel into a bitmap sized from the
     * matrix, black for set modules and white otherwise. Returns null when encode throws
     * WriterException.
     */
    public Bitmap gerarQRPix() {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = null;
        Bitmap res = null;

        try {
            bitMatrix = qrCodeWriter.encode(getPixQrCode(), BarcodeFormat.QR_CODE, 500, 500);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 is enough because only black and white are drawn, and it uses half the
            // memory per pixel of ARGB_8888.
            res = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    res.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return res;
    }

    public String getViewHtmlBase64() {
        return viewHtmlBase64;
    }

    public void setViewHtmlBase64(String viewHtmlBase64) {
        this.viewHtmlBase64 = viewHtmlBase64;
    }

    /**
     * Null or any value other than 1 counts as not approved; for example, aprovado 0 and aprovado
     * 2 both give false.
     */
    public boolean isAprovado() {
        return (aprovado != null && aprovado == 1);
    }

    /**
     * True when either authentication form is present, with empty strings counted as absent. When
     * both are present, callers can tell them apart with the two methods below.
     */
    public boolean needsAuthentication() {
        return (urlAutenticacao != null && !urlAutenticacao.isEmpty()) ||
                (viewHtmlBase64 != null && !viewHtmlBase64.isEmpty());
    }

    public boolean hasAuthenticationURL() {
        return (urlAutenticacao != null && !urlAutenticacao.isEmpty());
    }

    public boolean hasAuthenticationBase64Html() {
        return (viewHtmlBase64 != null && !viewHtmlBase64.isEmpty());
    }
}
