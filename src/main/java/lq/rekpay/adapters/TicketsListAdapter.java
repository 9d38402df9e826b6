/*
 * Shows parking tickets as cards in a RecyclerView, working in one of two modes set at
 * construction. If a post-paid parking record is given, the adapter shows exactly one card built
 * from that record and ignores the list. Otherwise it shows one card per entry of the list. Each
 * card's views are bound by onBindViewHolder through MyViewHolder, and a tap on the QR image
 * reports the card's position to the ListSelect callback.
 */
package lq.rekpay.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.activitys.fragments.progressivo.models.EstacionamentoPosPago;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.utils.Utils;

public class TicketsListAdapter extends RecyclerView.Adapter<TicketsListAdapter.MyViewHolder> {

    /**
     * Source of the list-mode cards; it may be null, and getItemCount then reports zero cards.
     */
    private ArrayList<Estacionamento> estacionamentos;
    /**
     * Callback handed to every holder created here; holders keep it only through a weak reference.
     */
    private ListSelect listSelect;
    /**
     * When not null, this record switches the adapter into single-card post-paid mode and takes
     * priority over the list.
     */
    private EstacionamentoPosPago estacionamentoPosPago;

    /**
     *
     * @param estacionamentos tickets com estacionamentos
     * @param estacionamentoPosPago ticket ocorrencia de estacionamento pós pago
     * @param listSelect Listener
     */
    public TicketsListAdapter(ArrayList<Estacionamento> estacionamentos, EstacionamentoPosPago estacionamentoPosPago, ListSelect listSelect) {
        // The list is stored as given, so later changes to it show only after the RecyclerView is
        // told to refresh.
        this.estacionamentos = estacionamentos;
        this.listSelect = listSelect;
        this.estacionamentoPosPago = estacionamentoPosPago;
    }

