/*
 * Shows the stored client's document number, email and name in a profile form and sends edits to
 * the web service. onCreateView binds the views and the footer save listener, and onStart refills
 * the fields from getCliente each time the fragment starts. Saving runs the remote update on a
 * background thread with the form hidden behind the progress bar, then posts the result and
 * restores the form on the UI thread. The cliente field is shared: atualizarCliente replaces it,
 * and the save path writes the edited name into it before sending.
 */
package lq.rekpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import lq.rekpay.R;
import lq.rekpay.classes.Cliente;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class PerfilFragment extends Fragment {

    private EditText et_meus_dados_perfil_cpf;
    private EditText et_meus_dados_perfil_email;
    private EditText et_meus_dados_perfil_nome;
    private ConstraintLayout cl_perfil_fragment;
    private ProgressBar pb_pefil;

    private Cliente cliente = new Cliente();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_perfil, container, false);

        et_meus_dados_perfil_cpf = (EditText) view.findViewById(R.id.et_meus_dados_perfil_cpf);
        et_meus_dados_perfil_email = (EditText) view.findViewById(R.id.et_meus_dados_perfil_email);
        et_meus_dados_perfil_nome = (EditText) view.findViewById(R.id.et_meus_dados_perfil_nome);
        cl_perfil_fragment = (ConstraintLayout) view.findViewById(R.id.cl_perfil_fragment);
        pb_pefil = (ProgressBar) view.findViewById(R.id.pb_pefil);

        // The document field is display only: it takes no focus or clicks, so its text comes only
        // from atualizarCliente.
        et_meus_dados_perfil_cpf.setClickable(false);
        et_meus_dados_perfil_cpf.setFocusable(false);

        View cl_meus_dados_perfil_footer = view.findViewById(R.id.cl_meus_dados_perfil_footer);
        cl_meus_dados_perfil_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = et_meus_dados_perfil_email.getText().toString();
                String nome = et_meus_dados_perfil_nome.getText().toString();

                // Email needs at least 4 characters and name at least 1, so "a@b" is rejected with
                // a toast. The email is not put on cliente; salvarDados reads it from the field
                // when it sends.
                if (email.length() > 3 && nome.length() > 0) {
                    cliente.setNome(nome);
                    salvarDados();
                }else{
                    Toast.makeText(getContext(), "Dados inválidos", Toast.LENGTH_SHORT).show();
                }
            }
        });

        pb_pefil.setVisibility(View.GONE);

        return view;
    }

    private void salvarDados() {
        cl_perfil_fragment.setVisibility(View.INVISIBLE);
        pb_pefil.setVisibility(View.VISIBLE);
        new Thread(){
            @Override
            public void run() {
                super.run();

                Webservice ws = new Webservice(getContext());

                // This is a blocking network call, which is why it runs on the thread. It passes
                // null as the second argument and the current email text as the third.
                final boolean resultado = ws.atualizarPessoa(cliente, null, et_meus_dados_perfil_email.getText().toString());

                // Each post checks getActivity() because the fragment may be detached by the time
                // the request ends; in that case the message and the restore are skipped.
                if (resultado){
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), "Dados atualizados com sucesso!", Toast.LENGTH_SHORT).show();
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

                // This is posted after the result message in both outcomes, to show the form again
                // and hide the progress bar.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cl_perfil_fragment.setVisibility(View.VISIBLE);
                            pb_pefil.setVisibility(View.GONE);
                        }
                    });
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        atualizarCliente();
    }

    /**
     * The client is reloaded on every start so that values saved elsewhere appear here; null
     * fields leave the current text unchanged.
     */
    private void atualizarCliente() {
        cliente = new Cliente().getCliente(getContext());

        String tipo = cliente.getTipoPessoa();
        System.out.println("]]]>>> CLIENTE TIPO: " + tipo);

        if (cliente.getCpfCnpj() != null) {
            // Any type but "j", null included, gets the CPF mask, so "12345678901" becomes
            // "123.456.789-01". "j" gets the CNPJ mask, so "12345678000195" becomes
            // "12.345.678/0001-95". replaceFirst leaves text that doesn't match unchanged.
            if (cliente.getTipoPessoa() == null || !cliente.getTipoPessoa().equals("j")) {
                et_meus_dados_perfil_cpf.setText(cliente.getCpfCnpj().replaceFirst("(\\d{3})(\\d{3})(\\d{3})(\\d+)", "$1.$2.$3-$4"));
            } else {
                System.out.println("]]]>>> CNPJ: " + cliente.getCpfCnpj().replaceFirst("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d+)", "$1.$2.$3/$4-$5"));
                et_meus_dados_perfil_cpf.setText(cliente.getCpfCnpj().replaceFirst("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d+)", "$1.$2.$3/$4-$5"));
            }
        }

        if (cliente.getEmail() != null)
            et_meus_dados_perfil_email.setText(cliente.getEmail());

        if (cliente.getNome() != null)
            et_meus_dados_perfil_nome.setText(cliente.getNome());
    }
}
