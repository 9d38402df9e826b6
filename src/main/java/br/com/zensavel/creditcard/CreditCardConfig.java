package br.com.zensavel.creditcard;

import android.content.Context;

import br.com.zensavel.creditcard.ws.ConfigWS;

import java.io.Serializable;

/**
 Classe de configuração do serviço de cartão de crédito
 Permite configurar alguns parâmetros do funcionamento,
 como títulos e textos.
 */

public class CreditCardConfig implements Serializable {

    //region VALORES

    //Tela do formulário
    public boolean showMainCardCheck = true;
    /**
     * Defaults shown on the form screen; the whole config travels as an Intent extra, so every
     * field must stay serializable.
     */
    public String mainCardTitle = "Cartão principal";
    public String mainCardSubtitle = "Cartão preferencialmente utilizado";
    public String fieldNumberLabel = "Número do cartão";
    public String fieldNumberErrMsg = "Por favor, informe o número do cartão";
    public String fieldNameLabel = "Nome do titular";
    public String fieldNameErrMsg = "Por favor, informe o nome do titular";
    public String fieldValidLabel = "Validade";
    public String fieldValidErrMsg = "Por favor, informe a data de validade do cartão";
    public String fieldCodLabel = "Cód. de segurança";
    public String fieldCodErrMsg = "Por favor, informe o código de segurança";
    public String btnCancel = "Cancelar";
    public String btnConfirm = "CONFIRMAR";
    public String btnRemover = "Remover";
    public String selectTypeMessage = "Informe a bandeira do seu cartão";

    //endregion

    private ConfigWS configWS;

    //Canal do aplicativo Android
    private static final int ORIGEM = 7;

    //Cliente logado, informado pelo aplicativo após o login
    private static String email, token;

    //region CONSTRUTOR

    public CreditCardConfig(){}

    /**
     * A null config leaves hasConfigWS() false until a CreditCardService fills it from the web setting.
     */
    public CreditCardConfig(ConfigWS config){
        this.configWS = config;
    }

    /**
     * Builds the Web Service settings in place from the raw connection and login values.
     */
    public CreditCardConfig(
            String dominio, int porta, String diretorio, int codigo_empresa, String usuario, String senha){
        configWS = new ConfigWS(
                dominio + ":" + porta + "/" + diretorio, 0, null, ORIGEM, usuario, senha);
        configWS.setCodigoEmpresa(codigo_empresa);
    }

    /**
    Informa o e-mail e o token de sessão do cliente logado (após o login),
    usados pelas configurações montadas a partir da configuração web do aplicativo
    */
    public static void init(String email, String token){
        CreditCardConfig.email = email;
        CreditCardConfig.token = token;
    }

    /**
    Sem configurações do Web Service, usa a configuração web do aplicativo (settings.xml)
    e o cliente informado em init
    */
    void configure(Context context){
        if(configWS == null){
            configWS = new ConfigWS(
                    context.getString(R.string.ws_base_url),
                    context.getResources().getInteger(R.integer.ws_codigo_dispositivo),
                    context.getString(R.string.ws_chave), ORIGEM, email, token);
        }
    }
    //endregion

    //region GET SET

    /**
    Verifica se possui as configurações necessárias para
    consumir o Web Service
    @return
    */
    public boolean hasConfigWS(){
        // Only the presence of the Web Service settings is checked, not whether their values are
        // usable.
        return (configWS != null);
    }

    /**
    Retorna as configurações do Web Service
    @return
    */
    public ConfigWS getConfigWS(){
        return configWS;
    }

    /**
    Altera o código da empresa para uso do Web Service
    @param codigoEmpresa
    */
    public void setCodigoEmpresa(int codigoEmpresa){
        // Throws NullPointerException when the no-argument constructor was used and no
        // CreditCardService has configured it yet, because configWS is then null.
        configWS.setCodigoEmpresa(codigoEmpresa);
    }

    /**
    Retorna o código da empresa
    @return
    */
    public int getCodigoEmpresa(){
        // Same precondition as setCodigoEmpresa: configWS must have been set by a constructor.
        return configWS.getCodigoEmpresa();
    }

    //endregion

}
