/*
 * Holds typed references to the views of the activity_add_creditos layout, so callers reach each
 * widget through a field instead of repeated id lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind searches the root's descendants once for each required
 * id, in a fixed order, and passes the results to the private constructor. If an id is absent,
 * bind stops at the first miss and throws with that id's resource name, so an instance exists only
 * when every field refers to a found view.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Implements ViewBinding so that code written against that interface can call getRoot without
 * knowing this class; instances come only from bind, because the constructor is private.
 */
public final class ActivityAddCreditosBinding implements ViewBinding {
    /**
     * The root that bind received, cast to ConstraintLayout, kept private and exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and set once by the constructor from a lookup in bind that found
     * a descendant of rootView, so none of them is ever null.
     */
    @NonNull
    public final Button btnValor1;

    @NonNull
    public final Button btnValor2;

    @NonNull
    public final Button btnValor3;

    @NonNull
    public final Button buttonAddCreditoTypePix;

    @NonNull
    public final Button buttonPixCopiar;

    /**
     * CardView here is the androidx class, so the layout must use that class or a subclass for
     * these ids, or the typed lookup in bind fails with a ClassCastException.
     */
    @NonNull
    public final CardView cardViewAddcreditosMeiopagamento;

    @NonNull
    public final CardView cardViewAddcreditosMsgBoleto;

    @NonNull
    public final ConstraintLayout clAddCreditoValor;

    @NonNull
    public final ConstraintLayout clAddcreditosHeader;

    @NonNull
    public final CardView cvCreditosCupom;

    @NonNull
    public final EditText editTextAddCreditoValor;