    /**
     * Inflates one ticket card with attachToRoot set to false, because RecyclerView adds the view
     * to the parent itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_listagem_ticket,
                        parent,
                        false);
        return new MyViewHolder(itemView, listSelect);
    }

    /**
     * In post-paid mode the position is never read, since getItemCount reports exactly one card
     * for that mode.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Caso de Estacionamentos Pos Pago
        if (this.estacionamentoPosPago != null){

            holder.ticketTitulo.setText("ESTACIONAMENTO");
            holder.ticketValidade.setVisibility(View.GONE);
            holder.ticketValidadeLabell.setVisibility(View.GONE);
            holder.ticketPlaca.setText(this.estacionamentoPosPago.getPlaca());
            holder.ticketNumero.setText(this.estacionamentoPosPago.getNroTicket());
            holder.ticketCidade.setText(this.estacionamentoPosPago.getEmpresa() != null ? this.estacionamentoPosPago.getEmpresa().getApelido() : "");
            holder.ticketTempo.setText("---");
            holder.ticketValor.setText("---");
            holder.ticketArea.setText(this.estacionamentoPosPago.getArea().getDescricao());
            holder.ticketBox.setText("---");

            // Both patterns use the device's default locale, and the issue and arrival times are
            // each shown as date and time on two lines.
            SimpleDateFormat dataFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm");

            if (this.estacionamentoPosPago.getDataEmissao() != null){
                try {
                    holder.ticketEmissao.setText(dataFormat.format(this.estacionamentoPosPago.getDataEmissao()) + "\n" + horaFormat.format(this.estacionamentoPosPago.getDataEmissao()));
                }catch (Exception ex){
                    holder.ticketEmissao.setText("");
                }
            }

            if (this.estacionamentoPosPago.getDataChegada() != null){
                try {
                    holder.ticketInicio.setText(dataFormat.format(this.estacionamentoPosPago.getDataChegada()) + "\n" + horaFormat.format(this.estacionamentoPosPago.getDataChegada()));
                }catch (Exception ex){
                    holder.ticketEmissao.setText("");
                }
            }

            // The QR image is hidden when the record returns no bitmap, so a reused card does not
            // keep a previous ticket's code.
            Bitmap bitmap = this.estacionamentoPosPago.gerarIdExternoQR();
            if (bitmap != null) {
                holder.imgQR.setImageBitmap(bitmap);
                holder.imgQR.setVisibility(View.VISIBLE);
            } else {
                holder.imgQR.setVisibility(View.GONE);
            }

            holder.ticketObs.setText(this.estacionamentoPosPago.getObs());
            holder.ticketMsg.setVisibility(View.GONE);


            holder.ticketCpfCnpjCliente.setText("---");
            // The branch label shows the company's short name here, and the second branch line
            // shows the company's CNPJ, or empty text when there is no company.
            holder.ticketCpfCnpjFilial.setText(this.estacionamentoPosPago.getEmpresa() != null ? this.estacionamentoPosPago.getEmpresa().getApelido() : "");
            holder.ticketFilial2.setText(this.estacionamentoPosPago.getEmpresa() != null ? this.estacionamentoPosPago.getEmpresa().getCnpj() : "");

        }else {

            // In list mode each position maps directly to the entry at the same index.
            Estacionamento estac = estacionamentos.get(position);

            // Any warning count above zero turns the title into a notification instead of a
            // parking ticket.
            if (estac.getAdvertencia() > 0) {
                holder.ticketTitulo.setText("NOTIFICAÇÃO");
            } else {
                holder.ticketTitulo.setText("ESTACIONAMENTO");
            }

            // The plate is taken first from the vehicle, then from the ticket's own plate field,
            // and "N/A" is shown only when both are null or empty.
            if (estac.getVeiculo() != null && estac.getVeiculo().getPlaca() != null && !estac.getVeiculo().getPlaca().isEmpty()) {
                holder.ticketPlaca.setText(estac.getVeiculo().getPlaca());
            } else if (estac.getPlaca() != null && !estac.getPlaca().isEmpty()) {
                holder.ticketPlaca.setText(estac.getPlaca());
            } else {
                holder.ticketPlaca.setText("N/A");
            }

            if (estac.getHoraSaida() != null) {
                holder.ticketValidade.setText(Utils.getInstance().formatDataHoraToString(estac.getHoraSaida()));
            } else {
                holder.ticketValidade.setText("");
            }

            holder.ticketNumero.setText(estac.getNroTicket());
            holder.ticketCidade.setText(estac.getEmpresa() != null ? estac.getEmpresa().getApelido() : "");

            // The duration is taken first from the ticket's time table value, then from the linked
            // table object when its code is positive. Only when neither is set is it computed from
            // the arrival and exit times.
            if (estac.getTabelaTempo() != null && estac.getTabelaTempo() > 0) {
                holder.ticketTempo.setText(estac.getTabelaTempo() + " MIN");
            } else if (estac.getTabelaObj() != null && estac.getTabelaObj().getCodigoTabela() > 0) {
                holder.ticketTempo.setText(estac.getTabelaObj().getTempo() + " MIN");
            } else {

                int minutos = Utils.getInstance().obterDiferencaDeHoras(estac.getHoraChegada(), estac.getHoraSaida());
                // Integer division by 60 drops any remainder, so a result of 150 from
                // obterDiferencaDeHoras is shown as "2 MIN".
                holder.ticketTempo.setText("" + (minutos / 60) + " MIN");
            }

            // %.2f follows the device's default locale, so a value of 5.5 is shown as "R$ 5.50" or
            // "R$ 5,50" depending on that locale.
            holder.ticketValor.setText("R$ " + String.format("%.2f", estac.getValor()));

            // The area description comes from the area object when present, then from the plain
            // description field, and otherwise "N/A" is shown.
            if (estac.getArea() != null) {
                holder.ticketArea.setText(estac.getArea().getDescricao());
            } else if (estac.getDescArea() != null && !estac.getDescArea().isEmpty()) {
                holder.ticketArea.setText(estac.getDescArea());
            } else {
                holder.ticketArea.setText("N/A");
            }

            holder.ticketBox.setText(estac.getDescricaoBox());

            if (estac.getHoraChegada() != null) {
                // The stored text must contain a space between date and time. The first part goes
                // through convertDataToString and the second is shown unchanged, so text with no
                // space makes aux[1] out of range and throws.
                String[] aux = estac.getHoraChegada().split(" ");
                holder.ticketInicio.setText(Utils.getInstance().convertDataToString(aux[0]) + "\n" + aux[1]);
            } else {
                holder.ticketInicio.setText("N/A");
            }

            if (estac.getHoraEmissao() != null) {
                String[] aux = estac.getHoraEmissao().split(" ");
                holder.ticketEmissao.setText(Utils.getInstance().convertDataToString(aux[0]) + "\n" + aux[1]);
            } else {
                holder.ticketEmissao.setText("");
            }

            // Each optional view is made visible on one path and hidden on the other, because
            // recycled cards keep whatever visibility the previous bind left.
            if (estac.getEmpresa() != null && estac.getEmpresa().getMensagemTicket() != null && estac.getEmpresa().getMensagemTicket().length() > 0) {
                holder.ticketMsg.setText(estac.getEmpresa().getMensagemTicket());
                holder.ticketMsg.setVisibility(View.VISIBLE);
            } else {
                holder.ticketMsg.setVisibility(View.GONE);
            }

            if (estac.getObs() != null && estac.getObs().length() > 0) {
                holder.ticketObs.setText(estac.getObs());
                holder.ticketObs.setVisibility(View.VISIBLE);
            } else {
                holder.ticketObs.setVisibility(View.GONE);
            }

            // A null client document is replaced by the fixed "Não informado" text, while an empty
            // string is shown as it is.
            String cpfCnpjCliente = estac.getCpfCnpj() != null ? estac.getCpfCnpj() : "Não informado";
            holder.ticketCpfCnpjCliente.setText(cpfCnpjCliente);

            // With a ticket person present, its name fills the second branch line and its document
            // is formatted as a CPF or a CNPJ according to the person type. The document stays
            // empty if the person is neither type. Without a ticket person, the line is hidden and
            // the company CNPJ is shown without formatting.
            if (estac.getEmpresa() != null) {
                holder.ticketFilial.setText(estac.getEmpresa().getNome());

                String cpfCnpjFilial = "";
                if (estac.getEmpresa().getPessoaTicket() != null){
                    holder.ticketFilial2.setText(estac.getEmpresa().getPessoaTicket().getNome());

                    if (estac.getEmpresa().getPessoaTicket().isPessoaFisica()){
                        cpfCnpjFilial = Utils.getInstance().formataCpf(estac.getEmpresa().getPessoaTicket().getCpf());
                    }else if (estac.getEmpresa().getPessoaTicket().isPessoaJuridica()){
                        cpfCnpjFilial = Utils.getInstance().formataCnpj(estac.getEmpresa().getPessoaTicket().getCnpj());
                    }

                    holder.ticketFilial2.setVisibility(View.VISIBLE);
                }else {
                    holder.ticketFilial2.setVisibility(View.GONE);
                    cpfCnpjFilial = estac.getEmpresa().getCnpj();
                }

                holder.ticketCpfCnpjFilial.setText(cpfCnpjFilial);
            } else {
                holder.ticketFilial.setText("Empresa Exemplo S.A.");
                holder.ticketFilial2.setVisibility(View.GONE);
                holder.ticketCpfCnpjFilial.setText("");
            }

            // This check must run after the value was set above, because a positive trial period
            // shows the guidance icon and overwrites the price with "R$ 0,00".
            if (estac.getEmpresa() != null && estac.getEmpresa().getPeriodoDeTeste() != null && estac.getEmpresa().getPeriodoDeTeste() > 0) {
                holder.ticketPeriodoOrientacao.setVisibility(View.VISIBLE);
                holder.ticketValor.setText("R$ 0,00");
            } else {
                holder.ticketPeriodoOrientacao.setVisibility(View.GONE);
            }

            // The area colour is stored without the leading '#', so "FF0000" becomes "#FF0000".
            // Text that Color.parseColor cannot read throws IllegalArgumentException, and a
            // missing area or colour falls back to the fixed grey.
            if (estac.getArea() != null && estac.getArea().getCor() != null) {
                holder.ticketCorEsq.setBackgroundColor(Color.parseColor("#" + estac.getArea().getCor()));
                holder.ticketCorDir.setBackgroundColor(Color.parseColor("#" + estac.getArea().getCor()));
            } else {
                holder.ticketCorEsq.setBackgroundColor(Color.parseColor("#C0C0C0"));
                holder.ticketCorDir.setBackgroundColor(Color.parseColor("#C0C0C0"));
            }

            Bitmap bitmap = estac.gerarIdExternoQR();
            if (bitmap != null) {
                holder.imgQR.setImageBitmap(bitmap);
                holder.imgQR.setVisibility(View.VISIBLE);
            } else {
                holder.imgQR.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Post-paid mode always reports one card, whatever the list holds.
     */
    @Override
    public int getItemCount() {
        if (estacionamentoPosPago != null){
            return 1;
        }

        if (estacionamentos == null){
            return 0;
        }else {
            return estacionamentos.size();
        }
    }

