/*
 * Stores company records in the local empresa table through DatabaseHelper and reads them back as
 * Empresa objects, so each instance is both a data holder and the gateway to its own row. salvar
 * looks for a row with the same codigoEmpresa and either hands off to atualizar or inserts every
 * column. The lookup methods build fresh Empresa objects from cursor rows and resolve pessoaTicket
 * through Pessoa.getByCodigo. The balance methods write the new saldo to the row first and change
 * the in-memory field only once that update has returned without an exception.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;

/**
 * Company record mirrored one-to-one on the empresa table; the lookup methods ignore the
 * receiver's fields and return new instances, so they can be called on a plain new Empresa().
 */
public class Empresa implements Serializable {
	/**
	 * Boxed so they can hold null; getTotalSaldo treats compartilhaSaldo equal to 1 as "this
	 * company's balance is pooled with the others that also have 1".
	 */
	private Integer codigoEmpresa, rek, compartilhaSaldo;
	private String apelido;
	/**
	 * When saldo is null, reduzSaldo and adicionaSaldo skip the database write entirely.
	 */
	private Double saldo;
	private Integer periodoDeTeste;
	private String link, mensagem;
	private Integer vagaObrigatoria;
	private String nome, cnpj, mensagemTicket;
	/**
	 * Primitive, so it is 0 until set; the value 9 makes exibirVagasOcupadasMapa return true.
	 */
	private int tipoMapa;
	private Integer permiteDebitoAutomatico;
	private Integer tabelaProgressiva;
	/**
	 * Persisted as its id in the pessoaTicket column, with 0 written when there is no person.
	 */
	private Pessoa pessoaTicket;

	/**
	 * Upsert keyed on codigoEmpresa, returning true when either the update or the insert succeeds.
	 * If codigoEmpresa is null the query compares against SQL NULL, matches no row, and an insert
	 * is attempted instead.
	 */
	public boolean salvar(Context context){
		boolean result = false;
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
		
		Cursor c = dataSource.execRawQuery("SELECT * " +
										   "FROM empresa " +
										   "WHERE codigoEmpresa = " + codigoEmpresa);
		
		ContentValues valores = new ContentValues();
		
		if(c!=null){
			// An existing row is rewritten by atualizar, which sets every column except the key.
			// atualizar closes the helper itself before this method's own close calls run.
			if(c.getCount()>0){
				if(atualizar(context)){
					result = true;
				}
			}else{
				System.out.println("]]]>>> EMPRESA INS: " + codigoEmpresa);
				//INSERT NO BANCO DE DADOS
				valores.put("codigoEmpresa", codigoEmpresa);
				valores.put("rek", rek);
				valores.put("compartilhaSaldo", compartilhaSaldo);
				valores.put("apelido", apelido);
				valores.put("saldo", saldo);
				valores.put("periodoDeTeste", periodoDeTeste);
				valores.put("mensagem", mensagem);
				valores.put("link", link);
				valores.put("vagaObrigatoria", vagaObrigatoria);
				valores.put("cnpj", cnpj);
				valores.put("nome", nome);
				valores.put("mensagemTicket", mensagemTicket);
				valores.put("tipoMapa", tipoMapa);
				valores.put("permiteDebitoAutomatico", permiteDebitoAutomatico);
				valores.put("tabelaProgressiva", tabelaProgressiva);
				// The person is saved before its id is read so the id stored in this row refers to
				// a saved Pessoa.
				if (getPessoaTicket()!=null) {
					getPessoaTicket().salvar(context);
					valores.put("pessoaTicket", getPessoaTicket().getId());
				} else {
					valores.put("pessoaTicket", 0);
				}

				// Any exception from the insert is printed and turned into a false result rather
				// than propagated.
				try {
					dataSource.inserirTransacao("empresa", valores);
					result = true;
				} catch (Exception exception) {
					exception.printStackTrace();
					result = false;
				}
            }
		}
	
		//FECHA CONEXÕES
		c.close();
		dataSource.close();
		
		return result;
	}
	