    /**
     * A Guideline is a view that only positions other views, yet it is bound like the widgets;
     * removing it from the layout would make bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView imageView28;

    @NonNull
    public final ImageView imageViewAddcrediosVoltar;

    @NonNull
    public final ImageView imageViewBandeiraCartao;

    @NonNull
    public final ImageView ivCreditosCupom;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final LinearLayout llAddCredito25;

    @NonNull
    public final LinearLayout llAddCredito50;

    @NonNull
    public final LinearLayout llAddCredito75;

    @NonNull
    public final LinearLayout llAddCreditoOutro;

    @NonNull
    public final TextView placaTextView;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final TextView textView43;

    @NonNull
    public final TextView textView44;

    @NonNull
    public final TextView textView45;

    @NonNull
    public final TextView textView83;

    @NonNull
    public final TextView textView89;

    @NonNull
    public final TextView textViewNumCartao;

    @NonNull
    public final TextView tvCreditoCupomCode;

    @NonNull
    public final TextView tvCreditoCupomQuantidade;

    @NonNull
    public final TextView tvCreditoCupomValor;

    @NonNull
    public final TextView tvCreditosCupomBonus;

    @NonNull
    public final TextView tvEstacionarApelidoVeiculo;

    private ActivityAddCreditosBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnValor1,
            @NonNull Button btnValor2, @NonNull Button btnValor3, @NonNull Button buttonAddCreditoTypePix,
            @NonNull Button buttonPixCopiar, @NonNull CardView cardViewAddcreditosMeiopagamento,
            @NonNull CardView cardViewAddcreditosMsgBoleto, @NonNull ConstraintLayout clAddCreditoValor,
            @NonNull ConstraintLayout clAddcreditosHeader, @NonNull CardView cvCreditosCupom,
            @NonNull EditText editTextAddCreditoValor, @NonNull Guideline guideline, @NonNull Guideline guideline5,
            @NonNull ImageView imageView11, @NonNull ImageView imageView17, @NonNull ImageView imageView28,
            @NonNull ImageView imageViewAddcrediosVoltar, @NonNull ImageView imageViewBandeiraCartao,
            @NonNull ImageView ivCreditosCupom, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout8, @NonNull LinearLayout llAddCredito25,
            @NonNull LinearLayout llAddCredito50, @NonNull LinearLayout llAddCredito75,
            @NonNull LinearLayout llAddCreditoOutro, @NonNull TextView placaTextView,
            @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView24,
            @NonNull TextView textView25, @NonNull TextView textView42, @NonNull TextView textView43,
            @NonNull TextView textView44, @NonNull TextView textView45, @NonNull TextView textView83,
            @NonNull TextView textView89, @NonNull TextView textViewNumCartao,
            @NonNull TextView tvCreditoCupomCode, @NonNull TextView tvCreditoCupomQuantidade,
            @NonNull TextView tvCreditoCupomValor, @NonNull TextView tvCreditosCupomBonus,
            @NonNull TextView tvEstacionarApelidoVeiculo) {
        this.rootView = rootView;
        this.btnValor1 = btnValor1;
        this.btnValor2 = btnValor2;
        this.btnValor3 = btnValor3;
        this.buttonAddCreditoTypePix = buttonAddCreditoTypePix;
        this.buttonPixCopiar = buttonPixCopiar;
        this.cardViewAddcreditosMeiopagamento = cardViewAddcreditosMeiopagamento;
        this.cardViewAddcreditosMsgBoleto = cardViewAddcreditosMsgBoleto;
        this.clAddCreditoValor = clAddCreditoValor;
        this.clAddcreditosHeader = clAddcreditosHeader;
        this.cvCreditosCupom = cvCreditosCupom;
        this.editTextAddCreditoValor = editTextAddCreditoValor;
        this.guideline = guideline;
        this.guideline5 = guideline5;
        this.imageView11 = imageView11;
        this.imageView17 = imageView17;
        this.imageView28 = imageView28;
        this.imageViewAddcrediosVoltar = imageViewAddcrediosVoltar;
        this.imageViewBandeiraCartao = imageViewBandeiraCartao;
        this.ivCreditosCupom = ivCreditosCupom;
        this.linearLayout = linearLayout;
        this.linearLayout8 = linearLayout8;
        this.llAddCredito25 = llAddCredito25;
        this.llAddCredito50 = llAddCredito50;
        this.llAddCredito75 = llAddCredito75;
        this.llAddCreditoOutro = llAddCreditoOutro;
        this.placaTextView = placaTextView;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView83 = textView83;
        this.textView89 = textView89;
        this.textViewNumCartao = textViewNumCartao;
        this.tvCreditoCupomCode = tvCreditoCupomCode;
        this.tvCreditoCupomQuantidade = tvCreditoCupomQuantidade;
        this.tvCreditoCupomValor = tvCreditoCupomValor;
        this.tvCreditosCupomBonus = tvCreditosCupomBonus;
        this.tvEstacionarApelidoVeiculo = tvEstacionarApelidoVeiculo;
    }

    /**
     * Returns the same root object on every call; after the one-argument inflate it has no parent
     * until the caller attaches it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
     * from a parent and the caller must add it somewhere itself.
     */
    @NonNull
    public static ActivityAddCreditosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it only to turn the root's layout_ attributes into
     * LayoutParams for that parent type; attaching is a separate step after inflation.
     */
    @NonNull
    public static ActivityAddCreditosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the return value is the inflated
        // root itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_add_creditos, parent, false);
        // When attachToParent is true, parent must be non-null despite the @Nullable mark, or
        // addView throws a NullPointerException; with attachToParent false, a null parent is fine.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when an id is missing the exception comes after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all the required ids, including a root inflated
     * elsewhere. The root itself must also be a ConstraintLayout, because the final step casts it.
     */
    @NonNull
    public static ActivityAddCreditosBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // A break leaves this labeled block and skips the return, so control reaches the throw
        // below only when a lookup fails; a fully successful pass returns from inside the block.
        missingId: {
            // findChildViewById searches the root's descendants but not the root itself. It yields
            // null when nothing matches or when the root is not a ViewGroup.
            id = R.id.btnValor1;
            // The assignment casts the result to the declared local type, so a view that has this
            // id but another class throws a ClassCastException instead of taking the break path.
            Button btnValor1 = ViewBindings.findChildViewById(rootView, id);
            // The first null ends the whole search. For example, if btnValor2 were absent, id
            // would still hold R.id.btnValor2 at the break, the message would name it, and
            // btnValor3 onward would not be checked.
            if (btnValor1 == null) {
                break missingId;
            }

            id = R.id.btnValor2;
            Button btnValor2 = ViewBindings.findChildViewById(rootView, id);
            if (btnValor2 == null) {
                break missingId;
            }

            id = R.id.btnValor3;
            Button btnValor3 = ViewBindings.findChildViewById(rootView, id);
            if (btnValor3 == null) {
                break missingId;
            }

            id = R.id.button_add_credito_type_pix;
            Button buttonAddCreditoTypePix = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddCreditoTypePix == null) {
                break missingId;
            }