    /**
     * Exposes the post-paid record so the caller can tell which mode the adapter is in.
     */
    public EstacionamentoPosPago getEstacionamentoPosPago() {
        return estacionamentoPosPago;
    }

    /**
     * Holds the view lookups for one card so each bind avoids repeated findViewById calls. Only
     * the QR image is wired for clicks.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView ticketTitulo;
        private TextView ticketPlaca;
        private TextView ticketValidade;
        private TextView ticketValidadeLabell;
        private TextView ticketNumero;
        private TextView ticketCidade;
        private TextView ticketTempo;
        private TextView ticketValor;
        private TextView ticketArea;
        private TextView ticketBox;
        private TextView ticketInicio;
        private TextView ticketEmissao;
        private TextView ticketMsg;
        private TextView ticketObs;
        private TextView ticketCpfCnpjCliente;
        private TextView ticketFilial;
        private TextView ticketFilial2;
        private TextView ticketCpfCnpjFilial;
        private ImageView ticketPeriodoOrientacao;
        private ConstraintLayout ticketCorEsq;
        private ConstraintLayout ticketCorDir;
        private ImageView imgQR;

        /**
         * A weak reference keeps the holder from keeping the callback's owner alive. If that owner
         * has been collected, get() returns null.
         */
        private WeakReference<ListSelect> listenerRef;

