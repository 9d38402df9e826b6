/*
 * Wraps a layout whose root is itself a Button and exposes that single view. Both inflate
 * overloads end in bind, which rejects a null root and casts it, with no child lookups.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lq.rekpay.R;

public final class ListListagemSugestoesBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both fields.
   */
  @NonNull
  public final Button btDialogItem;

  private ListListagemSugestoesBinding(@NonNull Button rootView, @NonNull Button btDialogItem) {
    this.rootView = rootView;
    this.btDialogItem = btDialogItem;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ListListagemSugestoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListListagemSugestoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root view itself comes back rather than the
    // parent. Attaching is then done by hand, so passing true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.list_listagem_sugestoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListListagemSugestoesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Button.
    Button btDialogItem = (Button) rootView;

    return new ListListagemSugestoesBinding((Button) rootView, btDialogItem);
  }
}
