/*
 * Holds a vehicle record and stores it in two tables through DatabaseHelper. The veiculos table
 * keeps id, placa, cliente, apelido and corporativo. tipoVeiculo lives separately in
 * tiposdosveiculos, keyed by client code and vehicle id; it is written only by
 * atualizarTipoVeiculo and read back by each lookup method through a second query per vehicle.
 * salvar picks update or insert according to whether the id already has a row. The remaining
 * methods derive display and conversion values: getApelido falls back to placa, isPlacaBR checks
 * the plate shape, isCorporativo reads the flag and convert2zapay fills a ZapayVeiculo.
 */
package lq.rekpay.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;

import br.com.zensavel.zapay.models.ZapayVeiculo;

import java.io.Serializable;
import java.util.ArrayList;

import lq.rekpay.utils.DatabaseHelper;
import lq.rekpay.utils.Sessao;

public class Veiculo implements Serializable {

	private Integer id;
	private String placa;
	private Integer cliente;
	/**
	 * Not part of the veiculos row; salvar and atualizar leave it out.
	 */
	private String tipoVeiculo;
	private String apelido;
	/**
	 * Integer flag column; isCorporativo treats only 1 as true.
	 */
	private Integer corporativo;

	public Veiculo(){

	}

	public Veiculo(String placa){
		this.placa = placa;
	}

	public boolean salvar(Context context) {

		DatabaseHelper database = DatabaseHelper.getHelper(context);
		boolean save = false;

		// The id is concatenated into the SQL, so a null id renders as "= null", matches nothing
		// and leads to an insert.
		Cursor cursor = database.execRawQuery("SELECT * FROM veiculos WHERE id = "+this.id);

		if (cursor!= null) {
			ContentValues valores = new ContentValues();

			if(cursor.getCount() > 0){
				System.out.println("]]]>>> atualizar veiculo!");

				// An existing id is handed to atualizar, which opens and closes its own helper.
				save = this.atualizar(context);

			}else{

				// tipoVeiculo is not written here; it is stored only by atualizarTipoVeiculo.
				valores.put("id", this.id);
				valores.put("placa", this.placa);
				valores.put("cliente", this.cliente);
				valores.put("apelido", this.apelido);
				valores.put("corporativo", this.corporativo);

				System.out.println("]]]>>> salvar veiculo!");
				try{

					// If the insert throws, the exception is printed and save stays false.
					database.inserirTransacao("veiculos", valores);
					save = true;

				}catch(Exception e){

					e.printStackTrace();

				}
			}

			cursor.close();
		}
		database.close();
		return save;

	}

	public boolean atualizar(Context context) {

		ContentValues valores = new ContentValues();
		DatabaseHelper database = DatabaseHelper.getHelper(context);
		boolean	update = false;
		
		valores.put("placa", this.placa);
		valores.put("cliente", this.cliente);
		valores.put("apelido", this.apelido);
		valores.put("corporativo", this.corporativo);

		try {
			
			// Only SQLException is caught, so other exceptions reach the caller. Otherwise update
			// is true even when no row has this id.
			database.updateTransacao("veiculos", valores, "id = " + this.id);
			update = true;
			
		} catch (SQLException e) {
			
			e.printStackTrace();
			
		}
			
		database.close();
		return update;
	}