	/**
	 * Overwrites all non-key columns of the row whose codigoEmpresa matches this object, returning
	 * false only when updateTransacao throws SQLException. Other exception types are not caught
	 * here.
	 */
	public boolean atualizar(Context context){
		boolean result = false;
		System.out.println("]]]>>> EMPRESA UPD: " + codigoEmpresa);
		//EXECUTA O UPDATE NA TABELA EMPRESA
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
		
		ContentValues values = new ContentValues();
		values.put("rek", rek);
		values.put("compartilhaSaldo", compartilhaSaldo);
		values.put("apelido", apelido);
		values.put("saldo", saldo);
		values.put("periodoDeTeste", periodoDeTeste);
		values.put("mensagem", mensagem);
		values.put("link", link);
		values.put("vagaObrigatoria", vagaObrigatoria);
		values.put("cnpj", cnpj);
		values.put("nome", nome);
		values.put("mensagemTicket", mensagemTicket);
		values.put("tipoMapa", tipoMapa);
		values.put("permiteDebitoAutomatico", permiteDebitoAutomatico);
		values.put("tabelaProgressiva", tabelaProgressiva);
		// Same person handling as the insert path: save first, then store its id, or 0 when
		// absent.
		if (getPessoaTicket()!=null) {
			getPessoaTicket().salvar(context);
			values.put("pessoaTicket", getPessoaTicket().getId());
		} else {
			values.put("pessoaTicket", 0);
		}

		try {
			dataSource.updateTransacao("empresa", values, "codigoEmpresa = " + codigoEmpresa);
			result = true;
		} catch (SQLException sqlException) {
			sqlException.printStackTrace();
			result = false;
		}
		
		//FECHA CONEXÕES
		dataSource.close();
		
		return result;
	}
	
	/**
	 * Exact match on apelido, using only the first row found. Single quotes are doubled so a value
	 * such as d'Oeste becomes d''Oeste inside the literal. A null argument becomes the text "null"
	 * through String.valueOf. With no match, the returned Empresa has every field unset and
	 * tipoMapa 0, so callers must check something like getCodigoEmpresa() for null.
	 */
	public Empresa getEmpresaByApelido(Context context, String apelidoParam){
		Empresa e = new Empresa();
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
		Cursor cursor = dataSource.execRawQuery("SELECT * " +
				"FROM empresa " +
				"WHERE apelido = '" + String.valueOf(apelidoParam).replace("'", "''") + "'");
		if(cursor.moveToNext()){
			e.setApelido(cursor.getString(cursor.getColumnIndex("apelido")));
			e.setCodigoEmpresa(cursor.getInt(cursor.getColumnIndex("codigoEmpresa")));
			e.setCompartilhaSaldo(cursor.getInt(cursor.getColumnIndex("compartilhaSaldo")));
			e.setRek(cursor.getInt(cursor.getColumnIndex("rek")));
			e.setSaldo(cursor.getDouble(cursor.getColumnIndex("saldo")));
			e.setPeriodoDeTeste(cursor.getInt(cursor.getColumnIndex("periodoDeTeste")));
			e.setMensagem(cursor.getString(cursor.getColumnIndex("mensagem")));
			e.setLink(cursor.getString(cursor.getColumnIndex("link")));
			e.setVagaObrigatoria(cursor.getInt(cursor.getColumnIndex("vagaObrigatoria")));
			e.setNome(cursor.getString(cursor.getColumnIndex("nome")));
			e.setCnpj(cursor.getString(cursor.getColumnIndex("cnpj")));
			e.setMensagemTicket(cursor.getString(cursor.getColumnIndex("mensagemTicket")));
			e.setTipoMapa(cursor.getInt(cursor.getColumnIndex("tipoMapa")));
			e.setPermiteDebitoAutomatico(cursor.getInt(cursor.getColumnIndex("permiteDebitoAutomatico")));
			e.setTabelaProgressiva(cursor.getInt(cursor.getColumnIndex("tabelaProgressiva")));

			try {
				// getColumnIndexOrThrow throws IllegalArgumentException when the table has no
				// pessoaTicket column; the catch below then leaves the ticket person as null
				// instead of failing the whole lookup.
				int idPessoaTicket = cursor.getInt(cursor.getColumnIndexOrThrow("pessoaTicket"));
				e.setPessoaTicket(new Pessoa().getByCodigo(idPessoaTicket, context));
			} catch (IllegalArgumentException illegalArgumentException) {
				e.setPessoaTicket(null);
			}
		}
		
		//FECHA CONEXÃO
		cursor.close();
		dataSource.close();
		
		return e;
	}
	
