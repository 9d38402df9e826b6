package br.com.zensavel.biometrics.callbacks;

/**
 * Callbacks referentes à verificação se o E-mail e senha conferem com o usuário logado atualmente
 */
public interface CheckEmailPasswordCallback {

    public void onSuccess();

    public void onError(String errorMessage);

}
