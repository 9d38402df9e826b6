/*
 * Holds a saved card's display data and converts its brand to a drawable id and its expiry to
 * text. It is Serializable, so an instance can be put into Intent extras or Bundles.
 */
package br.com.zensavel.pedagio.models;

import android.content.Context;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Cartao implements Serializable
{

    /**
     * Brand constants. getImagemBandeira compares the lowercased bandeira against its own
     * literals, so VISA_ELECTRON and MAESTRO fall through to the empty card image.
     */
    public static final String VISA_STRING = "VISA";
    public static final String MASTER_STRING = "MASTER";
    public static final String ELO_STRING = "ELO";
    public static final String AMEX_STRING = "AMEX";
    public static final String VISA_ELECTRON_STRING = "VISA_ELECTRON";
    public static final String MAESTRO_STRING = "MAESTRO";


    private Integer id;
    private Boolean temCvv;
    private String bandeira;
    private String ultimosDigitos;
    private Date validade;
    private String titular;
    private String cvv;
    private String mesAno;


    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Boolean getTemCvv()
    {
        return temCvv;
    }

    public void setTemCvv(Boolean temCvv)
    {
        this.temCvv = temCvv;
    }

    public String getBandeira()
    {
        return bandeira;
    }

    public void setBandeira(String bandeira)
    {
        this.bandeira = bandeira;
    }

    public String getUltimosDigitos()
    {
        return ultimosDigitos;
    }

    public void setUltimosDigitos(String ultimosDigitos)
    {
        this.ultimosDigitos = ultimosDigitos;
    }

    public Date getValidade()
    {
        return validade;
    }

    public void setValidade(Date validade)
    {
        this.validade = validade;
    }

    /**
     * Formats validade as a two-digit month, a slash and a four-digit year. A null validade, or an
     * exception while formatting, returns "N/A".
     */
    public String getValidadeFormatada()
    {
        if (validade != null)
        {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
            try
            {
                return sdf.format(validade);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return "N/A";

    }

    public String getTitular()
    {
        return titular;
    }

    public void setTitular(String titular)
    {
        this.titular = titular;
    }

    public String getCvv()
    {
        return cvv;
    }

    public void setCvv(String cvv)
    {
        this.cvv = cvv;
    }

    public String getMesAno()
    {
        return mesAno;
    }

    public void setMesAno(String mesAno)
    {
        this.mesAno = mesAno;
    }

    /**
     * Matches bandeira case-insensitively. For example, "MasterCard" becomes "mastercard" and
     * selects pedagio_card_master. A null or unrecognised brand selects pedagio_card_empty.
     */
    public int getImagemBandeira(Context context)
    {

        String bd = "";

        if (bandeira != null)
            bd = bandeira.toLowerCase();

        if (bd.equals("master") || bd.equals("mastercard"))
        {
            bd = "pedagio_card_master";
        }
        else if (bd.equals("visa"))
        {
            bd = "pedagio_card_visa";
        }
        else if (bd.equals("elo"))
        {
            bd = "pedagio_card_elo";
        }
        else if (bd.equals("americanexpress") || bd.equals("amex"))
        {
            bd = "pedagio_card_amex";
        }
        else
        {
            bd = "pedagio_card_empty";
        }

        // getIdentifier looks the name up at run time and returns 0 when the app package has no
        // drawable with that name.
        return context.getResources().getIdentifier(bd, "drawable", context.getPackageName());
    }

}