	/**
	 * Same column mapping as getEmpresaByApelido, keyed on codigoEmpresa; it returns an empty
	 * Empresa when no row has that code.
	 */
	public Empresa getEmpresaByCodigo(Integer codigo, Context context){
		Empresa e = new Empresa();
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
		Cursor cursor = dataSource.execRawQuery("SELECT * " +
				"FROM empresa " +
				"WHERE codigoEmpresa = " + codigo);
		if(cursor.moveToNext()){
			e.setApelido(cursor.getString(cursor.getColumnIndex("apelido")));
			e.setCodigoEmpresa(cursor.getInt(cursor.getColumnIndex("codigoEmpresa")));
			e.setCompartilhaSaldo(cursor.getInt(cursor.getColumnIndex("compartilhaSaldo")));
			e.setRek(cursor.getInt(cursor.getColumnIndex("rek")));
			e.setSaldo(cursor.getDouble(cursor.getColumnIndex("saldo")));
			e.setPeriodoDeTeste(cursor.getInt(cursor.getColumnIndex("periodoDeTeste")));
			e.setMensagem(cursor.getString(cursor.getColumnIndex("mensagem")));
			e.setLink(cursor.getString(cursor.getColumnIndex("link")));
			e.setVagaObrigatoria(cursor.getInt(cursor.getColumnIndex("vagaObrigatoria")));
			e.setNome(cursor.getString(cursor.getColumnIndex("nome")));
			e.setCnpj(cursor.getString(cursor.getColumnIndex("cnpj")));
			e.setMensagemTicket(cursor.getString(cursor.getColumnIndex("mensagemTicket")));
			e.setTipoMapa(cursor.getInt(cursor.getColumnIndex("tipoMapa")));
			e.setPermiteDebitoAutomatico(cursor.getInt(cursor.getColumnIndex("permiteDebitoAutomatico")));
			e.setTabelaProgressiva(cursor.getInt(cursor.getColumnIndex("tabelaProgressiva")));

			try {
				int idPessoaTicket = cursor.getInt(cursor.getColumnIndexOrThrow("pessoaTicket"));
				e.setPessoaTicket(new Pessoa().getByCodigo(idPessoaTicket, context));
			} catch (IllegalArgumentException illegalArgumentException) {
				e.setPessoaTicket(null);
			}
		}

		// FECHA CONEXÃO
		cursor.close();
		dataSource.close();
		
		return e;
	}
	
	/**
	 * Loads every company sorted by apelido, mapping each row as the single lookups do. It returns
	 * an empty list for an empty table and performs one Pessoa lookup per row.
	 */
	public List<Empresa> getEmpresas(Context context){
		List<Empresa> eList = new ArrayList<>();
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
		Cursor cursor = dataSource.execRawQuery("SELECT * " +
				"FROM empresa " +
				"ORDER BY apelido");

		while(cursor.moveToNext()){
			Empresa e = new Empresa();
			e.setApelido(cursor.getString(cursor.getColumnIndex("apelido")));
			e.setCodigoEmpresa(cursor.getInt(cursor.getColumnIndex("codigoEmpresa")));
			e.setCompartilhaSaldo(cursor.getInt(cursor.getColumnIndex("compartilhaSaldo")));
			e.setRek(cursor.getInt(cursor.getColumnIndex("rek")));
			e.setSaldo(cursor.getDouble(cursor.getColumnIndex("saldo")));
			e.setPeriodoDeTeste(cursor.getInt(cursor.getColumnIndex("periodoDeTeste")));
			e.setMensagem(cursor.getString(cursor.getColumnIndex("mensagem")));
			e.setLink(cursor.getString(cursor.getColumnIndex("link")));
			e.setVagaObrigatoria(cursor.getInt(cursor.getColumnIndex("vagaObrigatoria")));
			e.setNome(cursor.getString(cursor.getColumnIndex("nome")));
			e.setCnpj(cursor.getString(cursor.getColumnIndex("cnpj")));
			e.setMensagemTicket(cursor.getString(cursor.getColumnIndex("mensagemTicket")));
			e.setTipoMapa(cursor.getInt(cursor.getColumnIndex("tipoMapa")));
			e.setPermiteDebitoAutomatico(cursor.getInt(cursor.getColumnIndex("permiteDebitoAutomatico")));
			e.setTabelaProgressiva(cursor.getInt(cursor.getColumnIndex("tabelaProgressiva")));

			try {
				int idPessoaTicket = cursor.getInt(cursor.getColumnIndexOrThrow("pessoaTicket"));
				e.setPessoaTicket(new Pessoa().getByCodigo(idPessoaTicket, context));
			} catch (IllegalArgumentException illegalArgumentException) {
				e.setPessoaTicket(null);
			}

			eList.add(e);
		}
		
		//FECHA CONEXÃO
		cursor.close();
		dataSource.close();
		
		return eList;
	}
	
