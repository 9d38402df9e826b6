/*
 * Lists the user's registered phones, reloads them from the web service on every start, and
 * removes a phone after the user confirms a dialog. The footer opens AddTelefoneActivity, and
 * returning from it restarts the fragment, so onStart refreshes the list. The adapter's telefones
 * list is the shared state. It changes only on the UI thread, in runnables posted by
 * listarTelefones and excluirTelefone, and each change is followed by a post that calls
 * notifyDataSetChanged and shows the list again. Each request runs on its own background thread.
 */
package lq.rekpay.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.AddTelefoneActivity;
import lq.rekpay.adapters.DividerItemDecoration;
import lq.rekpay.adapters.TelefoneAdapter;
import lq.rekpay.classes.Telefone;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class TelefonesFragment extends Fragment {

    private RecyclerView list_telefones;
    private View view;
    private TelefoneAdapter telefoneAdapter;
    private ProgressBar pb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_telefones, container, false);

        list_telefones = (RecyclerView) view.findViewById(R.id.list_telefones_fragment);

        View cl_telefones_fragment_footer = view.findViewById(R.id.cl_telefones_fragment_footer);

        cl_telefones_fragment_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AddTelefoneActivity.class));
            }
        });

        pb = (ProgressBar) view.findViewById(R.id.pb_fragment_telefone);

        telefoneAdapter = new TelefoneAdapter();

        // Runs when an item is clicked and asks for confirmation first. Only SIM deletes; NÃO,
        // back or a tap outside just close the dialog.
        telefoneAdapter.setClickRun(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getContext())
                        .setTitle("Remover telefone")
                        .setMessage("Você realmente deseja remover este telefone?")
                        .setCancelable(true)
                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The item is read from the adapter when SIM is pressed, not when
                                // the dialog opens.
                                excluirTelefone(telefoneAdapter.getItemClicado());
                            }
                        }).setNegativeButton("NÃO", null).show();
            }
        });

        // Sets up a vertical list with the divider drawable between rows.
        list_telefones.setLayoutManager( new LinearLayoutManager(getContext()));
        list_telefones.addItemDecoration (new DividerItemDecoration(getContext(), R.drawable.divider));
        list_telefones.setAdapter(telefoneAdapter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        listarTelefones();
    }

    /**
     * The list is hidden behind the progress bar while loading. A null result counts as failure,
     * and the adapter keeps its previous entries.
     */
    private void listarTelefones() {
        list_telefones.setVisibility(View.INVISIBLE);
        pb.setVisibility(View.VISIBLE);
        new Thread(){
            @Override
            public void run() {
                super.run();

                Webservice ws = new Webservice(getContext());

                final List<Telefone> listaTelefones = ws.listarTelefones();

                // An empty list is a success: it clears the adapter, and the post below then shows
                // the "no phones" toast.
                if (listaTelefones != null) {
                    // The adapter list is changed on the UI thread, just before the post below
                    // that calls notifyDataSetChanged.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                telefoneAdapter.telefones.clear();
                                telefoneAdapter.telefones.addAll(listaTelefones);
                            }
                        });
                }
                else {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.alerta(getContext(), "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            }
                        });
                }
                // Runs after either outcome and checks the size after any update. So a failed load
                // with nothing previously listed also shows the empty toast.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            telefoneAdapter.notifyDataSetChanged();
                            list_telefones.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                            if (telefoneAdapter.telefones.size() == 0)
                                Toast.makeText(getContext(), "Não há telefones registrados!", Toast.LENGTH_SHORT).show();
                        }
                    });
            }
        }.start();
    }

    /**
     * Sends the delete by id and removes the phone from the adapter only if the server confirms.
     * On failure the row stays, and the error code and message are shown.
     */
    private void excluirTelefone(final Telefone telefone) {
        list_telefones.setVisibility(View.INVISIBLE);
        pb.setVisibility(View.VISIBLE);
        new Thread(){
            @Override
            public void run() {
                super.run();

                Webservice ws = new Webservice(getContext());

                final boolean resultado = ws.excluirTelefone(telefone.getId());

                if (resultado){
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // List.remove(Object) removes the first element equal to telefone;
                                // if none is present the list is left unchanged.
                                telefoneAdapter.telefones.remove(telefone);
                                Toast.makeText(getContext(), "Telefone removido com sucesso", Toast.LENGTH_SHORT).show();
                            }
                        });
                }
                else {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.alerta(getContext(), "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            }
                        });
                }
                // notifyDataSetChanged redraws every row after the removal or the failed attempt.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            telefoneAdapter.notifyDataSetChanged();
                            list_telefones.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                        }
                    });
            }
        }.start();
    }
}
