/*
 * Shows the plan-type choice screen and turns a tap into a chosen plan that is handed to
 * viewParent. onCreateView inflates the layout, but the click listeners are wired only when the
 * host calls iniciar, so that call must come after the view exists. The individual (PF) and
 * company (PJ) buttons first check the customer type held by the Pedagio singleton and then open
 * PlanosActivity. The agreement (convênio) button opens PlanoCodigoRevendedor. onActivityResult
 * reads the returned "plano" extra. On the reseller path it also stores or clears the reseller
 * code in the same singleton before calling pedagioComprar.
 */
package br.com.zensavel.pedagio.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.activities.PlanoCodigoRevendedor;
import br.com.zensavel.pedagio.activities.PlanosActivity;
import br.com.zensavel.pedagio.callbacks.PedagioInterface;
import br.com.zensavel.pedagio.models.Plano;

public class TipoPlanoFragment extends Fragment {


    /**
     * Request code for plan selection. abrePlanoPF and abrePlanoPJ pass the literal 1, which
     * equals this value, so their results are handled by the first branch of onActivityResult.
     */
    private final int SELECIONAR_PLANO = 1;
    private final int PESQUISAR_PLANO_CODIGO_REVENDEDOR = 2;

    /**
     * Assigned by the host. Every callback checks it for null, so without a parent the back and
     * purchase taps do nothing.
     */
    public PedagioInterface viewParent;

    private ImageView voltarImage, imgBtnConvenio, imgBtnPF, imgBtnPJ;


    public TipoPlanoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_tipo_plano, container, false);
    }



    /**
     * Must run after onCreateView has returned, because every lookup goes through getView(), which
     * is null before then.
     */
    public void iniciar()
    {
        voltarImage = (ImageView) getView().findViewById(R.id.pedagio_tipo_plano_img_voltar);
        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.out.println("]]]>>> TIPOS: voltar click");

                if (viewParent != null)
                {
                    viewParent.pedagioUI2back();
                }
            }
        });

        imgBtnConvenio = (ImageView) getView().findViewById(R.id.pedagio_tipo_plano_btn_convenio);
        imgBtnConvenio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                abrePlanoConvenio();
            }
        });

        imgBtnPF = (ImageView) getView().findViewById(R.id.pedagio_tipo_plano_btn_pf);
        imgBtnPF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                abrePlanoPF();
            }
        });

        imgBtnPJ = (ImageView) getView().findViewById(R.id.pedagio_tipo_plano_btn_pj);
        imgBtnPJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                abrePlanoPJ();

            }
        });

        // Runs last because it hides buttons that the lookups above have just bound.
        ajustaAlphaBotoes();

    }


    /**
     * Hides exactly one button. A customer of type f keeps PF and loses PJ, because the j check
     * fails for them. A customer of type j, or of any other value, loses PF and keeps PJ.
     */
    private void ajustaAlphaBotoes()
    {
        if (checkTipoPessoaCliente("f") == false)
        {
            imgBtnPF.setVisibility(View.GONE);
        }
        else
        {
            if (checkTipoPessoaCliente("j")  == false)
            {
                imgBtnPJ.setVisibility(View.GONE);
            }
        }

    }

    private void abrePlanoConvenio()
    {
        // digitar a chave do revendedor

        Intent it = new Intent(getContext(), PlanoCodigoRevendedor.class);
        // The result comes back under PESQUISAR_PLANO_CODIGO_REVENDEDOR and carries both a plan
        // and the reseller code.
        startActivityForResult(it, PESQUISAR_PLANO_CODIGO_REVENDEDOR);

    }

    private void abrePlanoPF()
    {
        // Checks again at tap time and shows an error instead of opening the plan list when the
        // customer is not type f.
        if (checkTipoPessoaCliente("f") == false)
        {
            Pedagio.getInstance(this.getActivity()).showErro(getActivity(), "Plano inválido", "Por favor, selecione o plano adequado ao seu cadastro (Pessoa Física)");
            return;
        }

        Intent it = new Intent(getContext(), PlanosActivity.class);
        startActivityForResult(it, 1);

    }

    private void abrePlanoPJ()
    {
        if (checkTipoPessoaCliente("j") == false)
        {
            Pedagio.getInstance(this.getActivity()).showErro(getActivity(), "Plano inválido", "Por favor, selecione o plano adequado ao seu cadastro (Pessoa Jurídica)");
            return;
        }

        Intent it = new Intent(getContext(), PlanosActivity.class);
        startActivityForResult(it, 1);

    }


    /**
     * Compares both sides case-insensitively. Returns true only when s and the customer's type are
     * both f or both j; any other s, such as "x", gives false.
     */
    private boolean checkTipoPessoaCliente(String s)
    {
        if (s.toLowerCase().equals("f")  &&  Pedagio.getInstance(this.getActivity()).getTipoPessoa().toLowerCase().equals("f"))
            return true;

        if (s.toLowerCase().equals("j")  &&  Pedagio.getInstance(this.getActivity()).getTipoPessoa().toLowerCase().equals("j"))
            return true;

        return false;
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled plan selection, or an unknown request code, matches neither branch and
        // changes nothing.
        if (requestCode == SELECIONAR_PLANO && resultCode == Activity.RESULT_OK)
        {
            Plano p = (Plano) data.getExtras().getSerializable("plano");

            System.out.println("]]]>>> selecionou: "+p.getDescricao());


            if (viewParent != null)
            {
                viewParent.pedagioComprar(p);
            }

        }
        else if (requestCode == PESQUISAR_PLANO_CODIGO_REVENDEDOR)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                Plano p = (Plano) data.getExtras().getSerializable("plano");
                String codigoRevendedor = data.getExtras().getString("codigoRevendedor");

                // Stored before pedagioComprar so the code is already in the singleton when the
                // purchase starts.
                Pedagio.getInstance(getContext()).setCodigoRevendedor(codigoRevendedor);

                if (viewParent != null)
                {
                    viewParent.pedagioComprar(p);
                }
            }
            else
            {
                // Any non-OK result clears the code, so a cancelled lookup leaves no earlier code
                // behind.
                Pedagio.getInstance(getContext()).setCodigoRevendedor(null);
            }

        }

    }

}
