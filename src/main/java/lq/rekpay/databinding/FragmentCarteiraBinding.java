/*
 * Gives typed access to the fragment_carteira layout. Its root is a ConstraintLayout holding two
 * retry buttons, several text views, two nested ConstraintLayouts, two image views, a RecyclerView
 * and two progress bars. inflate loads the layout and passes its root to bind. bind resolves all
 * fourteen children one after another and stops at the first absent one. getRoot and the public
 * final fields are how callers reach the views afterwards. The layout must keep every id and view
 * type that bind expects, or binding fails at runtime.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class FragmentCarteiraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExtratoRetry;

  @NonNull
  public final Button btnSaldoRetry;

  @NonNull
  public final TextView carteiraSaldoDisponivelLabel;

  /**
   * This is a child ConstraintLayout distinct from rootView. Views nested inside it are still
   * found, because lookups search the whole tree under the root.
   */
  @NonNull
  public final ConstraintLayout clCarteiraMovimentacaoHeader;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ImageView imageViewCarteiraMovimentacaoHeaderVoltar;

  @NonNull
  public final ImageView imageViewMovimentacaoAdd;

  /**
   * Holds a reference to the RecyclerView only. Nothing in this binding configures the list.
   */
  @NonNull
  public final RecyclerView listCarteiraMovimentacao;

  @NonNull
  public final ProgressBar pbExtratoCarteira;

  @NonNull
  public final ProgressBar saldoProgressBar;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textViewMovimentacaoSaldo;

  @NonNull
  public final TextView textViewMovimentacaoSaldoCentavos;

  private FragmentCarteiraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExtratoRetry, @NonNull Button btnSaldoRetry,
      @NonNull TextView carteiraSaldoDisponivelLabel,
      @NonNull ConstraintLayout clCarteiraMovimentacaoHeader,
      @NonNull ConstraintLayout constraintLayout19,
      @NonNull ImageView imageViewCarteiraMovimentacaoHeaderVoltar,
      @NonNull ImageView imageViewMovimentacaoAdd,
      @NonNull RecyclerView listCarteiraMovimentacao, @NonNull ProgressBar pbExtratoCarteira,
      @NonNull ProgressBar saldoProgressBar, @NonNull TextView textView104,
      @NonNull TextView textView12, @NonNull TextView textViewMovimentacaoSaldo,
      @NonNull TextView textViewMovimentacaoSaldoCentavos) {
    this.rootView = rootView;
    this.btnExtratoRetry = btnExtratoRetry;
    this.btnSaldoRetry = btnSaldoRetry;
    this.carteiraSaldoDisponivelLabel = carteiraSaldoDisponivelLabel;
    this.clCarteiraMovimentacaoHeader = clCarteiraMovimentacaoHeader;
    this.constraintLayout19 = constraintLayout19;
    this.imageViewCarteiraMovimentacaoHeaderVoltar = imageViewCarteiraMovimentacaoHeaderVoltar;
    this.imageViewMovimentacaoAdd = imageViewMovimentacaoAdd;
    this.listCarteiraMovimentacao = listCarteiraMovimentacao;
    this.pbExtratoCarteira = pbExtratoCarteira;
    this.saldoProgressBar = saldoProgressBar;
    this.textView104 = textView104;
    this.textView12 = textView12;
    this.textViewMovimentacaoSaldo = textViewMovimentacaoSaldo;
    this.textViewMovimentacaoSaldoCentavos = textViewMovimentacaoSaldoCentavos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarteiraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout_* attributes are not applied, so the
    // caller must supply its own layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarteiraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with false here, which makes root the ConstraintLayout itself
    // rather than parent. bind therefore receives the object it casts.
    View root = inflater.inflate(R.layout.fragment_carteira, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarteiraBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in the order the fields are declared. With, for example, textView12
    // absent and the eleven earlier ones present, id equals R.id.textView12 when the break
    // happens, and that is the name reported.
    missingId: {
      id = R.id.btn_extrato_retry;
      Button btnExtratoRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnExtratoRetry == null) {
        break missingId;
      }

      id = R.id.btn_saldo_retry;
      Button btnSaldoRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnSaldoRetry == null) {
        break missingId;
      }

      // Constant names keep each id's own spelling, as with R.id.carteiraSaldoDisponivelLabel here
      // and R.id.btn_saldo_retry above. The field names are camelCase in both cases.
      id = R.id.carteiraSaldoDisponivelLabel;
      TextView carteiraSaldoDisponivelLabel = ViewBindings.findChildViewById(rootView, id);
      if (carteiraSaldoDisponivelLabel == null) {
        break missingId;
      }

      id = R.id.cl_carteira_movimentacao_header;
      ConstraintLayout clCarteiraMovimentacaoHeader = ViewBindings.findChildViewById(rootView, id);
      if (clCarteiraMovimentacaoHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      // The id uses mixed case and underscores. Only the field name is converted, so a rename in
      // the layout must be matched against R.id.imageView_carteira_movimentacao_header_voltar
      // exactly.
      id = R.id.imageView_carteira_movimentacao_header_voltar;
      ImageView imageViewCarteiraMovimentacaoHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarteiraMovimentacaoHeaderVoltar == null) {
        break missingId;
      }

      id = R.id.imageView_movimentacao_add;
      ImageView imageViewMovimentacaoAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovimentacaoAdd == null) {
        break missingId;
      }

      // If the view with this id is not a RecyclerView, the cast on assignment throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.list_carteira_movimentacao;
      RecyclerView listCarteiraMovimentacao = ViewBindings.findChildViewById(rootView, id);
      if (listCarteiraMovimentacao == null) {
        break missingId;
      }

      id = R.id.pb_extrato_carteira;
      ProgressBar pbExtratoCarteira = ViewBindings.findChildViewById(rootView, id);
      if (pbExtratoCarteira == null) {
        break missingId;
      }

      // saldoProgressBar and pbExtratoCarteira are separate required ids. If either is removed,
      // every call to bind fails.
      id = R.id.saldoProgressBar;
      ProgressBar saldoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saldoProgressBar == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView_movimentacao_saldo;
      TextView textViewMovimentacaoSaldo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovimentacaoSaldo == null) {
        break missingId;
      }

      id = R.id.textView_movimentacao_saldo_centavos;
      TextView textViewMovimentacaoSaldoCentavos = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovimentacaoSaldoCentavos == null) {
        break missingId;
      }

      // All fifteen arguments are positional. Six are TextViews, three ConstraintLayouts, two
      // Buttons, two ImageViews and two ProgressBars, so a swap within one type would compile and
      // bind the wrong views to fields.
      return new FragmentCarteiraBinding((ConstraintLayout) rootView, btnExtratoRetry,
          btnSaldoRetry, carteiraSaldoDisponivelLabel, clCarteiraMovimentacaoHeader,
          constraintLayout19, imageViewCarteiraMovimentacaoHeaderVoltar, imageViewMovimentacaoAdd,
          listCarteiraMovimentacao, pbExtratoCarteira, saldoProgressBar, textView104, textView12,
          textViewMovimentacaoSaldo, textViewMovimentacaoSaldoCentavos);
    }
    // The missing-id path runs only after a break, so id is always the constant of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not returned, so callers of inflate or bind get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