	/**
	 * Returns the pooled balance for sharing companies and the row's own saldo otherwise, or 0
	 * when no company has that apelido. Example: A shares with saldo 10, B shares with 5, C does
	 * not share with 7; for A the result is 15, for C it is 7.
	 */
	public double getTotalSaldo(Context context, String apelidoParam){
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
		Double totalSaldo = Double.valueOf(0);
		
		Cursor cursor = dataSource.execRawQuery("SELECT * " +
												"FROM empresa " +
												"WHERE apelido = '" + String.valueOf(apelidoParam).replace("'", "''") + "'");
		if(cursor.moveToNext()){
			if(cursor.getInt(cursor.getColumnIndex("compartilhaSaldo")) == 1){
				// Sums over every sharing company, including the one just found, so this query
				// always has at least that row to add.
				Cursor cursor1 = dataSource.execRawQuery("SELECT SUM(saldo) " +
														  "FROM empresa " +
														  "WHERE compartilhaSaldo = 1");
				if(cursor1.moveToNext()){
					totalSaldo = cursor1.getDouble(0);
				}
				// The inner cursor is closed here because the outer cursor and the helper are
				// closed only after the branch.
				cursor1.close();
			}else{
				totalSaldo = cursor.getDouble(cursor.getColumnIndex("saldo"));
			}
		}
		
		//FECHA CONEXÃO
		cursor.close();
		dataSource.close();
		
		return totalSaldo;
	}
	
	/**
	 * The new value is computed from the in-memory saldo, not from the stored column, so this
	 * object should reflect the current row. Example: saldo 20 and valor 5 write 15 to the row and
	 * then set the field to 15.
	 */
	public void reduzSaldo(Context context, Double valor){
		System.out.println("]]]>>> reduzSaldo");
		// EXECUTA O UPDATE NA TABELA EMPRESA
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);

		ContentValues values = new ContentValues();

		if (saldo != null && valor != null) {
            values.put("saldo", saldo - valor);
            System.out.println("]]]>>> saldo: " + saldo);
            System.out.println("]]]>>> valor: " + valor);

            try {
                dataSource.updateTransacao("empresa", values, "codigoEmpresa = " + codigoEmpresa);
                // The field changes only after the update returned normally, so a failed write
                // leaves object and row unchanged.
                saldo -= valor;
            } catch (SQLException sqlException) {
                sqlException.printStackTrace();
            }
        }