	/**
	 * Upserts the type row for the session client and this.id. It returns true in every case;
	 * failures are only printed.
	 */
	public boolean atualizarTipoVeiculo(Context context) {

		DatabaseHelper database = DatabaseHelper.getHelper(context);
		ContentValues valores = new ContentValues();
		// The type is written under the session client's code, while the lookups read it under the
		// stored cliente, so it is found again only when the two codes match.
		Cliente cliente = Sessao.shared(context).getCliente();

		Cursor cursor = database.execRawQuery("SELECT * FROM tiposdosveiculos WHERE codigoCliente = "+ cliente.getCodigoCliente() + " AND veiculo = " + this.id);
		if (cursor!= null) {
			// An existing row gets only its tipoVeiculo column updated; otherwise a full row is
			// inserted.
			if (cursor.getCount() > 0) {
				valores.put("tipoVeiculo", this.tipoVeiculo);
				try {
					database.updateTransacao("tiposdosveiculos", valores, "codigoCliente = " + cliente.getCodigoCliente() + " AND veiculo = " + this.id);
				} catch (SQLException e) {
	
					e.printStackTrace();
	
				}
			} else {
				valores.put("codigoCliente", cliente.getCodigoCliente());
				valores.put("tipoVeiculo", this.tipoVeiculo);
				valores.put("veiculo", this.id);
				try {
					database.inserirTransacao("tiposdosveiculos", valores);
				} catch (SQLException e) {
	
					e.printStackTrace();
	
				}
			}
		}

		return true;

	}

	public boolean deletar(Context context) {
			
		DatabaseHelper database = DatabaseHelper.getHelper(context);
		boolean deletar = false;
				
		try{

			// Only the veiculos row is removed; any tiposdosveiculos row for this id is left in
			// place.
			int delete = database.deleteTransacao("veiculos", "id = " + this.id);

			// True only when exactly one row was deleted. No row, or an exception, gives false.
			if(delete == 1)			
				deletar = true;
			
		}catch(Exception e){
			
			e.printStackTrace();

		}
			
		database.close();
		return deletar;		
	}


	/**
	 * This always returns an instance; when no row matches, every field is null. Because placa
	 * goes through String.valueOf, a null placa becomes the text "null" and is searched for
	 * literally.
	 */
	public Veiculo getVeiculoByPlaca(Context context, String placa) {

		Veiculo veiculo = new Veiculo();
		DatabaseHelper database = DatabaseHelper.getHelper(context);

		Cursor cursor = database.execRawQuery("SELECT * FROM veiculos WHERE placa = " + DatabaseUtils.sqlEscapeString(String.valueOf(placa)));
		// Only the first row with this plate is read.
		if(cursor.moveToNext()){

			veiculo.setId(cursor.getInt(cursor.getColumnIndex("id")));
			veiculo.setPlaca(cursor.getString(cursor.getColumnIndex("placa")));
			veiculo.setCliente(cursor.getInt(cursor.getColumnIndex("cliente")));
			veiculo.setApelido(cursor.getString(cursor.getColumnIndex("apelido")));
			veiculo.setCorporativo(cursor.getInt(cursor.getColumnIndex("corporativo")));

			// The type lookup uses the stored cliente, not the session client.
			Cursor cursorVeiculo = database.execRawQuery("SELECT * FROM tiposdosveiculos WHERE codigoCliente = "+ veiculo.getCliente() + " AND veiculo = "+veiculo.getId());
			if(cursorVeiculo.moveToNext()){

				veiculo.setTipoVeiculo(cursorVeiculo.getString(cursorVeiculo.getColumnIndex("tipoVeiculo")));

			}
			cursorVeiculo.close();
		}
		cursor.close();
		database.close();
		return veiculo;
		
	}
	
