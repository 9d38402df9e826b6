/*
 * Holds the logged-in client's identity and copies it to and from the single-row cliente table.
 * Loose per-user settings go to the "preferencias" shared preferences file instead. salvar clears
 * the table before inserting, so getCliente, which reads only the first row, gets the latest save.
 * Each database method opens the helper and closes it before returning.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.io.Serializable;

import lq.rekpay.utils.DatabaseHelper;

/**
 * The logged-in client (XStream item "clientes"), kept in table cliente; its preferences
 * ("empresa", "veiculo", "quantidadesAi", "uriRingtone") are kept in the app's shared preferences.
 */
public class Cliente implements Serializable {

    /**
     * Name of the shared preferences file; every preference read and write goes through
     * preferencias().
     */
    private static final String PREFERENCIAS = "preferencias";

    private Integer codigoCliente;
    private String codigo;
    private String nome;
    private String email;
    private String cpfCnpj;
    private String tipoPessoa;

    public Cliente() {
    }

    /** The stored client, or null when nobody is logged in. */
    public Cliente getCliente(Context context) {
        DatabaseHelper database = DatabaseHelper.getHelper(context);
        Cliente cliente = null;
        // Selects all rows but uses only the first; salvar keeps the table to one row.
        Cursor cursor = database.execRawQuery("SELECT * FROM cliente");
        // An empty table leaves cliente null, which is how the logged-out state shows.
        if (cursor.moveToFirst()) {
            cliente = new Cliente();
            // getColumnIndexOrThrow fails at once if the table lacks a column, instead of
            // returning -1 and reading the wrong place.
            cliente.codigoCliente = cursor.getInt(cursor.getColumnIndexOrThrow("codigoCliente"));
            cliente.codigo = cursor.getString(cursor.getColumnIndexOrThrow("codigo"));
            cliente.nome = cursor.getString(cursor.getColumnIndexOrThrow("nome"));
            cliente.email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
            cliente.cpfCnpj = cursor.getString(cursor.getColumnIndexOrThrow("cpfCnpj"));
            cliente.tipoPessoa = cursor.getString(cursor.getColumnIndexOrThrow("tipoPessoa"));
        }
        cursor.close();
        // The helper is closed after each use, so every call opens it again.
        database.close();
        return cliente;
    }

    /** Stores this client as the only one. */
    public void salvar(Context context) {
        DatabaseHelper database = DatabaseHelper.getHelper(context);
        ContentValues valores = new ContentValues();
        valores.put("codigoCliente", codigoCliente);
        valores.put("codigo", codigo);
        valores.put("nome", nome);
        valores.put("email", email);
        valores.put("cpfCnpj", cpfCnpj);
        valores.put("tipoPessoa", tipoPessoa);
        // Removing the old row before inserting keeps a single client, which getCliente relies on.
        database.deleteTransacao("cliente", null);
        database.inserirTransacao("cliente", valores);
        database.close();
    }

    public String getPreferencia(String chave, Context context) {
        // Returns null for a key never saved, for example "token" before any login.
        return preferencias(context).getString(chave, null);
    }

    public void salvarPreferencia(String valor, String chave, Context context) {
        // The value comes first and the key second. apply writes to disk asynchronously, but a
        // read right after sees the new value from memory.
        preferencias(context).edit().putString(chave, valor).apply();
    }

    private static SharedPreferences preferencias(Context context) {
        return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }

    public Integer getCodigoCliente() {
        return codigoCliente;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEmail() {
        return email;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }
}
