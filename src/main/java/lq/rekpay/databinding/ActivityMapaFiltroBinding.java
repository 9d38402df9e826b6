/*
 * Holds typed references to the views of the activity_mapa_filtro layout: a header
 * ConstraintLayout, a back image, two text views and a RecyclerView. inflate creates the view tree
 * and bind resolves the five children by ID. bind either returns a fully populated instance or
 * throws a NullPointerException that names the first absent ID.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityMapaFiltroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mapaFiltroHeader;

  @NonNull
  public final ImageView mapaFiltroHeaderBack;

  @NonNull
  public final TextView mapaFiltroHeaderTitle;

  /**
   * Only the RecyclerView widget is held here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView mapaFiltroLista;

  @NonNull
  public final TextView mapaFiltroTitulo;

  private ActivityMapaFiltroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapaFiltroHeader, @NonNull ImageView mapaFiltroHeaderBack,
      @NonNull TextView mapaFiltroHeaderTitle, @NonNull RecyclerView mapaFiltroLista,
      @NonNull TextView mapaFiltroTitulo) {
    this.rootView = rootView;
    this.mapaFiltroHeader = mapaFiltroHeader;
    this.mapaFiltroHeaderBack = mapaFiltroHeaderBack;
    this.mapaFiltroHeaderTitle = mapaFiltroHeaderTitle;
    this.mapaFiltroLista = mapaFiltroLista;
    this.mapaFiltroTitulo = mapaFiltroTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityMapaFiltroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapaFiltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mapa_filtro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapaFiltroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapa_filtro_header;
      // findChildViewById searches the descendants of rootView, not rootView itself, so none of
      // these IDs can match the root view.
      ConstraintLayout mapaFiltroHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapaFiltroHeader == null) {
        break missingId;
      }

      id = R.id.mapa_filtro_header_back;
      ImageView mapaFiltroHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (mapaFiltroHeaderBack == null) {
        break missingId;
      }

      id = R.id.mapa_filtro_header_title;
      TextView mapaFiltroHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapaFiltroHeaderTitle == null) {
        break missingId;
      }

      id = R.id.mapa_filtro_lista;
      RecyclerView mapaFiltroLista = ViewBindings.findChildViewById(rootView, id);
      if (mapaFiltroLista == null) {
        break missingId;
      }

      id = R.id.mapa_filtro_titulo;
      TextView mapaFiltroTitulo = ViewBindings.findChildViewById(rootView, id);
      if (mapaFiltroTitulo == null) {
        break missingId;
      }

      return new ActivityMapaFiltroBinding((ConstraintLayout) rootView, mapaFiltroHeader,
          mapaFiltroHeaderBack, mapaFiltroHeaderTitle, mapaFiltroLista, mapaFiltroTitulo);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
