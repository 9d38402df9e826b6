/*
 * A mutable holder grouping a list of Tabela rows with two Integer times, tempoVaga and tempoPago,
 * and a message text, each null until set. getTabelas returns the held list itself, so changes to
 * it show up here.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

import java.util.ArrayList;

public class Tabelas {
    private ArrayList<Tabela> tabelas;
    private Integer tempoVaga;
    private Integer tempoPago;
    private String msg;

    public ArrayList<Tabela> getTabelas() {
        return tabelas;
    }

    public void setTabelas(ArrayList<Tabela> tabelas) {
        this.tabelas = tabelas;
    }

    public Integer getTempoVaga() {
        return tempoVaga;
    }

    public void setTempoVaga(Integer tempoVaga) {
        this.tempoVaga = tempoVaga;
    }

    public Integer getTempoPago() {
        return tempoPago;
    }

    public void setTempoPago(Integer tempoPago) {
        this.tempoPago = tempoPago;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