            id = R.id.button_pix_copiar;
            Button buttonPixCopiar = ViewBindings.findChildViewById(rootView, id);
            if (buttonPixCopiar == null) {
                break missingId;
            }

            id = R.id.cardView_addcreditos_meiopagamento;
            CardView cardViewAddcreditosMeiopagamento = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAddcreditosMeiopagamento == null) {
                break missingId;
            }

            id = R.id.cardView_addcreditos_msg_boleto;
            CardView cardViewAddcreditosMsgBoleto = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAddcreditosMsgBoleto == null) {
                break missingId;
            }

            // This and the next lookup find ConstraintLayouts nested inside the root. Each lookup
            // starts from rootView and searches all its descendants, so views deeper inside these
            // groups are still found directly.
            id = R.id.cl_add_credito_valor;
            ConstraintLayout clAddCreditoValor = ViewBindings.findChildViewById(rootView, id);
            if (clAddCreditoValor == null) {
                break missingId;
            }

            id = R.id.cl_addcreditos_header;
            ConstraintLayout clAddcreditosHeader = ViewBindings.findChildViewById(rootView, id);
            if (clAddcreditosHeader == null) {
                break missingId;
            }

            id = R.id.cv_creditos_cupom;
            CardView cvCreditosCupom = ViewBindings.findChildViewById(rootView, id);
            if (cvCreditosCupom == null) {
                break missingId;
            }

            id = R.id.editText_add_credito_valor;
            EditText editTextAddCreditoValor = ViewBindings.findChildViewById(rootView, id);
            if (editTextAddCreditoValor == null) {
                break missingId;
            }

            // Guidelines take the same null check as the widgets, so a layout variant that drops
            // one fails here even though nothing is drawn for it.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.imageView17;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.imageView28;
            ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
            if (imageView28 == null) {
                break missingId;
            }

            id = R.id.imageView_addcredios_voltar;
            ImageView imageViewAddcrediosVoltar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAddcrediosVoltar == null) {
                break missingId;
            }

            id = R.id.imageView_bandeira_cartao;
            ImageView imageViewBandeiraCartao = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBandeiraCartao == null) {
                break missingId;
            }

            id = R.id.iv_creditos_cupom;
            ImageView ivCreditosCupom = ViewBindings.findChildViewById(rootView, id);
            if (ivCreditosCupom == null) {
                break missingId;
            }

            // If several descendants share an id, the search returns the first match it reaches,
            // so only that one view is bound to the field.
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout8;
            LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout8 == null) {
                break missingId;
            }

            // The four ll_add_credito lookups do not depend on one another; the order of the
            // checks only decides which missing id is reported first.
            id = R.id.ll_add_credito_25;
            LinearLayout llAddCredito25 = ViewBindings.findChildViewById(rootView, id);
            if (llAddCredito25 == null) {
                break missingId;
            }

            id = R.id.ll_add_credito_50;
            LinearLayout llAddCredito50 = ViewBindings.findChildViewById(rootView, id);
            if (llAddCredito50 == null) {
                break missingId;
            }

            id = R.id.ll_add_credito_75;
            LinearLayout llAddCredito75 = ViewBindings.findChildViewById(rootView, id);
            if (llAddCredito75 == null) {
                break missingId;
            }

            id = R.id.ll_add_credito_outro;
            LinearLayout llAddCreditoOutro = ViewBindings.findChildViewById(rootView, id);
            if (llAddCreditoOutro == null) {
                break missingId;
            }

            id = R.id.placaTextView;
            TextView placaTextView = ViewBindings.findChildViewById(rootView, id);
            if (placaTextView == null) {
                break missingId;
            }

            // Each textView id must exist in the layout even if no caller reads the field, because
            // every lookup in this block is required and none is optional.
            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView42;
            TextView textView42 = ViewBindings.findChildViewById(rootView, id);
            if (textView42 == null) {
                break missingId;
            }

            id = R.id.textView43;
            TextView textView43 = ViewBindings.findChildViewById(rootView, id);
            if (textView43 == null) {
                break missingId;
            }

            id = R.id.textView44;
            TextView textView44 = ViewBindings.findChildViewById(rootView, id);
            if (textView44 == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = ViewBindings.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.textView83;
            TextView textView83 = ViewBindings.findChildViewById(rootView, id);
            if (textView83 == null) {
                break missingId;
            }

            id = R.id.textView89;
            TextView textView89 = ViewBindings.findChildViewById(rootView, id);
            if (textView89 == null) {
                break missingId;
            }

            // Lookups continue in the same order as the fields, so the check sequence matches the
            // declarations when tracing which id a failure names.
            id = R.id.textView_num_cartao;
            TextView textViewNumCartao = ViewBindings.findChildViewById(rootView, id);
            if (textViewNumCartao == null) {
                break missingId;
            }

            id = R.id.tv_credito_cupom_code;
            TextView tvCreditoCupomCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditoCupomCode == null) {
                break missingId;
            }

            id = R.id.tv_credito_cupom_quantidade;
            TextView tvCreditoCupomQuantidade = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditoCupomQuantidade == null) {
                break missingId;
            }

            id = R.id.tv_credito_cupom_valor;
            TextView tvCreditoCupomValor = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditoCupomValor == null) {
                break missingId;
            }

            id = R.id.tv_creditos_cupom_bonus;
            TextView tvCreditosCupomBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditosCupomBonus == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means every earlier check passed.
            id = R.id.tv_estacionar_apelido_veiculo;
            TextView tvEstacionarApelidoVeiculo = ViewBindings.findChildViewById(rootView, id);
            if (tvEstacionarApelidoVeiculo == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a ConstraintLayout. It runs
            // only after every lookup succeeded, so a root of another ViewGroup type that holds
            // all the ids fails here rather than at a lookup.
            return new ActivityAddCreditosBinding((ConstraintLayout) rootView, btnValor1, btnValor2, btnValor3,
                    buttonAddCreditoTypePix, buttonPixCopiar, cardViewAddcreditosMeiopagamento,
                    cardViewAddcreditosMsgBoleto, clAddCreditoValor, clAddcreditosHeader, cvCreditosCupom,
                    editTextAddCreditoValor, guideline, guideline5, imageView11, imageView17, imageView28,
                    imageViewAddcrediosVoltar, imageViewBandeiraCartao, ivCreditosCupom, linearLayout, linearLayout8,
                    llAddCredito25, llAddCredito50, llAddCredito75, llAddCreditoOutro, placaTextView, textView22,
                    textView23, textView24, textView25, textView42, textView43, textView44, textView45, textView83,
                    textView89, textViewNumCartao, tvCreditoCupomCode, tvCreditoCupomQuantidade, tvCreditoCupomValor,
                    tvCreditosCupomBonus, tvEstacionarApelidoVeiculo);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; if
        // the id is not in the resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is partly bound when this throws, since no instance is created before the return
        // inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
