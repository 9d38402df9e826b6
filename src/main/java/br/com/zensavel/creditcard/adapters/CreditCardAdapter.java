/*
 * Splits a flat card list into two fixed sections for a sectioned list: section 0 holds the cards
 * whose isDefault() is true and section 1 holds the rest. An empty section still reports one row,
 * which is bound as a "no card" placeholder. Each item holder remembers the section and relative
 * position of the card it currently shows, and its click listeners pass that pair to
 * CreditCardListClickListener. The pair stays -1 on headers and placeholders, so a caller that
 * resolves it through getCard receives null for them.
 */
package br.com.zensavel.creditcard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.creditcard.R;
import br.com.zensavel.creditcard.callbacks.CreditCardListClickListener;
import br.com.zensavel.creditcard.models.CreditCard;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import java.util.ArrayList;

/*
Lista de cartões de crédito
*/
public class CreditCardAdapter extends SectionedRecyclerViewAdapter<CreditCardAdapter.CreditCardHolder> {

    /**
     Holder da lista de cartões
     */
    public static class CreditCardHolder extends SectionedViewHolder {

        //region VARIÁVEIS

        private CreditCardListClickListener clickListener;

        /**
         * A value of -1 means no card is bound to this holder; clicks then report -1, which
         * getCard turns into null.
         */
        private int section = -1;
        private int position = -1;

        //Outros
        private boolean isHeader;
        private TextView txtHeaderTitle;

        private ConstraintLayout container;
        private TextView txtNoData;

        private TextView txtCardNumber;
        private TextView txtCardValid;
        private ImageView imgType;
        private ImageView imgEdit;

        //endregion

