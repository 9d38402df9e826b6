/*
 * Maps one parking record to and from the SQLite table "estacionamento" through DatabaseHelper,
 * and turns its idExterno into a QR code image. valida is the entry point for writing: it looks up
 * the row by codigoEstacionamento and sends control to atualizar when the row exists or to salvar
 * when it does not, both of which read the shared db field. The four query methods each open their
 * own helper and rebuild records column by column, resolving the empresa, veiculo, area and tabela
 * codes into objects through Empresa, Veiculo, Area and Tabela lookups with the same Context. The
 * loaders set idExterno directly because it has no setter, and gerarIdExternoQR only produces an
 * image when that value is present.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;
import lq.rekpay.utils.Utils;

/**
 * One parking record, with its related company, vehicle, area and price table held both as
 * resolved objects and, where persisted, as the codes stored in the table's columns.
 */
public class Estacionamento implements Serializable {
    /**
     * Helper used by salvar and atualizar; it is set by the Context constructor or by valida, and
     * valida sets it back to null before returning.
     */
    private DatabaseHelper db;
    /**
     * tabela is the price table code written to the "tabela" column, while tabelaObj below holds
     * the Tabela object resolved from that same code when a record is loaded.
     */
    private Integer codigoEstacionamento, tipoVeiculo, tabela, tabelaTempo;
    private String nroTicket, status, reaproveitado;
    private Empresa empresa;
    private Veiculo veiculo;
    private Area area;
    private Tabela tabelaObj;
    private Integer tipoAdvertencia, codigoArea;
    /**
     * placa, descArea and horaPagamentoAdvertencia, like codigoArea above, live only in memory:
     * salvar and atualizar never write them and the query methods never read them.
     */
    private String horaChegada, horaSaida, descricaoBox, mensagens, placa, descArea, horaPagamentoAdvertencia, cpfCnpj, horaEmissao, obs, idExterno;
    private Double valorUnitario, longitude, latitude;

    /**
     * Binds the helper up front so that salvar or atualizar can be called directly without going
     * through valida.
     */
    public Estacionamento(Context ctx) {
        db = DatabaseHelper.getHelper(ctx);
    }

    /**
     * Used by the query methods for each record they build; db stays null, so writes on such an
     * object need valida or the Context constructor.
     */
    public Estacionamento(){}