        public MyViewHolder(@NonNull View itemView, ListSelect listSelect) {
            super(itemView);

            ticketTitulo = itemView.findViewById(R.id.ticketTitulo);
            ticketPlaca = itemView.findViewById(R.id.ticketPlaca);
            ticketValidade = itemView.findViewById(R.id.ticketValidade);
            ticketValidadeLabell = itemView.findViewById(R.id.ticketValidadeLabel);
            ticketNumero = itemView.findViewById(R.id.ticketNumero);
            ticketCidade = itemView.findViewById(R.id.ticketCidade);
            ticketTempo = itemView.findViewById(R.id.ticketTempo);
            ticketValor = itemView.findViewById(R.id.ticketValor);
            ticketArea = itemView.findViewById(R.id.ticketArea);
            ticketBox = itemView.findViewById(R.id.ticketBox);
            ticketInicio = itemView.findViewById(R.id.txtTicketInicio);
            ticketEmissao = itemView.findViewById(R.id.txtTicketEmissao);
            ticketMsg = itemView.findViewById(R.id.ticketMsg);
            ticketObs = itemView.findViewById(R.id.ticketObs);
            ticketCpfCnpjCliente = itemView.findViewById(R.id.ticketCpfCnpjCliente);
            ticketFilial = itemView.findViewById(R.id.ticketFilial);
            ticketFilial2 = itemView.findViewById(R.id.ticketFilial2);
            ticketCpfCnpjFilial = itemView.findViewById(R.id.ticketCpfCnpjFilial);
            ticketPeriodoOrientacao = itemView.findViewById(R.id.ticketPeriodoOrientacao);
            ticketCorEsq = itemView.findViewById(R.id.ticketCorEsq);
            ticketCorDir = itemView.findViewById(R.id.ticketCorDir);
            imgQR = itemView.findViewById(R.id.ticketQrCode);

            // The click listener is registered once per holder, not on each bind, so reused cards
            // keep a single listener.
            listenerRef = new WeakReference<>(listSelect);
            imgQR.setOnClickListener(this);
        }

        /**
         * getAdapterPosition returns the card's current adapter position, which can be
         * RecyclerView.NO_POSITION while an adapter update is still pending layout.
         */
        @Override
        public void onClick(View v) {
            listenerRef.get().onPositionClicked( getAdapterPosition() );
        }
    }
}