        /**
         Holder para a lista de items
         @param view         View do item
         @param clickListener       Listener de click
         */
        public CreditCardHolder(View view, boolean isHeader, CreditCardListClickListener clickListener) {
            super(view);

            this.isHeader = isHeader;
            this.clickListener = clickListener;

            // Header holders look up only the title and container, so their card views stay null;
            // noData and the item click listeners exist only on item holders.
            if(isHeader){
                txtHeaderTitle = view.findViewById(R.id.credit_card_list_header_text);
                container = view.findViewById(R.id.credit_card_list_header_container);

            }else{
                txtNoData       = view.findViewById(R.id.credit_card_list_item_no_data);
                txtCardNumber   = view.findViewById(R.id.credit_card_list_item_number);
                txtCardValid    = view.findViewById(R.id.credit_card_list_item_valid);
                imgType         = view.findViewById(R.id.credit_card_list_item_img);
                imgEdit         = view.findViewById(R.id.credit_card_list_item_edit);
                container       = view.findViewById(R.id.credit_card_list_item_container);

                // The listener reads the section and position fields when clicked rather than
                // capturing them here, so it always reports the most recent bind of this recycled
                // holder.
                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.edit(section, position);
                    }
                });

                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.select(section, position);
                    }
                });
            }

            // A new holder starts unbound until onBindViewHolder stores a real position.
            resetSectionPosition();
        }

        public boolean isHeader(){
            return isHeader;
        }

        public void resetSectionPosition(){
            section = -1;
            position = -1;
        }

        public void setSectionPosition(int section, int position){
            this.section = section;
            this.position = position;
        }

        /**
         * Shows either the placeholder text or the card number, validity, brand icon and edit
         * button, never both.
         */
        private void noData(boolean noData){
            txtNoData.setVisibility((noData) ? View.VISIBLE : View.GONE);
            txtCardNumber.setVisibility((noData) ? View.GONE : View.VISIBLE);
            txtCardValid.setVisibility((noData) ? View.GONE : View.VISIBLE);
            imgType.setVisibility((noData) ? View.GONE : View.VISIBLE);
            imgEdit.setVisibility((noData) ? View.GONE : View.VISIBLE);
        }
    }

    //region VALORES

    private Context             context;
    private CreditCardListClickListener clickListener;
    private ArrayList<CreditCard> mainCards;
    private ArrayList<CreditCard> cards;

    //endregion

    public CreditCardAdapter(Context context, CreditCardListClickListener clickListener){
        this.context = context;
        this.clickListener = clickListener;
        // Passing null leaves both lists empty rather than null, so getItemCount and getCard work
        // before any data is set.
        setCards(null);
    }

    //region METODOS

    public void setCards(ArrayList<CreditCard> cards){
        // Both lists are rebuilt on every call and only the cards are copied in; for example [A
        // default, B, C] gives mainCards [A] and cards [B, C].
        mainCards = new ArrayList<>();
        this.cards = new ArrayList<>();

        if(cards != null && cards.size() > 0){
            for(int x = 0; x < cards.size(); x++){
                CreditCard card = cards.get(x);
                if(card.isDefault()){
                    mainCards.add(card);
                }else {
                    this.cards.add(card);
                }
            }
        }
    }

    @Override
    public int getItemCount(int section) {
        // With no default cards, section 0 reports 1 so the placeholder row is drawn; with three
        // it reports 3.
        if(section == 0){
            return (mainCards.size() == 0) ? 1 : mainCards.size();
        }
        return (cards.size() == 0) ? 1 : cards.size();
    }

    /**
    Quantidade total de items
    @return
    */
    public int getItemTotal(){
        // Counts only real cards, unlike getItemCount: with no cards at all this returns 0 while
        // each section still reports one placeholder row.
        return ((mainCards == null) ? 0 : mainCards.size()) + ((cards == null) ? 0 : cards.size());
    }

    @Override
    public void onBindHeaderViewHolder(CreditCardHolder holder, int section, boolean expanded) {
        if(section == 0){
            holder.txtHeaderTitle.setText("Cartão Preferencial");
        }else{
            holder.txtHeaderTitle.setText("Cartões Alternativos");
        }
        // Headers never carry a card, so any position left from an earlier item bind is cleared.
        holder.resetSectionPosition();
    }

    @Override
    public void onBindFooterViewHolder(CreditCardHolder holder, int section) {
    }

    @Override
    public void onBindViewHolder(CreditCardHolder holder, int section, int relativePosition, int absolutePosition) {
        CreditCard card = null;
        if(section == 0){
            if(mainCards.size() > 0) {
                card = mainCards.get(relativePosition);
            }
        }else{
            if(cards.size() > 0) {
                card = cards.get(relativePosition);
            }
        }
        // The card is null only when the section's list is empty, which means this is the single
        // placeholder row at relative position 0.
        if(card == null){
            holder.txtCardNumber.setText("Nenhum cartão cadastrado");
            holder.resetSectionPosition();
            holder.noData(true);

        }else {
            holder.txtCardNumber.setText(card.getNumber(true));
            holder.txtCardValid.setText("Valid. " + card.getValid());
            holder.imgType.setImageDrawable(card.getType().getIcon(context));
            holder.setSectionPosition(section, relativePosition);
            holder.noData(false);
        }
    }


    /**
     * Any view type other than -2 gets the item layout and an item holder, with the click listener
     * attached.
     */
    @Override
    public CreditCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // -2 é o tipo de view do cabeçalho da seção
        View view = LayoutInflater.from(parent.getContext()).inflate(
                (viewType == -2) ?
                        R.layout.credit_card_list_item_header :
                        R.layout.credit_card_list_item,
                parent,
                false);

        CreditCardHolder holder = new CreditCardHolder(
                view, (viewType == -2), clickListener);
        return holder;
    }

    /**
    Retorna o objeto do cartão de acordo com a seção e posição
    @param section
    @param relativePosition
    @return
    */
    public CreditCard getCard(int section, int relativePosition){
        // Negative positions come from holders reset to -1, such as placeholders, so they map to
        // no card.
        if(relativePosition < 0){
            return null;
        }
        if(section == 0){
            if(relativePosition < mainCards.size()){
                return mainCards.get(relativePosition);
            }
            return null;
        }
        if(relativePosition < cards.size()){
            return cards.get(relativePosition);
        }
        return null;
    }

    /**
     * The section count is fixed at two, even when both lists are empty.
     */
    @Override
    public int getSectionCount() {
        return 2;
    }

    //endregion
}
