/*
 * Shows parking tickets as a horizontal pager, holding either a list of prepaid Estacionamento
 * items or a single EstacionamentoPosPago, with a circular countdown for the active prepaid
 * parking. onCreate reads the parking data from the extras and calls setTicket, which builds the
 * adapter, page arrows, indicator and the gauge from a TimerSimple kept in Sessao. When data is
 * missing or timer setup fails, setTicketAfterError reloads the parkings from the webservice on a
 * background thread once, then calls setTicket again. onStart launches a thread that refreshes the
 * gauge every second until the shared flag encerrar is set by onStop or onDestroy. The back and
 * extend buttons report to the caller through setResult.
 */
package lq.rekpay.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.models.EstacionamentoPosPago;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.adapters.TicketsListAdapter;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.TimerSimple;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class TicketActivity extends AppCompatActivity {

    /**
     * Turns a number of seconds into HH:MM:SS, padding each part to two digits; for example 3725
     * gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 125%60 = 5 seconds, so "01:02:05". Hours
     * are not capped, so 100 hours or more print with three digits.
     */
    private static final CircularProgressIndicator.ProgressTextAdapter TIME_TEXT_ADAPTER = new CircularProgressIndicator.ProgressTextAdapter() {
        @Override
        public String formatText(double time) {
            int hours = (int) (time / 3600);
            int minutes = (int) ((time % 3600) / 60);
            int seconds = (int) (time % 3600 % 60);

            final StringBuilder string = new StringBuilder();

            if (hours < 10) {
                string.append(0);
            }

            string.append(hours);
            string.append(":");

            if (minutes < 10) {
                string.append(0);
            }

            string.append(minutes);
            string.append(":");

            if (seconds < 10) {
                string.append(0);
            }

            string.append(seconds);

            return string.toString();
        }
    };

    /**
     * Stop flag for the timer thread. onStop and onDestroy set it, and onStart clears it before
     * starting a new thread.
     */
    private boolean encerrar = false;
    private Estacionamento estacionamento;
    private EstacionamentoPosPago estacionamentoPosPago;
    /**
     * Pages shown in the pager, in the order received; the last element is the active parking that
     * drives the timer and the extend button.
     */
    private ArrayList<Estacionamento> estacionamentos;

    private ConstraintLayout clAlertaRelogio;
    private ConstraintLayout cl_ticket_header;
    private ScrollView sv_ticket_main;
    private ProgressBar pb_ticket_main;
    private CircularProgressIndicator circularProgress;
    private TimerSimple timer;
    private Sessao sessao;

    private FirebaseAnalytics firebaseAnalytics;

    private Button button_ticket_estender;


    //region Recycleview Tickets
    private RecyclerView recycleViewTickets;
    private ImageView imgNext;
    private ImageView imgPrev;
    private PageIndicatorView pageTicketIndicator;
    private TicketsListAdapter ticketsListaAdapter;
    /**
     * Index of the page currently shown, kept in step by the scroll listener and by the arrow
     * clicks.
     */
    private int positionPageIndicatorView;
    //endregion

    private int position = -1;
    /**
     * Counts calls to setTicketAfterError; the reload is attempted only on the first call.
     */
    private int tentativas = 0;

    /**
     * Read from the "header" extra. False hides the header and keeps onStart from starting the
     * timer thread.
     */
    private boolean header = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //***firebase
        firebaseAnalytics.logEvent("acess_ticket", null);

        circularProgress = findViewById(R.id.circular_progress);
        button_ticket_estender = findViewById(R.id.button_ticket_estender);

        sv_ticket_main = findViewById(R.id.sv_ticket_main);
        pb_ticket_main = findViewById(R.id.pb_ticket_main);
        cl_ticket_header = findViewById(R.id.cl_ticket_header);

        //RecycleView Ticket
        recycleViewTickets = findViewById(R.id.recycleViewTickets);
        pageTicketIndicator = findViewById(R.id.pageTicketIndicator);
        imgNext = findViewById(R.id.imgNext);
        imgPrev = findViewById(R.id.imgPrev);

        clAlertaRelogio = findViewById(R.id.clAlertaRelogio);

        sessao = Sessao.shared(this);

        // Stays hidden until setTicket finds a timer for the active parking.
        button_ticket_estender.setVisibility(View.GONE);

        Bundle b = getIntent().getExtras();

        // Without extras setTicket is never called, so no adapter is created and the screen stays
        // empty.
        if (b != null)
        {
            // Checked in priority order: list, then single parking, then post-paid. The list must
            // not be empty, because its last element is read directly.
            if (b.containsKey("estacionamentos")) {
                estacionamentos = (ArrayList<Estacionamento>)b.getSerializable("estacionamentos");
                estacionamento = estacionamentos.get(estacionamentos.size() - 1); //último estacionamento = ativo
            }

            else if (b.containsKey("estacionamento")) {
                estacionamento = (Estacionamento)b.getSerializable("estacionamento");
                // Wrapping the single parking in a one-element list lets the pager code treat both
                // cases alike.
                estacionamentos = new ArrayList<>();
                estacionamentos.add(estacionamento);
            }
            //POSPAGO
            else if (b.containsKey("estacionamentoPosPago")) {
                // In the post-paid case estacionamento and estacionamentos stay null, which
                // setTicket uses to pick the post-paid layout.
                estacionamentoPosPago = (EstacionamentoPosPago)b.getSerializable("estacionamentoPosPago");
            }
            // Read before setTicket runs so that the header visibility and the onStart check use
            // the caller's choice.
            header = b.getBoolean("header", true);

            setTicket();
        }

        findViewById(R.id.imageView_ticket_header_voltar).setOnClickListener(new View.OnClickListener()  {

            @Override
            public void onClick(View v) {
                // Returns RESULT_OK with novoTicket=false, which differs from the extend button's
                // result that carries the parking.
                Intent intent = new Intent();
                intent.putExtra("novoTicket", false);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        button_ticket_estender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a warning (advertencia above zero) the click does nothing. Otherwise the
                // active parking goes back to the caller in the "estacionamento" extra.
                if (estacionamento.getAdvertencia() > 0)
                {

                }
                else {
                    Intent intent = new Intent();
                    intent.putExtra("estacionamento", estacionamento);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        if (!header)
        {
            cl_ticket_header.setVisibility(View.GONE);
        }

        // Hidden by default; checkHoraServidor shows it only when needed.
        clAlertaRelogio.setVisibility(View.GONE);
        checkHoraServidor();
    }

    /**
     * Shows the clock alert only when Sessao flags the device time as invalid.
     */
    private void checkHoraServidor() {

        Sessao s = Sessao.shared(getApplicationContext());

        if (s.isHorarioInvalido())
        {
            clAlertaRelogio.setVisibility(View.VISIBLE);
        }
        else
        {
            clAlertaRelogio.setVisibility(View.GONE);
        }
    }


    /**
     * Needs ticketsListaAdapter to exist, so it runs only after setTicket builds it. With 3 pages,
     * page 0 shows only the next arrow, page 2 only the previous arrow and page 1 both; with one
     * page the arrows and the indicator are all hidden.
     */
    private void showHideSetas()
    {
        if(ticketsListaAdapter.getItemCount() > 1)//more than 1 page
        {
            //show/hide Seta next
            if(positionPageIndicatorView == ticketsListaAdapter.getItemCount() - 1)//up to last page
                imgNext.setVisibility(View.GONE);
            else
                imgNext.setVisibility(View.VISIBLE);

            //show/hide Seta prev
            if(positionPageIndicatorView == 0)//page 0
                imgPrev.setVisibility(View.GONE);
            else
                imgPrev.setVisibility(View.VISIBLE);

            pageTicketIndicator.setVisibility(View.VISIBLE);
        }
        else {//1 page only
            imgNext.setVisibility(View.GONE);
            imgPrev.setVisibility(View.GONE);
            pageTicketIndicator.setVisibility(View.GONE);

        }
    }
    /**
     * Builds the ticket screen from whichever data onCreate or the reload left in the fields, and
     * may end in setTicketAfterError.
     */
    private void setTicket() {

        /*
         * Controle para não dar erro de valor nulo ao exibir os dados
         *
         * */
        if (estacionamento == null && estacionamentoPosPago == null) {
            // Nothing to display: switch to the reload path instead of showing empty views.
            setTicketAfterError();

        } else {

            //***********************************************************************************************
            //***********************************************************************************************
                        //region Setup recycle view Tickets
            //***********************************************************************************************
            //***********************************************************************************************

            ticketsListaAdapter = new TicketsListAdapter(estacionamentos, estacionamentoPosPago, new ListSelect() {
                // Picks the QR payload for the tapped page and opens ShowQRCodeActivity, or shows
                // an alert and stops when no payload can be found.
                @Override
                public void onPositionClicked(int position) {

                    String strQrCodeData;

                    System.out.println("]]]>>> QR CLICKED!");

                    //POSPAGO
                    if (ticketsListaAdapter.getEstacionamentoPosPago() != null) {
                        // A post-paid ticket uses its external id directly, whatever position was
                        // tapped.
                        strQrCodeData = ticketsListaAdapter.getEstacionamentoPosPago().getIdExterno();
                    }

                    else {
                        if (estacionamentos != null) {
                            // A position past the end of the list shows an alert instead of
                            // throwing.
                            if (position < estacionamentos.size()) {
                                // The ternary yields null when gerarIdExternoQR returns null and
                                // an empty string otherwise, so it only serves as a null check;
                                // the payload actually sent is getIdExterno.
                                strQrCodeData = estacionamentos.get(position).gerarIdExternoQR() == null ? null : "";

                                if (strQrCodeData == null) {
                                    String msg = "Não foi possível obter QR Code para o estacionamento selecionado. Por favor, feche o comprovante e recarregue os dados novamente.";
                                    Utils.alerta(TicketActivity.this, "Erro ao obter QR Code", msg);
                                    return;
                                }
                                else
                                {
                                    strQrCodeData = estacionamentos.get(position).getIdExterno();
                                }
                            } else {
                                String msg = "Não foi possível obter dados do estacionamento selecionado. Por favor, feche o comprovante e recarregue os dados novamente.";
                                Utils.alerta(TicketActivity.this, "Erro ao obter estacionamento", msg);
                                return;
                            }

                        } else {
                            String msg = "Não foi possível obter dados dos estacionamentos. Por favor, feche o comprovante e recarregue os dados novamente.";
                            Utils.alerta(TicketActivity.this, "Erro ao obter estacionamentos", msg);
                            return;
                        }
                    }

                    Intent intent = new Intent(TicketActivity.this, ShowQRCodeActivity.class);
                    intent.putExtra("qrCodeData", strQrCodeData); // Put the String to pass as Extra
                    startActivity(intent);
                }
            });

            // Horizontal and not reversed, so adapter positions match estacionamentos indices and
            // the indicator pages.
            final LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        recycleViewTickets.setLayoutManager(llm);
                        recycleViewTickets.setAdapter(ticketsListaAdapter);

            //POSPAGO
            if (estacionamento != null) {

                // One indicator page per parking.
                pageTicketIndicator.setPageCount(estacionamentos.size());

                recycleViewTickets.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // The page is taken from the first visible item on every scroll state
                        // change, so swipes keep the arrows and the indicator in step as well.
                        positionPageIndicatorView = llm.findFirstVisibleItemPosition();//************

                        showHideSetas();
                        try {

                            pageTicketIndicator.setCurrentPage(positionPageIndicatorView, false);//************

                            super.onScrollStateChanged(recyclerView, newState);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Assigns and scrolls in one step so the pager opens on the active, last parking;
                // with 3 parkings it starts at page 2.
                llm.scrollToPosition(positionPageIndicatorView =  estacionamentos.size() - 1);//************
                pageTicketIndicator.setCurrentPage(positionPageIndicatorView, false);

                imgNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves forward only when a later page exists; the pre-increment updates
                        // the stored page before scrolling.
                        if (positionPageIndicatorView + 1 <= ticketsListaAdapter.getItemCount() - 1)
                        {
                            try {

                                recycleViewTickets.smoothScrollToPosition(++positionPageIndicatorView);

                                pageTicketIndicator.setCurrentPage(positionPageIndicatorView, true);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                imgPrev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves back only when the current page is not page 0; the pre-decrement
                        // updates the stored page before scrolling.
                        if (positionPageIndicatorView - 1 >= 0)
                        {
                            try {


                                recycleViewTickets.smoothScrollToPosition(--positionPageIndicatorView);

                                pageTicketIndicator.setCurrentPage(positionPageIndicatorView, true);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                try {

                    // Sessao builds a timer for the active parking from its arrival and departure
                    // times and stores it under getPlacaAreaKey, which the next call reads back. A
                    // null timer leaves the gauge untouched and the extend button hidden.
                    sessao.gerarNovoSimpleTimers(estacionamento.getPlacaAreaKey(), estacionamento.getHoraChegada(), estacionamento.getHoraSaida());
                    timer = sessao.getTimerSimpleByKey(estacionamento.getPlacaAreaKey());


                    if (timer != null) {

                        // The cast binds before the division, so the millisecond long becomes an
                        // int and is then divided into seconds; 7,200,000 ms gives 7200, shown as
                        // "02:00:00". Max and current are both set to it, so the gauge starts
                        // full.
                        int tempoTotal = (int)timer.getTempoTotalMillis() / 1000;
                        System.out.println("]]]>>>TIMER tempoTotal: " + tempoTotal);
                        circularProgress.setProgress((double) tempoTotal, (double) tempoTotal);
                        circularProgress.setProgressTextAdapter(TIME_TEXT_ADAPTER);
                        circularProgress.setInterpolator(new LinearInterpolator());

                        // A warning turns the gauge red and turns the extend button into "Quitar
                        // TPU" with its own background and no icons.
                        if (estacionamento.getAdvertencia() > 0)
                        {

                            circularProgress.setProgressColor(Color.parseColor("#FF0400"));
                            circularProgress.setDotColor(Color.parseColor("#FF0400"));
                            circularProgress.setTextColor(Color.parseColor("#FF0400"));
                            button_ticket_estender.setBackground(getDrawable(R.drawable.button_ticket_quitartpu));
                            button_ticket_estender.setCompoundDrawables(null,null,null,null);
                            button_ticket_estender.setText("Quitar TPU");
                            button_ticket_estender.setVisibility(View.VISIBLE);

                        }

                        else {

                            // The area colour is stored without '#', so the prefix is added. A
                            // malformed colour makes Color.parseColor throw, which the catch below
                            // sends to the reload path.
                            if (estacionamento.getArea() != null && estacionamento.getArea().getCor() != null) {
                                circularProgress.setProgressColor(Color.parseColor("#" + estacionamento.getArea().getCor()));
                                circularProgress.setDotColor(Color.parseColor("#" + estacionamento.getArea().getCor()));
                                circularProgress.setTextColor(Color.parseColor("#" + estacionamento.getArea().getCor()));
                                button_ticket_estender.setBackgroundColor(Color.parseColor("#" + estacionamento.getArea().getCor()));

                            } else {
                                // Grey is used when the area or its colour is missing; the button
                                // keeps its layout background in that case.
                                circularProgress.setProgressColor(Color.parseColor("#C0C0C0"));
                                circularProgress.setDotColor(Color.parseColor("#C0C0C0"));
                                circularProgress.setTextColor(Color.parseColor("#C0C0C0"));
                            }

                            button_ticket_estender.setVisibility(View.VISIBLE);


                        }
                        circularProgress.setAnimationEnabled(true);
                    }
                } catch (Exception e)
                {
                    // Any failure during timer setup is handled like missing data and goes through
                    // the single reload attempt.
                    e.printStackTrace();
                    setTicketAfterError();
                }
            }
            else if (estacionamentoPosPago != null)
            {
                // Post-paid tickets have no countdown, so the header is hidden.
                cl_ticket_header.setVisibility(View.GONE);
            }


            //***********************************************************************************************
            showHideSetas();
        }

        // Posting defers the scroll until after layout, so the scroll view opens at its top.
        sv_ticket_main.post(new Runnable() {
            @Override
            public void run() {
                sv_ticket_main.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Hides the content behind the spinner and, on the first call only, reloads the parkings on a
     * background thread and then runs setTicket again on the UI thread. If that reload still
     * leaves no data, setTicket calls back here, the counter reaches 2, and the activity shows a
     * toast and finishes.
     */
    private void setTicketAfterError() {
        sv_ticket_main.setVisibility(View.INVISIBLE);
        pb_ticket_main.setVisibility(View.VISIBLE);

        tentativas++;
        if (tentativas < 2) {
            //***firebase
            firebaseAnalytics.logEvent("ticket_error", null);

            Thread t = new Thread() {

                @Override
                public void run() {
                    super.run();
                    // The login and the fetch run on the background thread because they go through
                    // the webservice.
                    Empresa e = Sessao.shared(getApplicationContext()).getEmpresa();
                    Webservice w = new Webservice(TicketActivity.this);

                    boolean status = w.loginCidade(e);
                    if (status) {
                        Estacionamento obj = new Estacionamento();
                        List<Estacionamento> list = obj.getEstacionamentos(TicketActivity.this, e.getCodigoEmpresa());
                         // A null or empty list throws inside this try and is only printed, so the
                         // fields keep their previous values and setTicket falls back to the retry
                         // path again.
                         try {
                            estacionamento = list.get(list.size() - 1);
                            estacionamentos = new ArrayList<>(list);
                        }
                        catch (Exception e1)
                        {
                            e1.printStackTrace();
                        }

                    }

                    // setTicket touches views, so it must run on the main thread; it runs whether
                    // the login succeeded or not.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTicket();
                            sv_ticket_main.setVisibility(View.VISIBLE);
                            pb_ticket_main.setVisibility(View.GONE);
                        }
                    });
                }
            };
            t.start();
        } else {
            Toast.makeText(this, "Erro ao exibir o ticket", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Refreshes the gauge about once a second from a new background thread. It runs only when
     * setTicket has produced a timer, and it sets the gauge to zero when it leaves the loop.
     */
    private void startThreadTimer ()
    {
        if (timer != null) {
            Thread t = new Thread() {
                boolean finished = false;

                @Override
                public void run() {

                    super.run();
                    // stops when the timer ends or the activity is stopped
                    while (!finished && !encerrar) {

                        // The time is read on the background thread, and only the view update is
                        // posted to the UI thread.
                        final int time = timer.getCurrentTime();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                System.out.println("]]]>>>TIMER thread setCurrentProgress = " + time);
                                circularProgress.setCurrentProgress((double) time);
                            }
                        });
                        if (timer.isFinished()) {
                            finished = true;
                        }



                        // The gauge values are in seconds, so the extend button is shown while
                        // progress is more than 300 seconds below the maximum; with a maximum of
                        // 3600 it is shown at 3000 but not at 3400.
                        if ((circularProgress.getMaxProgress() - 300) > circularProgress.getProgress()) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    button_ticket_estender.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            if (estacionamento.getAdvertencia() != null)
                            {
                                if (estacionamento.getAdvertencia() > 0)
                                {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {


                                        }
                                    });
                                }
                            }
                        }

                        try {
                            // One-second tick; an interruption is only printed and the loop keeps
                            // running.
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The gauge is zeroed whether the loop ended because the timer
                            // finished or because encerrar was set.
                            circularProgress.setCurrentProgress(0d);
                        }
                    });
                }
            };

            t.start();
        }
    }

    /**
     * Only raises the flag; the running thread notices it at its next check, within about a
     * second.
     */
    public void finishThreadTimer() {
        encerrar = true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Cleared so that a timer thread started after a stop keeps running; each onStart with a
        // header starts a new thread.
        encerrar = false;
        System.out.println("]]]>>> OnStart");
        if (header)
        {
            System.out.println("]]]>>> tem header");
            startThreadTimer();
        }
        else
        {
            System.out.println("]]]>>> NONONO tem header");
        }
    }

    @Override
    protected void onStop() {

        // Stops the timer thread before the activity goes into the background.
        finishThreadTimer();
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        finishThreadTimer();
        super.onDestroy();
    }
}
