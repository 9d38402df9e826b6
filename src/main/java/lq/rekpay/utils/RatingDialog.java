/*
 * Shows the survey dialog at once and loads the question in the background; Enviar stays disabled
 * until the question arrives, so the answer always carries its idPergunta. The suggestions are
 * split between two adapters that share one list of chosen items, so a tap in either column
 * changes the same list. On Enviar the Resposta is filled from the stars, the remark, the app
 * version and the chosen list, then posted. Success closes the dialog with a thank-you toast; an
 * error shows its message and enables Enviar again for another try.
 */
package lq.rekpay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.adapters.SugestoesAdapter;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Resposta;
import lq.rekpay.classes.Sugestao;
import lq.rekpay.databinding.RatingDialogBinding;
import lq.rekpay.rest.PesquisaWS;
import lq.rekpay.rest.callbacks.RespostaCallback;
import lq.rekpay.rest.models.Error;

/**
 * "Avalie-nos" (rating_dialog, side menu cl_menu_avalienos): the survey's question from PesquisaWS with its
 * suggestions as toggle buttons in two columns (SugestoesAdapter), stars, a remark; "Enviar" sends the Resposta
 * and thanks, "Adiar" closes it.
 */
public class RatingDialog {

    private RatingDialog() {
    }

    public static Dialog show(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        final RatingDialogBinding binding = RatingDialogBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvDialogTitulo.setText(R.string.rating_dialog_titulo);
        binding.tvDialogSugestoes.setText(R.string.rating_dialog_sugestoes);
        // The result line starts empty, and only erro writes to it.
        binding.tvRatingDialogResult.setText("");
        binding.btEnviar.setEnabled(false);

        // The client and session token are read once, when the dialog opens, and used for both
        // requests.
        final Cliente cliente = Sessao.shared(activity).getCliente();
        final String token = cliente.getPreferencia("token", activity);
        final PesquisaWS ws = new PesquisaWS(activity.getString(R.string.ws_base_url),
                activity.getResources().getInteger(R.integer.ws_codigo_dispositivo), activity.getString(R.string.ws_chave));
        final Resposta resposta = new Resposta();
        // Shared by both columns and kept in the order of the taps.
        final ArrayList<Sugestao> escolhidas = new ArrayList<>();
        final SugestoesAdapter esquerda = sugestoes(binding.rvDialogLeft, escolhidas);
        final SugestoesAdapter direita = sugestoes(binding.rvDialogRight, escolhidas);

        ws.pergunta(activity, cliente.getEmail(), token, new RespostaCallback() {
            @Override
            public void onSuccess(Resposta pergunta) {
                binding.pbDialog.setVisibility(View.GONE);
                binding.btEnviar.setEnabled(true);
                // Only the question's id is copied now; the rest of resposta is set when Enviar is
                // pressed.
                resposta.setIdPergunta(pergunta.getIdPergunta());
                // the suggestions alternate between the left and right columns
                for (int i = 0; pergunta.getSugestoes() != null && i < pergunta.getSugestoes().size(); i++) {
                    (i % 2 == 0 ? esquerda : direita).sugestoes.add(pergunta.getSugestoes().get(i));
                }
                // Example: five suggestions put indexes 0, 2 and 4 on the left and 1 and 3 on the
                // right; a null list leaves both columns empty.
                esquerda.notifyDataSetChanged();
                direita.notifyDataSetChanged();
            }

            @Override
            public void onError(Error error) {
                erro(binding, error);
                // erro enables Enviar again, so it is turned off here: without a question there is
                // nothing to answer.
                binding.btEnviar.setEnabled(false);
            }
        });

        binding.btAdiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.btEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRating returns a float, and the cast drops the half, so 3.5 stars are sent as
                // 3.
                resposta.setPontuacao((int) binding.ratingBar.getRating());
                resposta.setStatus(1);
                resposta.setOs("android");
                try {
                    // If the package lookup fails, the version is left unset and the answer is
                    // still sent.
                    resposta.setVersao(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                resposta.setObservacao(binding.etObservacao.getText().toString().trim());
                // The chosen suggestions from both columns, in the order they were tapped.
                resposta.setSugestoes(escolhidas);
                binding.pbDialog.setVisibility(View.VISIBLE);
                // Disabled while the request runs, so a second tap cannot send the answer twice.
                binding.btEnviar.setEnabled(false);
                ws.responder(activity, cliente.getEmail(), token, resposta, new RespostaCallback() {
                    @Override
                    public void onSuccess(Resposta r) {
                        // The reply body is ignored; success alone closes the dialog.
                        dialog.dismiss();
                        Toast.makeText(activity, R.string.rating_dialog_obrigado, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Error error) {
                        // erro hides the progress and enables Enviar again, so the same resposta
                        // can be sent again.
                        erro(binding, error);
                    }
                });
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Common failure path of both requests: hides the progress, enables Enviar and shows the
     * error's message, or the default connection text when the error is null.
     */
    private static void erro(RatingDialogBinding binding, Error error) {
        binding.pbDialog.setVisibility(View.GONE);
        binding.btEnviar.setEnabled(true);
        binding.tvRatingDialogResult.setText((error == null ? new Error() : error).getMensagem());
    }

    /** A column of suggestions; a tap adds the suggestion to the chosen ones or takes it out. */
    private static SugestoesAdapter sugestoes(RecyclerView lista, final ArrayList<Sugestao> escolhidas) {
        final SugestoesAdapter adapter = new SugestoesAdapter();
        adapter.setClickRun(new Runnable() {
            @Override
            public void run() {
                // remove returns false when the item is not in the list, and then it is added; a
                // second tap on the same item takes it out again.
                if (!escolhidas.remove(adapter.getItemClicado())) escolhidas.add(adapter.getItemClicado());
            }
        });
        // Each column gets its own vertical layout manager and adapter.
        lista.setLayoutManager(new LinearLayoutManager(lista.getContext()));
        lista.setAdapter(adapter);
        return adapter;
    }
}
