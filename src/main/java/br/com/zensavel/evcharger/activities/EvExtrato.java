/*
 * Lets the user choose a start and end date for a statement search, defaulting to the 30 days up
 * to today. Each date field opens a DatePickerDialog seeded from its own Calendar, and the chosen
 * date is written back into the masked field as digits. On search, valida checks both fields; both
 * are then parsed as dd/MM/yyyy and passed to EV.extrato. On success, the items and the two dates
 * are sent to EvExtratoList and this screen closes. On failure, the user is offered a retry.
 */
package br.com.zensavel.evcharger.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.callbacks.ExtratoCallback;
import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.ExtratoItem;
import br.com.sapereaude.maskedEditText.MaskedEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EvExtrato extends AppCompatActivity implements View.OnClickListener {

    private ImageView imgClose;

    private MaskedEditText dataInicial;
    private MaskedEditText dataFinal;
    private Button btnSearch;

    /**
     * Each Calendar holds the current selection for its field. Both start at the current moment
     * and are changed in place by the pickers, so reopening a picker shows the last chosen date.
     */
    final Calendar myCalendarInicial = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener datePickerInicio;
    final Calendar myCalendarFinal = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener datePickerFinal;

    private ProgressDialog pDialog;

    public EvExtrato() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ev_extrato_activity);

        createUI();
    }

    private void createUI() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.ev_blue));

        imgClose = findViewById(R.id.ev_extrato_header_back);
        imgClose.setOnClickListener(this);

        dataInicial = findViewById(R.id.ev_extrato_data_inicial);
        dataInicial.setOnClickListener(this);
        dataFinal = findViewById(R.id.ev_extrato_data_final);
        dataFinal.setOnClickListener(this);

        btnSearch = findViewById(R.id.ev_extrato_btn_search);
        btnSearch.setOnClickListener(this);

        preencherDatasIniciais();
        createDatePickers();
    }

    private void preencherDatasIniciais() {
        // Preencher data inicial e final com valores padrôes
        myCalendarInicial.add(Calendar.DAY_OF_MONTH, -30);
        updateDataInicio();
        updateDataFinal();
    }

    private void createDatePickers() {
        datePickerInicio = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's monthOfYear is 0-based, like Calendar.MONTH, so it is stored
                // without adjustment.
                myCalendarInicial.set(Calendar.YEAR, year);
                myCalendarInicial.set(Calendar.MONTH, monthOfYear);
                myCalendarInicial.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDataInicio();
            }
        };

        datePickerFinal = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendarFinal.set(Calendar.YEAR, year);
                myCalendarFinal.set(Calendar.MONTH, monthOfYear);
                myCalendarFinal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDataFinal();
            }
        };
    }

    private void updateDataInicio() {
        // The format writes only digits (ddMMyyyy). valida expects exactly 8 raw characters and a
        // displayed text that parses as dd/MM/yyyy, so the separators seen by the parser are not
        // produced by this format.
        String myFormat = "ddMMyyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        dataInicial.setText(sdf.format(myCalendarInicial.getTime()));
    }

    private void updateDataFinal() {
        String myFormat = "ddMMyyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        dataFinal.setText(sdf.format(myCalendarFinal.getTime()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ev_extrato_header_back) {
            finish();
        } else if (view.getId() == R.id.ev_extrato_btn_search) {
            pesquisar();
        } else if(view.getId() == R.id.ev_extrato_data_inicial) {
            // The picker opens on the date currently held in myCalendarInicial, and
            // datePickerInicio writes the choice back to it.
            new DatePickerDialog(EvExtrato.this, datePickerInicio, myCalendarInicial .get(Calendar.YEAR), myCalendarInicial.get(Calendar.MONTH), myCalendarInicial.get(Calendar.DAY_OF_MONTH)).show();
        } else if(view.getId() == R.id.ev_extrato_data_final) {
            new DatePickerDialog(EvExtrato.this, datePickerFinal, myCalendarFinal .get(Calendar.YEAR), myCalendarFinal.get(Calendar.MONTH), myCalendarFinal.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    private void pesquisar() {
        if (!valida()) {
            return;
        }

        // This parser is lenient, but valida has already checked both texts with a strict one.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            final Date dataIni = format.parse(dataInicial.getText().toString());
            final Date dataFim = format.parse(dataFinal.getText().toString());

            // Both dates are parsed before the dialog is shown, so if either parse throws, the
            // catch below runs with no dialog open and only prints the error.
            pDialog = ProgressDialog.show(this, "Pesquisando...", "Por favor, aguarde", true, false);
            EV.getInstance().extrato(this, dataIni, dataFim, null, new ExtratoCallback() {
                @Override
                public void onSuccess(ArrayList<ExtratoItem> items) {
                    closeDialog();

                    Intent it = new Intent(EvExtrato.this, EvExtratoList.class);
                    // The keys "itens", "dataInicial" and "dataTermino" are the ones EvExtratoList
                    // reads back with getSerializable.
                    it.putExtra("itens", items);
                    it.putExtra("dataInicial", dataIni);
                    it.putExtra("dataTermino", dataFim);
                    startActivity(it);

                    // Finishing here means Back from the list returns to whatever opened this
                    // form, not to the form itself.
                    finish();
                }

                @Override
                public void onError(EvError erro) {
                    closeDialog();

                    new AlertDialog.Builder(EvExtrato.this)
                            .setTitle("Erro ao pesquisar")
                            .setMessage("Não foi possível obter o extrato. Deseja tentar novamente?")
                            .setCancelable(true)
                            .setNegativeButton("NÃO", null)
                            .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Retry runs the whole search again: validation, parsing and a
                                    // new progress dialog.
                                    pesquisar();
                                }
                            })
                            .show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean valida() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects impossible values instead of rolling them into the next month or
        // year.
        format.setLenient(false);

        // The raw text leaves out the mask characters, so 8 characters means a fully typed
        // ddMMyyyy. A partial entry of 5 digits fails the length check below.
        final String dtIni = dataInicial.getRawText().toString();
        if (dtIni.isEmpty()) {
            String msg = "Por favor, preencha a data inicial";
            EV.getInstance().showErro(EvExtrato.this, "Data Inicial inválida", msg);
            return false;
        }
        if (dtIni.length() != 8) {
            String msg = "Por favor, informe a data no formado DD/MM/AAAA";
            EV.getInstance().showErro(EvExtrato.this, "Data Inicial inválida", msg);
            return false;
        }
        try {
            // The parser is strict, so an impossible day such as 32 fails instead of rolling over
            // into the next month.
            format.parse(dataInicial.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "Data não é válida. Por favor, verifique os dados informados.";
            EV.getInstance().showErro(EvExtrato.this, "Data Inicial inválida", msg);
            return false;
        }

        // The final date goes through the same three checks as the initial one: empty, length,
        // then strict parse.
        final String dtFim = dataFinal.getRawText().toString();
        if (dtFim.isEmpty()) {
            String msg = "Por favor, preencha a data final";
            EV.getInstance().showErro(EvExtrato.this, "Data Final inválida", msg);
            return false;
        }
        if (dtFim.length() != 8) {
            String msg = "Por favor, informe a data no formado DD/MM/AAAA";
            EV.getInstance().showErro(EvExtrato.this, "Data Final inválida", msg);
            return false;
        }
        try {
            format.parse(dataFinal.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "Data não é válida. Por favor, verifique os dados informados.";
            EV.getInstance().showErro(EvExtrato.this, "Data Final inválida", msg);
            return false;
        }

        return true;
    }

    private void closeDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