    /**
     * Inserts or updates this record depending on whether a row with its codigoEstacionamento
     * already exists, and returns the outcome of whichever write ran, or false when the cursor is
     * null.
     */
    public boolean valida(Context ctx) {
        db = DatabaseHelper.getHelper(ctx);
        // The code is concatenated into the SQL; when codigoEstacionamento is null the text
        // becomes "= null", which matches no row under SQL comparison rules, so the record takes
        // the salvar path.
        String query = "SELECT * FROM estacionamento WHERE codigoEstacionamento = "+codigoEstacionamento;
        Cursor c = db.execRawQuery(query);
        boolean result = false;

        if (c != null) {
            // Any row count above zero counts as existing, so a duplicate key in the table still
            // leads to one update of all matching rows.
            if(c.getCount() > 0) {
                result = atualizar();
            } else {
                result = salvar();
            }
            c.close();
        }

        // The helper is closed and cleared after the write, so a later salvar or atualizar on this
        // object needs a helper bound again first.
        db.close();
        db = null;

        return result;
    }
    /**
     * Inserts every persisted column, including codigoEstacionamento as the key, and returns false
     * only when the insert throws.
     */
    public boolean salvar() {
        // empresa, veiculo and area are dereferenced here, outside the try block, so a null in any
        // of them throws NullPointerException to the caller instead of returning false.
        ContentValues values = new ContentValues();
        values.put("codigoEstacionamento",codigoEstacionamento);
        values.put("nroTicket",nroTicket);
        values.put("empresa",empresa.getCodigoEmpresa());
        values.put("veiculo",veiculo.getId());
        values.put("area",area.getCodigoArea());
        values.put("horaChegada",horaChegada);
        values.put("horaEmissao",horaEmissao);
        values.put("horaSaida",horaSaida);
        // The "valor" column is fed from valorUnitario, and "advertencia" below from
        // tipoAdvertencia, so column names and field names differ for these two.
        values.put("valor",valorUnitario);
        values.put("descricaoBox",descricaoBox);
        values.put("latitude",latitude);
        values.put("longitude",longitude);
        values.put("mensagens",mensagens);
        values.put("advertencia",tipoAdvertencia);
        values.put("status",status);
        values.put("tipoVeiculo",tipoVeiculo);
        values.put("reaproveitado",reaproveitado);
        values.put("cpfCnpj",cpfCnpj);
        values.put("tabela",tabela);
        values.put("tabelaTempo",tabelaTempo);
        values.put("obs",obs);
        values.put("idExterno",idExterno);

        try {
            // Failures are sent to Crashlytics and printed, and the caller only sees the false
            // result.
            db.inserirTransacao("estacionamento",values);
            return true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the same columns as salvar except codigoEstacionamento, which is used only to select
     * the row; the same null preconditions on empresa, veiculo and area apply.
     */
    public boolean atualizar() {
        ContentValues values = new ContentValues();
        values.put("nroTicket",nroTicket);
        values.put("empresa",empresa.getCodigoEmpresa());
        values.put("veiculo",veiculo.getId());
        values.put("area",area.getCodigoArea());
        values.put("horaChegada",horaChegada);
        values.put("horaEmissao",horaEmissao);
        values.put("horaSaida",horaSaida);
        values.put("valor",valorUnitario);
        values.put("descricaoBox",descricaoBox);
        values.put("latitude",latitude);
        values.put("longitude",longitude);
        values.put("mensagens",mensagens);
        values.put("advertencia",tipoAdvertencia);
        values.put("status",status);
        values.put("tipoVeiculo",tipoVeiculo);
        values.put("reaproveitado",reaproveitado);
        values.put("cpfCnpj",cpfCnpj);
        values.put("tabela",tabela);
        values.put("tabelaTempo",tabelaTempo);
        values.put("obs",obs);
        values.put("idExterno",idExterno);

        try {
            // Rows are matched by codigoEstacionamento, so only this record's row receives these
            // values.
            db.updateTransacao("estacionamento",values,"codigoEstacionamento = "+codigoEstacionamento);
            return true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes this record's row using a helper local to the call, so it works on objects built
     * without a Context.
     */
    public boolean delete(Context ctx) {
        DatabaseHelper db = DatabaseHelper.getHelper(ctx);
        boolean result = false;
        try {
            int delete = db.deleteTransacao("estacionamento","codigoEstacionamento = "+codigoEstacionamento);
            // Success means exactly one row was deleted; zero rows, more than one row, or a thrown
            // exception all give false, and the exception is only printed.
            if(delete == 1) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return result;
    }

    /**
     * Loads every record for the given company code, in the order the cursor returns them, with a
     * list that is empty when there are no rows or the cursor is null.
     */
    public List<Estacionamento> getEstacionamentos(Context ctx, int empresa) {
        List<Estacionamento> listEstacionamentos = new ArrayList<>();
        DatabaseHelper db = DatabaseHelper.getHelper(ctx);
        Cursor c = db.execRawQuery("SELECT * FROM estacionamento WHERE empresa = "+empresa);
        if (c != null) {
            while (c.moveToNext()){
                // A fresh object per row; because it is built with the no-argument constructor, it
                // has no helper of its own.
                Estacionamento estacionamento = new Estacionamento();
                System.out.println("]]]>>> estacDB: "+c.getString(c.getColumnIndex("nroTicket")));
                estacionamento.setCodigoEstacionamento(c.getInt(c.getColumnIndex("codigoEstacionamento")));
                estacionamento.setNroTicket(c.getString(c.getColumnIndex("nroTicket")));
                // Each related object is fetched through its own class with the same Context, so a
                // single record triggers further lookups for company, vehicle, area and table.
                estacionamento.setEmpresa(new Empresa().getEmpresaByCodigo(c.getInt(c.getColumnIndex("empresa")),ctx));
                estacionamento.setVeiculo(new Veiculo().getVeiculoByCodigo(c.getInt(c.getColumnIndex("veiculo")),ctx));
                estacionamento.setArea(new Area().getAreaById(c.getInt(c.getColumnIndex("area")),ctx));
                estacionamento.setHoraChegada(c.getString(c.getColumnIndex("horaChegada")));
                estacionamento.setHoraEmissao(c.getString(c.getColumnIndex("horaEmissao")));
                estacionamento.setHoraSaida(c.getString(c.getColumnIndex("horaSaida")));
                estacionamento.setValor(c.getDouble(c.getColumnIndex("valor")));
                estacionamento.setDescricaoBox(c.getString(c.getColumnIndex("descricaoBox")));
                estacionamento.setLatitude(c.getDouble(c.getColumnIndex("latitude")));
                estacionamento.setLongitude(c.getDouble(c.getColumnIndex("longitude")));
                estacionamento.setMensagens(c.getString(c.getColumnIndex("mensagens")));
                estacionamento.setAdvertencia(c.getInt(c.getColumnIndex("advertencia")));
                estacionamento.setStatus(c.getString(c.getColumnIndex("status")));
                estacionamento.setTipoVeiculo(c.getInt(c.getColumnIndex("tipoVeiculo")));
                estacionamento.setReaproveitado(c.getString(c.getColumnIndex("reaproveitado")));
                estacionamento.setCpfCnpj(c.getString(c.getColumnIndex("cpfCnpj")));
                estacionamento.setTabela(c.getInt(c.getColumnIndex("tabela")));
                // The tabela column is read twice: once as the raw code and once to resolve the
                // Tabela object.
                estacionamento.setTabelaObj(new Tabela().getTabelaById(c.getInt(c.getColumnIndex("tabela")),ctx));
                estacionamento.setTabelaTempo(c.getInt(c.getColumnIndex("tabelaTempo")));
                estacionamento.setObs(c.getString(c.getColumnIndex("obs")));
                // Set directly on the field because the class offers no setter for idExterno.
                estacionamento.idExterno = c.getString(c.getColumnIndex("idExterno"));
                // Rows whose vehicle code resolves to no Veiculo are dropped, so the list can be
                // shorter than the number of matching rows.
                if(estacionamento.getVeiculo()!=null) listEstacionamentos.add(estacionamento);
            }
            c.close();
        }

        db.close();

        return listEstacionamentos;
    }

    /**
     * Loads records matching company, vehicle and area together, then keeps only those that pass
     * the horaSaida check below, returning an ArrayList that may be empty.
     */
    public ArrayList<Estacionamento> getEstacionamentosAtivosEmpresaVeiculoArea(Context ctx, int empresa, int veiculo, int area) {
        ArrayList<Estacionamento> listEstacionamentos = new ArrayList<>();
        DatabaseHelper db = DatabaseHelper.getHelper(ctx);
        // The three codes are joined with AND, so a record counts only when all of them match.
        String sql = "SELECT * FROM estacionamento WHERE empresa = "+empresa+" AND area="+area+" AND veiculo="+veiculo;
        System.out.println("]]]>>> SQL: "+sql);
        Cursor c = db.execRawQuery(sql);
        if (c != null) {
            while (c.moveToNext()){
                Estacionamento estacionamento = new Estacionamento();
                System.out.println("]]]>>> getEstacionamentosEmpresaArea: "+c.getString(c.getColumnIndex("nroTicket")));
                estacionamento.setCodigoEstacionamento(c.getInt(c.getColumnIndex("codigoEstacionamento")));
                estacionamento.setNroTicket(c.getString(c.getColumnIndex("nroTicket")));
                estacionamento.setEmpresa(new Empresa().getEmpresaByCodigo(c.getInt(c.getColumnIndex("empresa")),ctx));
                estacionamento.setVeiculo(new Veiculo().getVeiculoByCodigo(c.getInt(c.getColumnIndex("veiculo")),ctx));
                estacionamento.setArea(new Area().getAreaById(c.getInt(c.getColumnIndex("area")),ctx));
                estacionamento.setHoraChegada(c.getString(c.getColumnIndex("horaChegada")));
                estacionamento.setHoraEmissao(c.getString(c.getColumnIndex("horaEmissao")));
                estacionamento.setHoraSaida(c.getString(c.getColumnIndex("horaSaida")));
                estacionamento.setValor(c.getDouble(c.getColumnIndex("valor")));
                estacionamento.setDescricaoBox(c.getString(c.getColumnIndex("descricaoBox")));
                estacionamento.setLatitude(c.getDouble(c.getColumnIndex("latitude")));
                estacionamento.setLongitude(c.getDouble(c.getColumnIndex("longitude")));
                estacionamento.setMensagens(c.getString(c.getColumnIndex("mensagens")));
                estacionamento.setAdvertencia(c.getInt(c.getColumnIndex("advertencia")));
                estacionamento.setStatus(c.getString(c.getColumnIndex("status")));
                estacionamento.setTipoVeiculo(c.getInt(c.getColumnIndex("tipoVeiculo")));
                estacionamento.setReaproveitado(c.getString(c.getColumnIndex("reaproveitado")));
                estacionamento.setCpfCnpj(c.getString(c.getColumnIndex("cpfCnpj")));
                estacionamento.setTabela(c.getInt(c.getColumnIndex("tabela")));
                estacionamento.setTabelaObj(new Tabela().getTabelaById(c.getInt(c.getColumnIndex("tabela")),ctx));
                estacionamento.setTabelaTempo(c.getInt(c.getColumnIndex("tabelaTempo")));
                estacionamento.setObs(c.getString(c.getColumnIndex("obs")));
                estacionamento.idExterno = c.getString(c.getColumnIndex("idExterno"));

                System.out.println("      ]]]>>> getHoraSaida: "+estacionamento.getHoraSaida());
                // Utils.obterDiferencaDeHoras is called here for the log and again in the filter
                // on the next line, so it runs twice per row.
                System.out.println("      ]]]>>> DIFF: "+Utils.obterDiferencaDeHoras(estacionamento.getHoraSaida()));
                // A record is kept only when Utils.obterDiferencaDeHoras returns a positive value
                // for its horaSaida and its vehicle was resolved; a result of zero or below drops
                // the row.
                if(Utils.obterDiferencaDeHoras(estacionamento.getHoraSaida()) > 0 && estacionamento.getVeiculo()!=null) listEstacionamentos.add(estacionamento);
            }
            c.close();
        }

        db.close();

        return listEstacionamentos;
    }

    /**
     * Returns the first record found for the vehicle code, or null when there is no row or the
     * cursor is null.
     */
    public Estacionamento getEstacionamentoByVeiculo(Context ctx, int veiculo) {
        Estacionamento estacionamento = null;
        DatabaseHelper db = DatabaseHelper.getHelper(ctx);
        Cursor c = db.execRawQuery("SELECT * FROM estacionamento WHERE veiculo = "+veiculo);
        if (c != null) {
            // Only the first row is used, and with no ORDER BY in the query, SQL does not fix
            // which row that is when several match.
            if (c.moveToNext()){
                estacionamento = new Estacionamento();
                estacionamento.setCodigoEstacionamento(c.getInt(c.getColumnIndex("codigoEstacionamento")));
                estacionamento.setNroTicket(c.getString(c.getColumnIndex("nroTicket")));
                estacionamento.setEmpresa(new Empresa().getEmpresaByCodigo(c.getInt(c.getColumnIndex("empresa")),ctx));
                // Unlike getEstacionamentos, this method does not drop the record when the vehicle
                // lookup returns null, so the result may carry a null veiculo.
                estacionamento.setVeiculo(new Veiculo().getVeiculoByCodigo(c.getInt(c.getColumnIndex("veiculo")),ctx));
                estacionamento.setArea(new Area().getAreaById(c.getInt(c.getColumnIndex("area")),ctx));
                estacionamento.setHoraChegada(c.getString(c.getColumnIndex("horaChegada")));
                estacionamento.setHoraEmissao(c.getString(c.getColumnIndex("horaEmissao")));
                estacionamento.setHoraSaida(c.getString(c.getColumnIndex("horaSaida")));
                estacionamento.setValor(c.getDouble(c.getColumnIndex("valor")));
                estacionamento.setDescricaoBox(c.getString(c.getColumnIndex("descricaoBox")));
                estacionamento.setLatitude(c.getDouble(c.getColumnIndex("latitude")));
                estacionamento.setLongitude(c.getDouble(c.getColumnIndex("longitude")));
                estacionamento.setMensagens(c.getString(c.getColumnIndex("mensagens")));
                estacionamento.setAdvertencia(c.getInt(c.getColumnIndex("advertencia")));
                estacionamento.setStatus(c.getString(c.getColumnIndex("status")));
                estacionamento.setTipoVeiculo(c.getInt(c.getColumnIndex("tipoVeiculo")));
                estacionamento.setReaproveitado(c.getString(c.getColumnIndex("reaproveitado")));
                estacionamento.setCpfCnpj(c.getString(c.getColumnIndex("cpfCnpj")));
                estacionamento.setTabela(c.getInt(c.getColumnIndex("tabela")));
                estacionamento.setTabelaObj(new Tabela().getTabelaById(c.getInt(c.getColumnIndex("tabela")),ctx));
                estacionamento.setTabelaTempo(c.getInt(c.getColumnIndex("tabelaTempo")));
                estacionamento.setObs(c.getString(c.getColumnIndex("obs")));
                estacionamento.idExterno = c.getString(c.getColumnIndex("idExterno"));
            }
            c.close();
        }

        db.close();

        return estacionamento;
    }

    /**
     * Same single-record lookup as getEstacionamentoByVeiculo, narrowed by area code as well; it
     * returns null when nothing matches.
     */
    public Estacionamento getEstacionamentoByVeiculoArea(Context ctx, int veiculo, int area) {
        Estacionamento estacionamento = null;
        DatabaseHelper db = DatabaseHelper.getHelper(ctx);
        String query = "SELECT * FROM estacionamento WHERE veiculo = "+veiculo+" AND area="+area;
        System.out.println("]]]>>> ESTAC: " + query);
        Cursor c = db.execRawQuery(query);
        if (c != null) {
            if (c.moveToNext()){
                estacionamento = new Estacionamento();
                estacionamento.setCodigoEstacionamento(c.getInt(c.getColumnIndex("codigoEstacionamento")));
                estacionamento.setNroTicket(c.getString(c.getColumnIndex("nroTicket")));
                estacionamento.setEmpresa(new Empresa().getEmpresaByCodigo(c.getInt(c.getColumnIndex("empresa")),ctx));
                estacionamento.setVeiculo(new Veiculo().getVeiculoByCodigo(c.getInt(c.getColumnIndex("veiculo")),ctx));
                estacionamento.setArea(new Area().getAreaById(c.getInt(c.getColumnIndex("area")),ctx));
                estacionamento.setHoraChegada(c.getString(c.getColumnIndex("horaChegada")));
                estacionamento.setHoraEmissao(c.getString(c.getColumnIndex("horaEmissao")));
                estacionamento.setHoraSaida(c.getString(c.getColumnIndex("horaSaida")));
                estacionamento.setValor(c.getDouble(c.getColumnIndex("valor")));
                estacionamento.setDescricaoBox(c.getString(c.getColumnIndex("descricaoBox")));
                estacionamento.setLatitude(c.getDouble(c.getColumnIndex("latitude")));
                estacionamento.setLongitude(c.getDouble(c.getColumnIndex("longitude")));
                estacionamento.setMensagens(c.getString(c.getColumnIndex("mensagens")));
                estacionamento.setAdvertencia(c.getInt(c.getColumnIndex("advertencia")));
                estacionamento.setStatus(c.getString(c.getColumnIndex("status")));
                estacionamento.setTipoVeiculo(c.getInt(c.getColumnIndex("tipoVeiculo")));
                estacionamento.setReaproveitado(c.getString(c.getColumnIndex("reaproveitado")));
                estacionamento.setCpfCnpj(c.getString(c.getColumnIndex("cpfCnpj")));
                estacionamento.setTabela(c.getInt(c.getColumnIndex("tabela")));
                estacionamento.setTabelaObj(new Tabela().getTabelaById(c.getInt(c.getColumnIndex("tabela")),ctx));
                estacionamento.setTabelaTempo(c.getInt(c.getColumnIndex("tabelaTempo")));
                estacionamento.setObs(c.getString(c.getColumnIndex("obs")));
                estacionamento.idExterno = c.getString(c.getColumnIndex("idExterno"));
            }
            c.close();
        }

        db.close();

        return estacionamento;
    }

    public Integer getCodigoEstacionamento() {
        return codigoEstacionamento;
    }

    public void setCodigoEstacionamento(Integer codigoEstacionamento) {
        this.codigoEstacionamento = codigoEstacionamento;
    }

    public String getNroTicket() {
        return nroTicket;
    }

    public void setNroTicket(String nroTicket) {
        this.nroTicket = nroTicket;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo veiculo) {
        this.veiculo = veiculo;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    /**
     * Reads tipoAdvertencia, the field behind the "advertencia" column.
     */
    public Integer getAdvertencia() {
        return tipoAdvertencia;
    }

    public void setAdvertencia(Integer advertencia) {
        this.tipoAdvertencia = advertencia;
    }

    public String getHoraChegada() {
        return horaChegada;
    }

    public void setHoraChegada(String horaChegada) {
        this.horaChegada = horaChegada;
    }

    public String getHoraSaida() {
        return horaSaida;
    }

    public void setHoraSaida(String horaSaida) {
        this.horaSaida = horaSaida;
    }

    /**
     * Reads valorUnitario, the field behind the "valor" column.
     */
    public Double getValor() {
        return valorUnitario;
    }

    public void setValor(Double valor) {
        this.valorUnitario = valor;
    }

    public String getDescricaoBox() {
        return descricaoBox;
    }

    public void setDescricaoBox(String descricaoBox) {
        this.descricaoBox = descricaoBox;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getMensagens() {
        return mensagens;
    }

    public void setMensagens(String mensagens) {
        this.mensagens = mensagens;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getCodigoArea() {
        return codigoArea;
    }

    public void setCodigoArea(Integer codigoArea) {
        this.codigoArea = codigoArea;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    /**
     * Returns a primitive, so the Integer field is unboxed and throws NullPointerException when
     * tipoVeiculo has not been set.
     */
    public int getTipoVeiculo() {
        return tipoVeiculo;
    }

    /**
     * Takes a primitive, so through this setter the field can never be set to null.
     */
    public void setTipoVeiculo(int tipoVeiculo) {
        this.tipoVeiculo = tipoVeiculo;
    }

    public String getDescArea() {
        return descArea;
    }

    public void setDescArea(String descArea) {
        this.descArea = descArea;
    }

    public String getReaproveitado() {
        return reaproveitado;
    }

    public void setReaproveitado(String reaproveitado) {
        this.reaproveitado = reaproveitado;
    }

    public String getHoraPagamentoAdvertencia() {
        return horaPagamentoAdvertencia;
    }

    public void setHoraPagamentoAdvertencia(String horaPagamentoAdvertencia) {
        this.horaPagamentoAdvertencia = horaPagamentoAdvertencia;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    /**
     * Builds a text key from plate and area code, preferring the vehicle's plate over the loose
     * placa field and falling back to an empty string, with area codes that are null, zero or
     * negative all mapped to 0; for example, plate "ABC1234" with area 7 gives "ABC1234_7", and no
     * plate with no area gives "_0".
     */
    public String getPlacaAreaKey() {
        String keyPlaca = veiculo != null && veiculo.getPlaca() != null ? veiculo.getPlaca() : placa != null ? placa : "";
        int keyArea = getArea() != null && getArea().getCodigoArea() != null && getArea().getCodigoArea() > 0 ? getArea().getCodigoArea() : 0;
        return keyPlaca+"_"+keyArea;
    }

    public Integer getTabelaTempo() {
        return tabelaTempo;
    }

    public void setTabelaTempo(Integer tabelaTempo) {
        this.tabelaTempo = tabelaTempo;
    }

    public Integer getTabela() {
        return tabela;
    }

    public void setTabela(Integer tabela) {
        this.tabela = tabela;
    }

    public Tabela getTabelaObj() {
        return tabelaObj;
    }

    public void setTabelaObj(Tabela tabelaObj) {
        this.tabelaObj = tabelaObj;
    }

    public String getHoraEmissao() {
        return horaEmissao;
    }

    public void setHoraEmissao(String horaEmissao) {
        this.horaEmissao = horaEmissao;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    /**
     * Only readable from outside; the value is filled in by the query methods when records are
     * loaded from the table.
     */
    public String getIdExterno() {
        return idExterno;
    }

    /**
     * Renders idExterno as a QR code bitmap, returning null when idExterno is null or empty or
     * when encoding fails.
     */
    public Bitmap gerarIdExternoQR() {
        Bitmap qrBitmap = null;

        if(this.idExterno!=null && !this.idExterno.isEmpty()) {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            try {
                // A 500 by 500 size is requested, and the loops below take their bounds from the
                // matrix's own width and height.
                BitMatrix bitMatrix = qrCodeWriter.encode(this.idExterno, BarcodeFormat.QR_CODE, 500, 500);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                // RGB_565 has no alpha channel, which is enough for an image that uses only black
                // and white.
                qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        // Each set module in the matrix becomes a black pixel and every other
                        // pixel white, one setPixel call per pixel.
                        qrBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }

            } catch (WriterException e) {
                // On WriterException the stack trace is printed and qrBitmap keeps its null value.
                e.printStackTrace();
            }
        }

        return qrBitmap;
    }
}
