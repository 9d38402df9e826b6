/*
 * onCreate builds the schema once, running the statements of TABELAS in order, and the alert rows
 * are seeded last, after their table exists. Afterwards callers pass raw SQL, or table names with
 * where clauses, straight to the writable database. Since VERSAO stays at 1 and onUpgrade is
 * empty, a change to TABELAS only reaches a database that is created from scratch.
 */
package lq.rekpay.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one local SQLite database with every table the model classes read and write.
 * Readers nest (an outer cursor stays open while inner readers open and close the helper), so
 * getHelper hands out one shared helper and close() leaves the database open for the others.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String NOME_BANCO = "rekpay.db";
    private static final int VERSAO = 1;
    /**
     * The single shared instance, created on first use by getHelper.
     */
    private static DatabaseHelper helper;

    /**
     * Order matters only in that the INSERT has to come after CREATE TABLE alertas. Tables without
     * a primary key accept duplicate rows.
     */
    private static final String[] TABELAS = {
            "CREATE TABLE alertas (id INTEGER PRIMARY KEY, tempo INTEGER, ativo INTEGER)",
            "CREATE TABLE areas (codigoArea INTEGER, descricao TEXT, empresa INTEGER, cor TEXT)",
            "CREATE TABLE campanha (id INTEGER, descricao TEXT, link TEXT, regras TEXT, termosDeUso TEXT, bonusEmitente TEXT, bonusConvidado TEXT)",
            "CREATE TABLE cartoes (id INTEGER, cliente INTEGER, ultimosDigitos TEXT, bandeira TEXT, dataValidade TEXT)",
            "CREATE TABLE cupompushprovider (cupom TEXT)",
            "CREATE TABLE cupons (codigo TEXT, valor REAL, validade TEXT, campanha TEXT, regras TEXT, termosDeUso TEXT, disponivel INTEGER)",
            "CREATE TABLE empresa (codigoEmpresa INTEGER, rek TEXT, compartilhaSaldo INTEGER, apelido TEXT, saldo REAL, periodoDeTeste INTEGER, "
                    + "mensagem TEXT, link TEXT, vagaObrigatoria INTEGER, cnpj TEXT, nome TEXT, mensagemTicket TEXT, tipoMapa TEXT, "
                    + "permiteDebitoAutomatico INTEGER, tabelaProgressiva INTEGER, pessoaTicket INTEGER)",
            "CREATE TABLE estacionamento (codigoEstacionamento INTEGER, nroTicket TEXT, empresa INTEGER, veiculo TEXT, area INTEGER, "
                    + "horaChegada TEXT, horaEmissao TEXT, horaSaida TEXT, valor REAL, descricaoBox TEXT, latitude TEXT, longitude TEXT, "
                    + "mensagens TEXT, advertencia TEXT, status TEXT, tipoVeiculo TEXT, reaproveitado TEXT, cpfCnpj TEXT, tabela INTEGER, "
                    + "tabelaTempo INTEGER, obs TEXT, idExterno TEXT)",
            "CREATE TABLE introducao (tela TEXT)",
            "CREATE TABLE mensagens (id INTEGER, titulo TEXT, texto TEXT, dataInicio DATETIME, dataFim DATETIME, status TEXT)",
            "CREATE TABLE notificacoes (idNotificacao INTEGER, veiculo TEXT)",
            "CREATE TABLE pessoa (id INTEGER, nome TEXT, apelido TEXT, tipoPessoa TEXT, cpf TEXT, cnpj TEXT, email TEXT)",
            "CREATE TABLE tabela (codigoTabela INTEGER, descricao TEXT, tempo INTEGER, valor REAL, tipoVeiculo INTEGER, area INTEGER)",
            "CREATE TABLE tipoveiculo (codigoTipoVeiculo INTEGER, descricao TEXT)",
            "CREATE TABLE tiposdosveiculos (codigoCliente INTEGER, veiculo INTEGER, tipoVeiculo TEXT)",
            "CREATE TABLE veiculos (id INTEGER, placa TEXT, cliente INTEGER, apelido TEXT, corporativo INTEGER)",
            "CREATE TABLE cliente (codigoCliente INTEGER, codigo TEXT, nome TEXT, email TEXT, cpfCnpj TEXT, tipoPessoa TEXT)",
            // the three alerts of the settings: minutes before the end of a parking, all active; then the end itself (tempo 0)
            "INSERT INTO alertas (id, tempo, ativo) VALUES (1, 5, 1), (2, 10, 1), (3, 15, 1), (4, 0, 1)"
    };

    private DatabaseHelper(Context context) {
        super(context, NOME_BANCO, null, VERSAO);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        // The application context is kept instead of the caller's, so the static instance holds no
        // activity; synchronized stops two threads from creating two helpers.
        if (helper == null) helper = new DatabaseHelper(context.getApplicationContext());
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so on first use of the app.
        for (String sql : TABELAS) db.execSQL(sql);
    }

    /**
     * With VERSAO fixed at 1, this is never called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor execRawQuery(String sql) {
        // The caller owns the returned cursor and must close it; the database itself stays open.
        return getWritableDatabase().rawQuery(sql, null);
    }

    public Cursor execRawQuery(String sql, String[] args) {
        // args bind to the ? placeholders in order, which keeps the values out of the SQL text.
        return getWritableDatabase().rawQuery(sql, args);
    }

    public long inserirTransacao(String tabela, ContentValues valores) {
        // Returns the new row id, or -1 when the insert fails, because SQLiteDatabase.insert logs
        // errors instead of throwing.
        return getWritableDatabase().insert(tabela, null, valores);
    }

    public int updateTransacao(String tabela, ContentValues valores, String where) {
        // where is used as written, with no bound arguments; the result is the number of rows
        // changed, and a null where updates every row.
        return getWritableDatabase().update(tabela, valores, where, null);
    }

    public int deleteTransacao(String tabela, String where) {
        // Like the update: the where clause is used as written, the result is the number of rows
        // removed, and a null where empties the table.
        return getWritableDatabase().delete(tabela, where, null);
    }

    public void execSQL(String sql) {
        // For statements that return no rows; a failure comes back as an SQLException.
        getWritableDatabase().execSQL(sql);
    }

    /** Kept open: the helper is shared by nested readers (see the class comment). */
    @Override
    public synchronized void close() {
    }
}
