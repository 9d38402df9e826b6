/*
 * Maps rows of the tipoveiculo table (codigoTipoVeiculo, descricao) to objects and back through
 * DatabaseHelper. salvar looks the code up and then either calls atualizar or inserts a new row.
 * The lookup methods build a fresh instance from each row they read. Each method that obtains the
 * helper from the Context closes it before returning, so no open handle is shared between calls.
 * The lookups are instance methods that never read this object's fields, so they can be called on
 * a blank instance.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.utils.DatabaseHelper;

public class TipoVeiculo implements Serializable {

	private Integer codigoTipoVeiculo;
	private String descricao;

	public boolean salvar(Context context) {

		DatabaseHelper database = DatabaseHelper.getHelper(context);
		boolean save = false;

		// This existence check decides between update and insert. The code is concatenated into
		// the SQL, so a null code renders as "= null", which matches no row, and salvar then
		// inserts.
		Cursor cursor = database.execRawQuery("SELECT * FROM tipoveiculo WHERE codigoTipoVeiculo = "+this.codigoTipoVeiculo);

		if (cursor!= null) {

			if(cursor.getCount() > 0){

				// An existing row has only its descricao rewritten, through atualizar, which opens
				// and closes its own helper.
				save = this.atualizar(context);

			}else{

				ContentValues valores = new ContentValues();
				valores.put("codigoTipoVeiculo", this.codigoTipoVeiculo);
				valores.put("descricao", this.descricao);
	
				try{

					// If the insert throws, the exception is printed and salvar returns false.
					database.inserirTransacao("tipoveiculo", valores);
					save = true;

				}catch(Exception e){

					e.printStackTrace();

				}
			}
		}
		cursor.close();
		database.close();
		return save;
	}

	public boolean atualizar(Context context) {

		ContentValues valores = new ContentValues();
		DatabaseHelper database = DatabaseHelper.getHelper(context);
		boolean	update = false;
		
			valores.put("descricao", this.descricao);
			
			try{

				// update becomes true whenever updateTransacao returns without throwing; the
				// number of changed rows is not checked, so a code with no row still yields true.
				database.updateTransacao("tipoveiculo", valores, "codigoTipoVeiculo = " + this.codigoTipoVeiculo);
				update = true;
			
			}catch(Exception e){
				
				e.printStackTrace();
				update = false;
				
			}
			
		database.close();
		return update;
	}

	public List<TipoVeiculo> getTiposVeiculo(Context context) {

		List<TipoVeiculo> lista = new ArrayList<TipoVeiculo>();
		DatabaseHelper database = DatabaseHelper.getHelper(context);
		Cursor cursor = database.execRawQuery("SELECT * FROM tipoveiculo");

			// Rows are added in query order; an empty table gives an empty list.
			while (cursor.moveToNext()){

				TipoVeiculo tipoVeiculo = new TipoVeiculo();
				tipoVeiculo.setCodigoTipoVeiculo(cursor.getInt(cursor.getColumnIndex("codigoTipoVeiculo")));
				tipoVeiculo.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
				lista.add(tipoVeiculo);

			}
			
		cursor.close();
		database.close();
		return lista;
	}
	/**
	 * A null or empty descricao returns null without touching the database. A descricao with no
	 * match returns a TipoVeiculo whose fields are both null, not null itself.
	 */
	public TipoVeiculo getTipoVeiculoByDescricao(String descricao,Context context) {

		if (descricao != null && !descricao.equals("")) {

            DatabaseHelper database = DatabaseHelper.getHelper(context);
            TipoVeiculo tipoVeiculo = new TipoVeiculo();
            // sqlEscapeString wraps the text in single quotes and doubles any inner quote, so a'b
            // is sent as 'a''b'.
            Cursor cursor = database.execRawQuery("SELECT * FROM tipoveiculo WHERE descricao = " + DatabaseUtils.sqlEscapeString(descricao));
            // Only the first matching row is read.
            if (cursor.moveToNext()) {

                tipoVeiculo.setCodigoTipoVeiculo(cursor.getInt(cursor.getColumnIndex("codigoTipoVeiculo")));
                tipoVeiculo.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));

            }
            cursor.close();
            database.close();
            return tipoVeiculo;

        }
		return null;
	}
	/**
	 * Unlike getTipoVeiculoByDescricao, this always returns an instance; when no row matches, its
	 * fields stay null.
	 */
	public TipoVeiculo getTipoVeiculoByCodigo(int codigo,Context context) {

			DatabaseHelper database = DatabaseHelper.getHelper(context);
			TipoVeiculo tipoVeiculo = new TipoVeiculo();
			Cursor cursor = database.execRawQuery("SELECT * FROM tipoveiculo WHERE codigoTipoVeiculo = " + codigo);
			if (cursor.moveToNext()) {

				tipoVeiculo.setCodigoTipoVeiculo(cursor.getInt(cursor.getColumnIndex("codigoTipoVeiculo")));
				tipoVeiculo.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));

			}
			cursor.close();
			database.close();
			return tipoVeiculo;

	}
	public Integer getCodigoTipoVeiculo() {
		return codigoTipoVeiculo;
	}

	public void setCodigoTipoVeiculo(Integer codigoTipoVeiculo) {
		this.codigoTipoVeiculo = codigoTipoVeiculo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	
}
