/*
 * Binds the dialog layout R.layout.rating_dialog to nineteen public view fields covering buttons,
 * nested layouts, a text input, a rating bar, lists and text views. inflate creates the tree and
 * calls bind. bind resolves eighteen of those views by id, all but the root alias
 * clBackgroundDialog. It returns a holder only when every one is present and otherwise throws with
 * the first missing id.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAdiar;

  @NonNull
  public final Button btDialogItemMain;

  @NonNull
  public final Button btEnviar;

  /**
   * Not a separate child: bind sets it to the root view itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clBackgroundDialog;

  @NonNull
  public final ConstraintLayout clMainDialog;

  @NonNull
  public final ConstraintLayout clRatingMain;

  @NonNull
  public final EditText etObservacao;

  /**
   * A Guideline is a ConstraintLayout helper view with no drawn content, yet it is bound like any
   * other view and must be present.
   */
  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final LinearLayout linearLayoutRecargaIntervalo;

  @NonNull
  public final ProgressBar pbDialog;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Both RecyclerViews are bound without an adapter or layout manager; callers must set those
   * before any items appear.
   */
  @NonNull
  public final RecyclerView rvDialogLeft;

  @NonNull
  public final RecyclerView rvDialogRight;

  @NonNull
  public final ScrollView scrollView9;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView tvDialogSugestoes;

  @NonNull
  public final TextView tvDialogTitulo;

  @NonNull
  public final TextView tvRatingDialogResult;

  /**
   * Takes views already located by bind and stores them as they are. Argument order matches field
   * order, so adding a view means editing both this signature and the call in bind.
   */
  private RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAdiar,
      @NonNull Button btDialogItemMain, @NonNull Button btEnviar,
      @NonNull ConstraintLayout clBackgroundDialog, @NonNull ConstraintLayout clMainDialog,
      @NonNull ConstraintLayout clRatingMain, @NonNull EditText etObservacao,
      @NonNull Guideline guideline39, @NonNull LinearLayout linearLayoutRecargaIntervalo,
      @NonNull ProgressBar pbDialog, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvDialogLeft, @NonNull RecyclerView rvDialogRight,
      @NonNull ScrollView scrollView9, @NonNull TextView textView73, @NonNull TextView textView77,
      @NonNull TextView tvDialogSugestoes, @NonNull TextView tvDialogTitulo,
      @NonNull TextView tvRatingDialogResult) {
    this.rootView = rootView;
    this.btAdiar = btAdiar;
    this.btDialogItemMain = btDialogItemMain;
    this.btEnviar = btEnviar;
    this.clBackgroundDialog = clBackgroundDialog;
    this.clMainDialog = clMainDialog;
    this.clRatingMain = clRatingMain;
    this.etObservacao = etObservacao;
    this.guideline39 = guideline39;
    this.linearLayoutRecargaIntervalo = linearLayoutRecargaIntervalo;
    this.pbDialog = pbDialog;
    this.ratingBar = ratingBar;
    this.rvDialogLeft = rvDialogLeft;
    this.rvDialogRight = rvDialogRight;
    this.scrollView9 = scrollView9;
    this.textView73 = textView73;
    this.textView77 = textView77;
    this.tvDialogSugestoes = tvDialogSugestoes;
    this.tvDialogTitulo = tvDialogTitulo;
    this.tvRatingDialogResult = tvRatingDialogResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // Each lookup overwrites id before it runs, so at any break id names the view that was just
    // searched for.
    missingId: {
      id = R.id.bt_adiar;
      Button btAdiar = ViewBindings.findChildViewById(rootView, id);
      if (btAdiar == null) {
        break missingId;
      }

      id = R.id.bt_dialog_item_main;
      Button btDialogItemMain = ViewBindings.findChildViewById(rootView, id);
      if (btDialogItemMain == null) {
        break missingId;
      }

      id = R.id.bt_enviar;
      Button btEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btEnviar == null) {
        break missingId;
      }

      // The background layout is the root itself, so it is cast rather than searched. It sits in
      // the sequence but can never trigger a break.
      ConstraintLayout clBackgroundDialog = (ConstraintLayout) rootView;

      id = R.id.cl_main_dialog;
      ConstraintLayout clMainDialog = ViewBindings.findChildViewById(rootView, id);
      if (clMainDialog == null) {
        break missingId;
      }

      id = R.id.cl_rating_main;
      ConstraintLayout clRatingMain = ViewBindings.findChildViewById(rootView, id);
      if (clRatingMain == null) {
        break missingId;
      }

      id = R.id.et_observacao;
      EditText etObservacao = ViewBindings.findChildViewById(rootView, id);
      if (etObservacao == null) {
        break missingId;
      }

      // A Guideline with this id must exist under the root; removing it from the layout makes
      // every bind fail even though it draws nothing.
      id = R.id.guideline39;
      Guideline guideline39 = ViewBindings.findChildViewById(rootView, id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.linearLayoutRecargaIntervalo;
      LinearLayout linearLayoutRecargaIntervalo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecargaIntervalo == null) {
        break missingId;
      }

      id = R.id.pb_dialog;
      ProgressBar pbDialog = ViewBindings.findChildViewById(rootView, id);
      if (pbDialog == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The two lists are checked separately, left before right, so a layout missing both reports
      // rv_dialog_left.
      id = R.id.rv_dialog_left;
      RecyclerView rvDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogLeft == null) {
        break missingId;
      }

      id = R.id.rv_dialog_right;
      RecyclerView rvDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogRight == null) {
        break missingId;
      }

      // The view with this id must itself be a ScrollView. A different view type under the same id
      // gives a ClassCastException when the typed lookup result is assigned.
      id = R.id.scrollView9;
      ScrollView scrollView9 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView9 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sugestoes;
      TextView tvDialogSugestoes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSugestoes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_titulo;
      TextView tvDialogTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitulo == null) {
        break missingId;
      }

      // Last of the eighteen lookups; passing it means every required child was found.
      id = R.id.tv_rating_dialog_result;
      TextView tvRatingDialogResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDialogResult == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and clBackgroundDialog refer to one
      // object.
      return new RatingDialogBinding((ConstraintLayout) rootView, btAdiar, btDialogItemMain,
          btEnviar, clBackgroundDialog, clMainDialog, clRatingMain, etObservacao, guideline39,
          linearLayoutRecargaIntervalo, pbDialog, ratingBar, rvDialogLeft, rvDialogRight,
          scrollView9, textView73, textView77, tvDialogSugestoes, tvDialogTitulo,
          tvRatingDialogResult);
    }
    // Example: if only et_observacao is absent, the first five checks pass and the sixth breaks.
    // getResourceName then turns that id into the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
