/*
 * Lays out one RecyclerView list with up to three sections in a fixed order: electric-vehicle
 * recharges from recargas, then one row per parking group from estacionamentos, then banners when
 * exibirBanners allows them. Each row's timer is created through the shared Sessao and read back
 * by key. When a timer has finished, the key or position is recorded so the host can read it
 * later. A click saves what was chosen in placaClicada (and identificadorRecarga for recharges),
 * then runs the single callback set with setClickRun. The host reads these values back through the
 * getters and calls atualizaContadores to redraw the timers.
 */
package lq.rekpay.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.midalix.banners.classes.Banner;
import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.classes.ExtratoItem;
import br.com.zensavel.evcharger.classes.Veiculo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lq.rekpay.R;
import lq.rekpay.classes.Area;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.TimerSimple;
import lq.rekpay.utils.Sessao;

public class TimerMainMultiplosAdapter extends RecyclerView.Adapter<TimerMainMultiplosAdapter.MyViewHolder> {
    private boolean encerrar = false;
    private Runnable run;
    private int position;
    private Sessao sessao;
    private boolean temVencido = false;
    /**
     * Key of the last parking group whose timer was found finished during a bind. It stays set
     * until the host clears it through setKey2delete, and a later finished row in the same pass
     * overwrites it.
     */
    private String key2delete = null;
    /**
     * Set by the latest click: "banner_" plus the banner id, the literal "ev" for a recharge row,
     * or the parking group key.
     */
    private String placaClicada = null;
    private String identificadorRecarga = null;
    private ArrayList<ExtratoItem> recargas = new ArrayList<>();
    private ArrayList<Banner> banners = new ArrayList<>();

    /**
     * Position in recargas of a recharge whose timer was found finished. It is null until the
     * first one is found and is then cleared only through setEv2delete.
     */
    private Integer ev2delete = null;

    private Activity activity;

    /**
     * Parking entries grouped by getPlacaAreaKey. The map keeps insertion order, and that order is
     * the row order of the parking section.
     */
    public Map<String, List<Estacionamento>> estacionamentos = new LinkedHashMap<>();

    public TimerMainMultiplosAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setClickRun(Runnable r){
        this.run = r;
    }

    /**
     * Returns the group for the last clicked parking key. It returns null when nothing was clicked
     * or when the click was on a banner or recharge row, because those values are not map keys.
     * Groups created by adicionarEstacionamento are ArrayLists, so the cast holds for them.
     */
    public ArrayList<Estacionamento> getEstacionamentosClicados(){
        if (placaClicada == null){
            return null;
        }else{
            return (ArrayList<Estacionamento>) estacionamentos.get(placaClicada);
        }
    }

    public int getPosition(){
        return this.position;
    }

    @Override
    public TimerMainMultiplosAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // sessao is assigned only here. Binding relies on RecyclerView creating a holder before it
        // binds one.
        sessao = Sessao.shared(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_listagem_estacionamentos_main_item, parent, false);

