/*
 * Holds the shared state of the progressive parking flow and forwards each server request to
 * EstacionamentoProgressivoWS. init must run first. It builds the web-service client, stores the
 * email and token that every request sends, sets the company, rebuilds the vehicle types, and
 * clears the vehicles and most selections. Fragments then fill in the area list, selected area,
 * box, vehicle type, vehicle, tables and table one step at a time, and later requests take those
 * selections as arguments. Request methods return nothing; results arrive only through the
 * callback passed in.
 */
package lq.rekpay.activitys.fragments.progressivo;

import android.content.Context;

import br.com.zensavel.rekpaycore.RekPayCore;

import java.util.ArrayList;

import lq.rekpay.activitys.fragments.progressivo.callbacks.AreasCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.BoxCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.ConsultarTPUCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.EstacionarCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.EstacionarPosPagoCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.MapDadosCallback;
import lq.rekpay.activitys.fragments.progressivo.callbacks.TabelasCallback;
import lq.rekpay.activitys.fragments.progressivo.models.Area;
import lq.rekpay.activitys.fragments.progressivo.models.Box;
import lq.rekpay.activitys.fragments.progressivo.models.Tabela;
import lq.rekpay.activitys.fragments.progressivo.models.Tabelas;
import lq.rekpay.activitys.fragments.progressivo.models.TipoVeiculo;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.classes.Empresa;

public class EstacionamentoProgressivo {
    /**
     * Created lazily and kept for the life of the process, so the selections persist across
     * fragments until init clears them.
     */
    private static EstacionamentoProgressivo instance;
    private EstacionamentoProgressivoWS ws;
    private String email, token;
    private Empresa empresa;
    private ArrayList<Area> areas;
    private Area selectedArea;
    private Box selectedBox;
    private ArrayList<Veiculo> veiculos = new ArrayList<>();
    private TipoVeiculo selectedTipoVeiculo;
    private Veiculo selectedVeiculo;
    private ArrayList<TipoVeiculo> tiposVeiculos = new ArrayList<>();
    private Tabela selectedTabela;
    private Tabelas tabelas;

    private EstacionamentoProgressivo() {
    }

    /**
     * The private constructor makes this the only way to obtain the object; the first call creates
     * it.
     */
    public static EstacionamentoProgressivo getInstance() {
        if (instance == null) {
            instance = new EstacionamentoProgressivo();
        }
        return instance;
    }

    /**
     * Calling init again replaces the client and clears the selections, but leaves areas and
     * tabelas untouched.
     */
    public void init(String baseUrl, int codigoDispositivo, String chave, String email, String token, int origem, Empresa empresa) {
        this.ws = new EstacionamentoProgressivoWS(baseUrl, codigoDispositivo, chave, origem);
        this.email = email;
        this.token = token;

        this.empresa = empresa;
        tiposVeiculos = new ArrayList<>();
        // Two fixed types in list order: code 1 "CARRO" at index 0 and code 2 "MOTO" at index 1.
        TipoVeiculo tipoVeiculo = new TipoVeiculo();
        tipoVeiculo.setCodigoTipoVeiculo(1);
        tipoVeiculo.setDescricao("CARRO");
        tiposVeiculos.add(tipoVeiculo);
        tipoVeiculo = new TipoVeiculo();
        tipoVeiculo.setCodigoTipoVeiculo(2);
        tipoVeiculo.setDescricao("MOTO");
        tiposVeiculos.add(tipoVeiculo);

        veiculos = new ArrayList<>();
        selectedArea = null;
        selectedBox = null;
        selectedVeiculo = null;
        selectedTipoVeiculo = null;
        selectedTabela = null;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    /**
     * Uses the code of the empresa argument, not the stored company; callers pass getEmpresa().
     */
    public void listaAreasEmpresa(Context context, Empresa empresa, AreasCallback callback) {
        ws.areas(context, email, token, empresa.getCodigoEmpresa(), callback);
    }

    /**
     * Null until setAreas is called, because the field has no initial list and init does not set
     * one.
     */
    public ArrayList<Area> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<Area> areas) {
        this.areas = areas;
    }

    public void selectArea(Area area) {
        this.selectedArea = area;
    }

    public Area getSelectedArea() {
        return this.selectedArea;
    }

    public void getBoxByDescricao(Context context, Empresa empresa, Area area, String descricao, BoxCallback callback) {
        ws.box(context, email, token, empresa.getCodigoEmpresa(), area.getCodigoArea(), descricao, callback);
    }