	/**
	 * Unlike getVeiculoByPlaca, this returns null when no row matches. A null codigo renders as "=
	 * null" and also gives null.
	 */
	public Veiculo getVeiculoByCodigo(Integer codigo, Context context) {

		DatabaseHelper database = DatabaseHelper.getHelper(context);
		Veiculo veiculo = null;

		Cursor cursor = database.execRawQuery("SELECT * FROM veiculos WHERE id = "+ codigo);
		if(cursor.moveToNext()){

			veiculo = new Veiculo();
			veiculo.setId(cursor.getInt(cursor.getColumnIndex("id")));
			veiculo.setPlaca(cursor.getString(cursor.getColumnIndex("placa")));
			veiculo.setCliente(cursor.getInt(cursor.getColumnIndex("cliente")));
			veiculo.setApelido(cursor.getString(cursor.getColumnIndex("apelido")));
			veiculo.setCorporativo(cursor.getInt(cursor.getColumnIndex("corporativo")));

			Cursor cursorVeiculo = database.execRawQuery("SELECT * FROM tiposdosveiculos WHERE codigoCliente = "+ veiculo.getCliente() + " AND veiculo = "+veiculo.getId());
			if(cursorVeiculo.moveToNext()){

				veiculo.setTipoVeiculo(cursorVeiculo.getString(cursorVeiculo.getColumnIndex("tipoVeiculo")));

			}
			cursorVeiculo.close();
		}
		cursor.close();
		database.close();
		return veiculo;
	}


	
	/**
	 * Lists every stored vehicle for all clients. Each row runs one extra type query, so N
	 * vehicles cost N+1 queries. A vehicle with no matching type row keeps tipoVeiculo null.
	 */
	public ArrayList<Veiculo> getVeiculos(Context context){
		
		ArrayList<Veiculo> lista = new ArrayList<Veiculo>();
		DatabaseHelper database = DatabaseHelper.getHelper(context);
		Cursor cursor = database.execRawQuery("SELECT * FROM veiculos");

			while (cursor.moveToNext()){
				Veiculo veiculo = new Veiculo();
				veiculo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				veiculo.setPlaca(cursor.getString(cursor.getColumnIndex("placa")));
				veiculo.setCliente(cursor.getInt(cursor.getColumnIndex("cliente")));
				veiculo.setApelido(cursor.getString(cursor.getColumnIndex("apelido")));
				veiculo.setCorporativo(cursor.getInt(cursor.getColumnIndex("corporativo")));

				Cursor cursorVeiculo = database.execRawQuery("SELECT * FROM tiposdosveiculos WHERE codigoCliente = "+ veiculo.getCliente() + " AND veiculo = "+veiculo.getId());
				if(cursorVeiculo.moveToNext()){

					veiculo.setTipoVeiculo(cursorVeiculo.getString(cursorVeiculo.getColumnIndex("tipoVeiculo")));

				}
				
				cursorVeiculo.close();
				lista.add(veiculo);
			}
			
		cursor.close();
		database.close();
		return lista;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}
	
	public Integer getCliente() {
		return cliente;
	}

	public void setCliente(Integer cliente) {
		this.cliente = cliente;
	}

	public String getTipoVeiculo() {
		return tipoVeiculo;
	}

	public void setTipoVeiculo(String tipoVeiculo) {
		this.tipoVeiculo = tipoVeiculo;
	}

	public String getApelido() {

		// A null or empty apelido falls back to placa; for example, placa "ABC1234" with apelido
		// "" returns "ABC1234".
		if(apelido == null || apelido.isEmpty()){

			return this.placa;

		}else{

			return apelido;

		}
	}

	public void setApelido(String apelido) {
		this.apelido = apelido;
	}

	public boolean isPlacaBR(){
		boolean retorno = false;
		// Requires length 7 with the first three characters letters; "ABC1234" gives true and
		// "AB12345" gives false. The last four characters are not checked, isLetter accepts any
		// Unicode letter, and a null placa throws.
		if(this.placa.length() == 7){
			if (Character.isLetter(this.placa.charAt(0)) &&
					Character.isLetter(this.placa.charAt(1)) &&
					Character.isLetter(this.placa.charAt(2))
					) {
				retorno = true;
			}
		}else{
			retorno = false;
		}
		return retorno;
	}

	public Integer getCorporativo() {
		return corporativo;
	}

	public void setCorporativo(Integer corporativo) {
		this.corporativo = corporativo;
	}

	public boolean isCorporativo(){
		// Null, or any value other than 1 (for example 2), gives false.
		if(corporativo == null){
			return false;
		}else if(corporativo == 1){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Copies only placa, the apelido after its placa fallback and the corporativo flag; id,
	 * cliente and tipoVeiculo are not carried over.
	 */
	public ZapayVeiculo convert2zapay(){
		ZapayVeiculo zp = new ZapayVeiculo();
		zp.setPlaca(this.getPlaca());
		zp.setApelido(this.getApelido());
		zp.setCorporativo(this.isCorporativo());
		return zp;
	}

}
