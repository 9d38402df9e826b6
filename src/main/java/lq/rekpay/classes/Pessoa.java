/*
 * Holds a person record (name, nickname, person type, CPF, CNPJ, email) and persists it in the
 * local "pessoa" table, keyed by id. salvar replaces rather than updates: it calls delete to drop
 * any row with the same id and then inserts all fields, so a failed insert leaves no row for that
 * id. getByCodigo rebuilds a Pessoa from the row with a given id. isPessoaFisica and
 * isPessoaJuridica classify the record by its tipoPessoa letter.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;

import lq.rekpay.utils.DatabaseHelper;

public class Pessoa implements Serializable {

    private Integer id;
    private String nome;
    private String apelido;
    private String tipoPessoa;
    private String cpf;
    private String cnpj;
    private String email;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getApelido() {
        return apelido;
    }

    public void setApelido(String apelido) {
        this.apelido = apelido;
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean salvar(Context context) {

        boolean result = false;
        // Deleting first lets the insert succeed when the id already exists. delete gets and
        // closes its own helper before this method gets another one.
        delete(context);

        DatabaseHelper db = DatabaseHelper.getHelper(context);
        ContentValues row = new ContentValues();
        row.put("id", this.getId());
        row.put("nome", this.getNome());
        row.put("apelido", this.getApelido());
        row.put("tipoPessoa", this.getTipoPessoa());
        row.put("cpf", this.getCpf());
        row.put("cnpj", this.getCnpj());
        row.put("email", this.getEmail());

        try {
            db.inserirTransacao("pessoa", row);
            // Reached only if inserirTransacao returns without throwing, so true means the insert
            // call completed.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.close();
        return result;
    }

    public void delete(Context context) {

        DatabaseHelper db = DatabaseHelper.getHelper(context);
        // The id is appended unquoted. A null id gives "id=null", which deletes nothing.
        db.execSQL("DELETE FROM pessoa WHERE id=" + this.getId());
        db.close();
    }

    /**
     * Uses none of this instance's fields. Returns null when no row has the id, and also when any
     * expected column is missing from the result.
     */
    public Pessoa getByCodigo(Integer id, Context context) {

        Pessoa pessoa = null;

        DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);
        String sql = "SELECT * FROM pessoa WHERE id = " + id;
        Cursor cursor = dbHelper.execRawQuery(sql);
        if (cursor.moveToNext()) {
            pessoa = new Pessoa();
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. The
                // catch below turns that into a null result rather than a half-filled object.
                pessoa.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                pessoa.setNome(cursor.getString(cursor.getColumnIndexOrThrow("nome")));
                pessoa.setApelido(cursor.getString(cursor.getColumnIndexOrThrow("apelido")));
                pessoa.setTipoPessoa(cursor.getString(cursor.getColumnIndexOrThrow("tipoPessoa")));
                pessoa.setCpf(cursor.getString(cursor.getColumnIndexOrThrow("cpf")));
                pessoa.setCnpj(cursor.getString(cursor.getColumnIndexOrThrow("cnpj")));
                pessoa.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));

            } catch (IllegalArgumentException e) {
                pessoa = null;
            }
        }

        cursor.close();
        dbHelper.close();

        return pessoa;
    }

    public boolean isPessoaFisica() {
        // The comparison ignores case, so "F" and "f" both return true. A null type returns false.
        return ((this.tipoPessoa != null) && (this.tipoPessoa.toLowerCase().equals("f")));
    }

    public boolean isPessoaJuridica() {
        // Works the same way as isPessoaFisica but tests for "j". Any other letter makes both
        // methods return false.
        return ((this.tipoPessoa != null) && (this.tipoPessoa.toLowerCase().equals("j")));
    }
}
