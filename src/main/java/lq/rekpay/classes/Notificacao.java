/*
 * Keeps pairs of a notification id and a vehicle string in the local "notificacoes" table. Every
 * method reaches DatabaseHelper through the Context given at construction. salvar inserts this
 * object's pair. The two deletar overloads remove rows either by an id argument or by this
 * instance's veiculo. getNotificacoesByVeiculo and lista read rows back into new Notificacao
 * objects that share the same Context. Console lines tagged "PUSH" trace the insert and the
 * vehicle deletion.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;

public class Notificacao {

    /**
     * This is the only way an instance reaches the database, so the one-argument constructor is
     * enough for the query and delete methods.
     */
    private Context context;
    private int idNotificacao;
    private String veiculo;

    public int getIdNotificacao() {
        return idNotificacao;
    }

    public void setIdNotificacao(int idNotificacao) {
        this.idNotificacao = idNotificacao;
    }

    public String getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(String veiculo) {
        this.veiculo = veiculo;
    }

    public Notificacao(Context context) {
        this.context = context;
    }

    public Notificacao(Context context, int idNotificacao, String veiculo) {
        this.context = context;
        this.idNotificacao = idNotificacao;
        this.veiculo = veiculo;
    }

    public void salvar() {

        DatabaseHelper db = DatabaseHelper.getHelper(context);
        ContentValues row = new ContentValues();
        row.put("idNotificacao", this.getIdNotificacao());
        row.put("veiculo", this.getVeiculo());

        try {
            db.inserirTransacao("notificacoes", row);
            // This line prints only after inserirTransacao returns. If it throws, the error line
            // is printed instead.
            System.out.println("]]]>>> PUSH: inseriu notificacao");
        } catch (Exception e) {
            System.out.println("]]]>>> PUSH: erro inseriu notificacao");
            e.printStackTrace();
        }

        db.close();
    }

    /**
     * Matches on the argument, not on this object's idNotificacao field, and returns whatever
     * deleteTransacao returns.
     */
    public int deletar(int idNotificacao) {

        DatabaseHelper db = DatabaseHelper.getHelper(context);
        return db.deleteTransacao("notificacoes", "idNotificacao = " + idNotificacao);
    }

    public void deletar() {

        DatabaseHelper db = DatabaseHelper.getHelper(context);
        System.out.println("]]]>>> PUSH: veiculo = '" + this.getVeiculo() + "'");
        // Removes every row for this instance's veiculo. A null veiculo becomes the quoted text
        // "null" through String.valueOf, so it removes only rows stored with that literal word.
        db.deleteTransacao("notificacoes", "veiculo = " + DatabaseUtils.sqlEscapeString(String.valueOf(this.getVeiculo())));
        db.close();
    }

    public List<Notificacao> getNotificacoesByVeiculo(String veiculo) {

        List<Notificacao> notificacoes = new ArrayList<Notificacao>();
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);

        // The same String.valueOf and escaping rule applies here: a null vehicle searches for the
        // literal text "null".
        String sql = "SELECT * FROM notificacoes WHERE veiculo = " + DatabaseUtils.sqlEscapeString(String.valueOf(veiculo));
        Cursor cursor = dbHelper.execRawQuery(sql);
        while (cursor.moveToNext()) {
            // Each row becomes a fresh object sharing this Context. Duplicate rows produce
            // duplicate list entries.
            Notificacao notificacao = new Notificacao(context);
            notificacao.setIdNotificacao(cursor.getInt(cursor.getColumnIndex("idNotificacao")));
            notificacao.setVeiculo(cursor.getString(cursor.getColumnIndex("veiculo")));

            notificacoes.add(notificacao);
        }

        cursor.close();
        dbHelper.close();

        return notificacoes;
    }

    public List<Notificacao> lista() {

        List<Notificacao> notificacoes = new ArrayList<Notificacao>();
        DatabaseHelper dbHelper = DatabaseHelper.getHelper(context);

        // There is no filter and no ORDER BY, so the list comes back in whatever order SQLite
        // returns the rows.
        String sql = "SELECT * FROM notificacoes";
        Cursor cursor = dbHelper.execRawQuery(sql);
        while (cursor.moveToNext()) {
            Notificacao notificacao = new Notificacao(context);
            notificacao.setIdNotificacao(cursor.getInt(cursor.getColumnIndex("idNotificacao")));
            notificacao.setVeiculo(cursor.getString(cursor.getColumnIndex("veiculo")));

            notificacoes.add(notificacao);
        }

        cursor.close();
        dbHelper.close();

        return notificacoes;
    }
}