		//FECHA CONEXÕES
		dataSource.close();
	}
	
	/**
	 * Same delta logic as reduzSaldo, but it adds the value. Afterwards it reloads all companies
	 * only to print their balances.
	 */
	public void adicionaSaldo(Context context, Double valor){
		System.out.println("]]]>>> adicionaSaldo");
		
		//EXECUTA O UPDATE NA TABELA EMPRESA
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
		
		ContentValues values = new ContentValues();

        if (saldo != null && valor != null) {
            values.put("saldo", saldo + valor);
            System.out.println("]]]>>> saldo: " + saldo);
            System.out.println("]]]>>> valor: " + valor);
            System.out.println("]]]>>> codigoEmpresa: " + codigoEmpresa);

            try {
                dataSource.updateTransacao("empresa", values, "codigoEmpresa = " + codigoEmpresa);
                saldo += valor;
            } catch (SQLException sqlException) {
                sqlException.printStackTrace();
            }
        }

        // FECHA CONEXÕES
        dataSource.close();

        // getEmpresas obtains and closes its own helper, so it still runs after the close call
        // above.
        List<Empresa> listaEmpresas = getEmpresas(context);

        for (int i = 0; i < listaEmpresas.size(); i++) {
            System.out.println("]]]>>> EMP: " + listaEmpresas.get(i).getApelido() + " = " + listaEmpresas.get(i).getSaldo());
        }
    }
	
	/**
	 * Sets an absolute balance instead of applying a delta; a null novoSaldo leaves both the row
	 * and the field untouched.
	 */
	public void atualizaSaldo(Context context, Double novoSaldo){
		System.out.println("]]]>>> atualizaSaldo");
		//EXECUTA O UPDATE NA TABELA EMPRESA
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
		
		ContentValues values = new ContentValues();

        if (novoSaldo != null) {
            values.put("saldo", novoSaldo);
            System.out.println("]]]>>> novoSaldo: " + novoSaldo);

            try {
                dataSource.updateTransacao("empresa", values, "codigoEmpresa = " + codigoEmpresa);
                saldo = novoSaldo;
            } catch (SQLException sqlException) {
                sqlException.printStackTrace();
            }
        }

        // FECHA CONEXÕES
        dataSource.close();
    }
	
	/**
	 * Deletes every row with a positive code that is not in the list. Rows with a code of 0 or
	 * less always survive. A null or empty list deletes nothing, because without exclusions the
	 * statement would remove every positive row.
	 */
	public void deleteEmpresasNOTinList(Context context, List<Empresa> list){
		if(list!=null && list.size()>0){
			DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
			//REMOVE DO BANCO DE DADOS AS EMPRESAS QUE NÃO ESTÃO NA LISTA
			String deleteSQL = "DELETE FROM empresa WHERE codigoEmpresa > 0";
			for(int i=0; i<list.size(); i++){
				// Example: codes 3 and 7 produce "DELETE FROM empresa WHERE codigoEmpresa > 0 AND
				// codigoEmpresa != 3 AND codigoEmpresa != 7". A null code appends "!= null", which
				// SQL never evaluates as true, so in that case no row is deleted.
				deleteSQL += " AND codigoEmpresa != " + list.get(i).getCodigoEmpresa();
			}
			System.out.println("]]]>>> EMPRESA: " + deleteSQL);
			dataSource.execSQL(deleteSQL);
			
			//FECHA CONEXÕES
			dataSource.close();
		}
	}

	/**
	 * Substring match on apelido taking the first row returned, with no ORDER BY. Only quotes are
	 * escaped, so any % or _ in the argument act as LIKE wildcards.
	 */
	public Empresa getEmpresaByCidadeGeocoder(Context context, String cidadeGeocoder){
		Empresa e = new Empresa();
		DatabaseHelper dataSource = DatabaseHelper.getHelper(context);
		Cursor cursor = dataSource.execRawQuery("SELECT * " +
												"FROM empresa " +
												"WHERE apelido LIKE '%" + String.valueOf(cidadeGeocoder).replace("'", "''") + "%'");
		if(cursor.moveToNext()){
			e.setApelido(cursor.getString(cursor.getColumnIndex("apelido")));
			e.setCodigoEmpresa(cursor.getInt(cursor.getColumnIndex("codigoEmpresa")));
			e.setCompartilhaSaldo(cursor.getInt(cursor.getColumnIndex("compartilhaSaldo")));
			e.setRek(cursor.getInt(cursor.getColumnIndex("rek")));
			e.setSaldo(cursor.getDouble(cursor.getColumnIndex("saldo")));
			e.setPeriodoDeTeste(cursor.getInt(cursor.getColumnIndex("periodoDeTeste")));
			e.setMensagem(cursor.getString(cursor.getColumnIndex("mensagem")));
			e.setLink(cursor.getString(cursor.getColumnIndex("link")));
			e.setVagaObrigatoria(cursor.getInt(cursor.getColumnIndex("vagaObrigatoria")));
			e.setNome(cursor.getString(cursor.getColumnIndex("nome")));
			e.setCnpj(cursor.getString(cursor.getColumnIndex("cnpj")));
			e.setMensagemTicket(cursor.getString(cursor.getColumnIndex("mensagemTicket")));
			e.setTipoMapa(cursor.getInt(cursor.getColumnIndex("tipoMapa")));
			e.setPermiteDebitoAutomatico(cursor.getInt(cursor.getColumnIndex("permiteDebitoAutomatico")));
			e.setTabelaProgressiva(cursor.getInt(cursor.getColumnIndex("tabelaProgressiva")));

			try {
				int idPessoaTicket = cursor.getInt(cursor.getColumnIndexOrThrow("pessoaTicket"));
				e.setPessoaTicket(new Pessoa().getByCodigo(idPessoaTicket, context));
			} catch (IllegalArgumentException illegalArgumentException) {
				e.setPessoaTicket(null);
			}
		}
		
		//FECHA CONEXÃO
		cursor.close();
		dataSource.close();
		
		return e;
	}

	public Integer getCodigoEmpresa() {
		return codigoEmpresa;
	}

	public void setCodigoEmpresa(Integer codigoEmpresa) {
		this.codigoEmpresa = codigoEmpresa;
	}

	public Integer getRek() {
		return rek;
	}

	public void setRek(Integer rek) {
		this.rek = rek;
	}

	public Integer getCompartilhaSaldo() {
		return compartilhaSaldo;
	}

	public void setCompartilhaSaldo(Integer compartilhaSaldo) {
		this.compartilhaSaldo = compartilhaSaldo;
	}

	public String getApelido() {
		return apelido;
	}

	public void setApelido(String apelido) {
		this.apelido = apelido;
	}

	public Double getSaldo() {
		return saldo;
	}

	public void setSaldo(Double saldo) {
		this.saldo = saldo;
	}

	public Integer getPeriodoDeTeste() {
		return periodoDeTeste;
	}

	public void setPeriodoDeTeste(Integer periodoDeTeste) {
		this.periodoDeTeste = periodoDeTeste;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public Integer getVagaObrigatoria() {
		return vagaObrigatoria;
	}

	public void setVagaObrigatoria(Integer vagaObrigatoria) {
		this.vagaObrigatoria = vagaObrigatoria;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getMensagemTicket() {
		return mensagemTicket;
	}

	public void setMensagemTicket(String mensagemTicket) {
		this.mensagemTicket = mensagemTicket;
	}

	public int getTipoMapa() {
		return tipoMapa;
	}

	public void setTipoMapa(int tipoMapa) {
		this.tipoMapa = tipoMapa;
	}

	public Integer getPermiteDebitoAutomatico() {
		return permiteDebitoAutomatico;
	}

	public void setPermiteDebitoAutomatico(Integer permiteDebitoAutomatico) {
		this.permiteDebitoAutomatico = permiteDebitoAutomatico;
	}

	public Integer getTabelaProgressiva() {
		return tabelaProgressiva;
	}

	public void setTabelaProgressiva(Integer tabelaProgressiva) {
		this.tabelaProgressiva = tabelaProgressiva;
	}

	/**
	 * True only for the value 1; null and every other value give false.
	 */
	public boolean usaTabelaProgressiva() {
		if (tabelaProgressiva!=null && tabelaProgressiva==1) {
			return true;
		} else {
			return false;
		}
	}

	public void setPessoaTicket(Pessoa pessoaTicket) {
		this.pessoaTicket = pessoaTicket;
	}

	public Pessoa getPessoaTicket() {
		return pessoaTicket;
	}

	/**
	 * True only when tipoMapa is 9.
	 */
	public boolean exibirVagasOcupadasMapa() {
		// tipo de mapa que mostra as vagas ocupadas
		return getTipoMapa()==9;
	}
}