        return new TimerMainMultiplosAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimerMainMultiplosAdapter.MyViewHolder holder, int position) {
        // Banner positions come after every recharge and parking row. They are used only when
        // exibirBanners is true, which keeps this branch in step with getItemCount.
        if (exibirBanners() && position >= (estacionamentos.size() + recargas.size())) {

            // Example: 2 recharges and 3 parking groups put position 6 at banner index 1.
            int pos = position - estacionamentos.size() - recargas.size();

            final Banner banner = banners.get(pos);

            holder.home_banner_img.setImageBitmap(banner.getImageBitmap());
            holder.lnl_placa_timer.setVisibility(View.GONE);
            holder.home_banner_img.setVisibility(View.VISIBLE);
            holder.home_list_ev_cl.setVisibility(View.GONE);

            final String tipoBannerClicked = "banner_" + banner.getId();

            holder.cl_main_estacionamento.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("]]]>>> BANNERS: CLICADO " + tipoBannerClicked);
                    placaClicada = tipoBannerClicked;
                    if(run!=null){
                        run.run();
                    }
                }
            });

        } else if (position < recargas.size()) {
            holder.lnl_placa_timer.setVisibility(View.VISIBLE);
            holder.home_banner_img.setVisibility(View.GONE);

            holder.home_list_ev_cl.setVisibility(View.VISIBLE);
            holder.home_list_ev_estacionamento_timer_cl.setVisibility(View.GONE);

            holder.card_main_estacionamento_placa_multiplo.setVisibility(View.GONE);
            holder.txt_numero_tickets_placa.setVisibility(View.GONE);

            Integer id2delete = -1;

            // The vehicle is looked up by id in the EV singleton. A missing item, id or vehicle
            // shows "N/A" as the plate.
            Veiculo veiculo = recargas.get(position) != null && recargas.get(position).getVeiculoId() != null ? EV.getInstance().getVeiculoByID(recargas.get(position).getVeiculoId()) : null;
            String placa = veiculo != null && veiculo.getPlaca() != null ? veiculo.getPlaca() : "N/A";

            holder.tv_placa_item.setText(placa);

            holder.home_list_ev_plate.setText(placa);
            // The timer is regenerated on every bind from the recharge's start and end times. It
            // is then fetched by the same charging identifier.
            sessao.gerarNovoSimpleTimers(recargas.get(position).getIdentificadorCarregamento(), recargas.get(position).getDataHoraInicio(), recargas.get(position).getDataHoraTermino());
            TimerSimple timer = sessao.getTimerSimpleByKey(recargas.get(position).getIdentificadorCarregamento());
            if (timer != null) {
                holder.home_list_ev_timer.setText(timer.getCurrentTimeFormat());

                if (timer.isFinished()) {
                    System.out.println("]]]>>> THR PRINC: removendo " + recargas.get(position).getIdentificadorCarregamento());
                    // Only the position is recorded here; removing the row is left to the host
                    // through getEv2delete and evRemove.
                    id2delete = position;
                    ev2delete = id2delete;
                }
            }

            final String idRecarga = recargas.get(position).getIdentificadorCarregamento();
            holder.home_list_ev_cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    placaClicada = "ev";
                    identificadorRecarga = idRecarga;
                    if(run!=null){
                        run.run();
                    }
                }
            });

        }
        else {
            holder.lnl_placa_timer.setVisibility(View.VISIBLE);
            holder.home_banner_img.setVisibility(View.GONE);

            holder.home_list_ev_cl.setVisibility(View.GONE);
            holder.home_list_ev_estacionamento_timer_cl.setVisibility(View.VISIBLE);

            String placa = "";
            int pos = 0;
            Estacionamento estacionamento;
            // os estacionamentos vêm depois das recargas na lista
            for (String key : estacionamentos.keySet()){
                if(pos <= position - recargas.size()){
                    placa = key;
                }else{
                    break;
                }
                pos = pos + 1;
            }
            // The row shows the most recent entry of the group, which is the last one added.
            estacionamento = estacionamentos.get(placa).get(estacionamentos.get(placa).size() - 1);

            holder.tv_placa_item.setText(estacionamento.getVeiculo().getApelido());

            if (estacionamentos.get(placa) != null && estacionamentos.get(placa).size() > 1) {
                holder.card_main_estacionamento_placa_multiplo.setVisibility(View.VISIBLE);
                holder.txt_numero_tickets_placa.setText(estacionamentos.get(placa).size() + "");
                holder.txt_numero_tickets_placa.setVisibility(View.VISIBLE);
            } else {
                holder.card_main_estacionamento_placa_multiplo.setVisibility(View.GONE);
                holder.txt_numero_tickets_placa.setVisibility(View.GONE);
            }

            // This branch sets the warning icon. A row without a warning gets the holder's
            // initial icon state back, so a recycled holder does not keep it.
            if (estacionamento.getAdvertencia() > 0) {
                holder.iv_tpu_item.setVisibility(View.VISIBLE);
                holder.image_cronometro_timer_item.setImageResource(R.drawable.ic_do_not_disturb_alt_white_24dp);
            } else {
                holder.iv_tpu_item.setVisibility(holder.iv_tpu_item_visibilidade_inicial);
                holder.image_cronometro_timer_item.setImageDrawable(holder.image_cronometro_inicial);
            }

            if (estacionamento != null && estacionamento.getPlacaAreaKey() != null) {
                // The group's timer runs from the first entry's arrival time to the latest entry's
                // exit time.
                sessao.gerarNovoSimpleTimers(estacionamento.getPlacaAreaKey(), estacionamentos.get(placa).get(0).getHoraChegada(), estacionamento.getHoraSaida());
                TimerSimple timer = sessao.getTimerSimpleByKey(estacionamento.getPlacaAreaKey());
                if (timer != null) {
                    holder.tv_timer_item.setText(timer.getCurrentTimeFormat());

                    if (timer.isFinished()) {
                        System.out.println("]]]>>> THR PRINC: removendo " + estacionamento.getPlacaAreaKey());
                        key2delete = estacionamento.getPlacaAreaKey();
                    }
                }
            }

            //cor da área na placa
            if (estacionamento.getArea()  != null && estacionamento.getArea().getCor() != null){
                // Color.parseColor needs the stored colour to be hex digits, because only the "#"
                // is added here.
                holder.placaCor.setBackgroundColor(Color.parseColor("#"+estacionamento.getArea().getCor()));
                holder.placaCorMultiplos.setBackgroundColor(Color.parseColor("#"+estacionamento.getArea().getCor()));
            }

            final String placaClick = placa;
            holder.cl_main_estacionamento.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("]]]>>> CLICADO " + placaClick);
                    placaClicada = placaClick;
                    if(run!=null){
                        run.run();
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Banners add to the count only when exibirBanners is true. Example: 2 recharges, 3 groups
        // and 4 banners give 9 rows, or 5 on a low-density screen.
        int tot = estacionamentos.size() + recargas.size();

        if (exibirBanners() && banners != null) {
            tot += banners.size();
        }
        return tot;
    }

    /**
     * Entries without a vehicle are skipped. A missing area is filled from the company code and
     * area description. The entry is then appended to its group, so entries with the same key
     * stack in one row.
     */
    public void adicionarEstacionamento(Estacionamento estacionamento, Context context){

            if(estacionamento.getVeiculo()!=null){

                if(estacionamento.getArea() == null && estacionamento.getDescArea() != null && estacionamento.getEmpresa() != null && estacionamento.getEmpresa().getCodigoEmpresa() > 0){
                    Area area = new Area();
                    area = area.getAreaByEmpresaDescricaoArea(estacionamento.getEmpresa().getCodigoEmpresa(), estacionamento.getDescArea(), context);

                    // The looked-up area is used only if it has a positive code; otherwise the
                    // area stays null and the row keeps its colour.
                    if(area != null && area.getCodigoArea() != null && area.getCodigoArea() > 0){
                        estacionamento.setArea(area);
                    }
                }

                System.out.println("]]]>>> KEY: "+estacionamento.getPlacaAreaKey());
                // The first entry for a key creates its group. That also adds a new row at the end
                // of the parking section.
                if(!this.estacionamentos.containsKey(estacionamento.getPlacaAreaKey())){
                    this.estacionamentos.put(estacionamento.getPlacaAreaKey(), new ArrayList<>());
                }
                this.estacionamentos.get(estacionamento.getPlacaAreaKey()).add(estacionamento);

            }
    }

    public void adicionarRecarga(ExtratoItem ev){
        this.recargas.add(ev);
    }

    public ArrayList<ExtratoItem> getRecargas() {
        return recargas;
    }

    /**
     * The list is replaced by reference without a redraw, so the host must call atualizaContadores
     * afterwards.
     */
    public void setRecargas(ArrayList<ExtratoItem> recargas) {
        this.recargas = recargas;
    }

    public void setBanners(ArrayList<Banner> listaBanners) {
        this.banners = listaBanners;
    }

    /**
     * Rebinds every row, which re-reads each timer and may set key2delete or ev2delete again.
     */
    public void atualizaContadores(){
        notifyDataSetChanged();
    }

    public String getKey2delete() {
        return key2delete;
    }

    public void setKey2delete(String key2delete) {
        this.key2delete = key2delete;
    }

    public String getPlacaClicada() {
        return placaClicada;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_timer_item;
        ImageView image_cronometro_timer_item;
        TextView tv_placa_item;
        ImageView iv_tpu_item;
        ConstraintLayout cl_main_estacionamento;
        TextView txt_numero_tickets_placa;
        ConstraintLayout card_main_estacionamento_placa_multiplo;
        ConstraintLayout placaCor;
        ConstraintLayout placaCorMultiplos;

        ImageView home_banner_img;
        LinearLayout lnl_placa_timer;

        ConstraintLayout home_list_ev_cl;
        ConstraintLayout home_list_ev_estacionamento_timer_cl;
        TextView home_list_ev_plate;
        TextView home_list_ev_timer;

        /**
         * The warning icon's visibility and the timer icon's drawable as the layout first inflated
         * them. A row without a warning restores these.
         */
        int iv_tpu_item_visibilidade_inicial;
        Drawable image_cronometro_inicial;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_timer_item = itemView.findViewById(R.id.tv_timer_item);
            tv_placa_item = itemView.findViewById(R.id.tv_placa_item);
            cl_main_estacionamento = itemView.findViewById(R.id.cl_main_estacionamento);
            image_cronometro_timer_item = itemView.findViewById(R.id.image_cronometro_timer_item);
            iv_tpu_item = itemView.findViewById(R.id.iv_tpu_item);
            iv_tpu_item_visibilidade_inicial = iv_tpu_item.getVisibility();
            image_cronometro_inicial = image_cronometro_timer_item.getDrawable();
            card_main_estacionamento_placa_multiplo = itemView.findViewById(R.id.card_main_estacionamento_placa_multiplo);
            // The multiple-ticket badge starts hidden; a parking bind shows it only for groups
            // with more than one entry.
            card_main_estacionamento_placa_multiplo.setVisibility(View.GONE);
            txt_numero_tickets_placa = itemView.findViewById(R.id.txt_numero_tickets_placa);
            txt_numero_tickets_placa.setVisibility(View.GONE);
            placaCor = itemView.findViewById(R.id.placaCor);
            placaCorMultiplos = itemView.findViewById(R.id.placaCorMultiplos);
            //banners
            home_banner_img = itemView.findViewById(R.id.home_banner_img);
            lnl_placa_timer = itemView.findViewById(R.id.lnl_placa_timer);
            //recargas EVs
            home_list_ev_cl = itemView.findViewById(R.id.home_list_ev_cl);
            home_list_ev_estacionamento_timer_cl = itemView.findViewById(R.id.home_list_ev_estacionamento_timer_cl);
            home_list_ev_plate = itemView.findViewById(R.id.home_list_ev_plate);
            home_list_ev_timer = itemView.findViewById(R.id.home_list_ev_timer);
        }
    }

    /**
     * Banners are off when the list is null or empty, or when the screen density is DENSITY_LOW.
     */
    private boolean exibirBanners() {
        if(banners == null)
            return false;
        else if (banners.size() == 0) {
            return false;
        } else if (activity.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_LOW)
            return false;
        else
            return true;
    }

    public String getIdentificadorRecarga() {
        return identificadorRecarga;
    }

    public Integer getEv2delete() {
        return ev2delete;
    }

    public void setEv2delete(Integer ev2delete) {
        this.ev2delete = ev2delete;
    }

    /**
     * Returns false and removes nothing when the list is null or the index is past its end. The
     * caller must still refresh the list.
     */
    public Boolean evRemove(int index) {
        if (recargas == null)
            return false;
        else if (index >= recargas.size()) {
            return false;
        } else {
            recargas.remove(index);
            return true;
        }
    }

    /**
     * Linear search by id. It returns null for a negative id, a null or empty list, or no match.
     */
    public Banner getBannerById(int id) {
        if (id < 0)
            return null;
        if (banners == null)
            return null;
        else if (banners.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < banners.size(); i++) {
                Banner banner = banners.get(i);
                if (banner.getId() == id)
                    return banner;
            }
            return null;
        }
    }

}