    /**
     * Every argument is dereferenced, so all must be non-null. The request sends the box code and
     * the vehicle's plate.
     */
    public void getTabelasProgressiva(Context context, Empresa empresa, Area area, Box box, TipoVeiculo tipoVeiculo, Veiculo veiculo, TabelasCallback callback) {
        ws.tabelas(context, email, token, empresa.getCodigoEmpresa(), area.getCodigoArea(), box.getCodigoBox(), tipoVeiculo.getCodigoTipoVeiculo(), veiculo.getPlaca(), callback);
    }

    /**
     * Unlike the tables request, this sends the box description rather than its code, and sends
     * the table's code and value together.
     */
    public void estacionar(Context context, Empresa empresa, Area area, Box box, TipoVeiculo tipoVeiculo, Veiculo veiculo, Tabela tabela, EstacionarCallback callback) {
        ws.estacionar(context, email, token, empresa.getCodigoEmpresa(), area.getCodigoArea(), box.getDescricao(), tipoVeiculo.getCodigoTipoVeiculo(), veiculo.getId(), tabela.getCodigoTabela(), tabela.getValor(), callback);
    }

    /**
     * The post-paid request carries no box and no table, only the area, vehicle type and vehicle
     * id.
     */
    public void estacionarPosPago(Context context, Empresa empresa, Area area, TipoVeiculo tipoVeiculo, Veiculo veiculo, EstacionarPosPagoCallback callback) {
        ws.estacionarPosPago(context, email, token, empresa.getCodigoEmpresa(), area.getCodigoArea(), tipoVeiculo.getCodigoTipoVeiculo(), veiculo.getId(), callback);
    }

    public void consultarTPU(Context context, Empresa empresa, String placa, ConsultarTPUCallback callback) {
        ws.consultarTPU(context, email, token, empresa.getCodigoEmpresa(), placa, callback);
    }

    public void vagasLivres(Context context, Empresa empresa, Area area, boolean incluirOcupadas, MapDadosCallback callback) {
        ws.vagasLivres(context, email, token, empresa.getCodigoEmpresa(), area.getCodigoArea(), incluirOcupadas, callback);
    }

    public void selectBox(Box box) {
        this.selectedBox = box;
    }

    public Box getSelectedBox() {
        return this.selectedBox;
    }

    public void addVeiculo(Veiculo veiculo) {
        veiculos.add(veiculo);
    }

    public ArrayList<Veiculo> getVeiculos() {
        return veiculos;
    }

    public void selectVeiculo(Veiculo veiculo) {
        this.selectedVeiculo = veiculo;
    }

    public Veiculo getSelectedVeiculo() {
        return this.selectedVeiculo;
    }

    public void selectTipoVeiculo(TipoVeiculo tipoVeiculo) {
        selectedTipoVeiculo = tipoVeiculo;
    }

    public TipoVeiculo getSelectedTipoVeiculo() {
        return selectedTipoVeiculo;
    }

    public ArrayList<TipoVeiculo> getTiposVeiculos() {
        return tiposVeiculos;
    }

    public void selectTabela(Tabela tabela) {
        selectedTabela = tabela;
    }

    public Tabela getSelectedTabela() {
        return selectedTabela;
    }

    /**
     * Requires setTabelas to have stored a non-null Tabelas first, since the field is
     * dereferenced.
     */
    public ArrayList<Tabela> getTabelas() {
        return tabelas.getTabelas();
    }

    public void setTabelas(Tabelas tabelas) {
        this.tabelas = tabelas;
    }

    /**
     * Returns null before any tables are set; otherwise returns the message carried by the stored
     * Tabelas.
     */
    public String getTabelasMensagem() {
        if (this.tabelas != null) {
            return this.tabelas.getMsg();
        } else {
            return null;
        }
    }

    /**
     * Passes the same base URL, device code, key, origin, email and token to RekPayCore. Requires
     * init first, because ws is read.
     */
    public void initRekpayCore() {
        RekPayCore.getInstance().init(ws.getBaseURL(), ws.getCodigoDispositivo(), ws.getChave(), email, token, ws.getOrigem());
    }

    /**
     * Returns false when no area is selected; otherwise returns the selected area's own flag.
     */
    public Boolean isAreaPosPago() {
        if (selectedArea == null) {
            return false;
        }

        return selectedArea.isPosPago();
    }
}
