/*
 * Schedules, fires and cancels parking-time alerts for a vehicle plate. scheduleNotification takes
 * a persisted, incrementing ID as the request code and sets an RTC_WAKEUP alarm that broadcasts
 * back to this receiver with the plate and minutes left. It also stores that ID with the plate, so
 * cancelNotification can rebuild the matching PendingIntent later. When the alarm fires, onReceive
 * hands the extras to sendNotification, which builds the message, picks the sound, makes sure the
 * channel exists and posts it.
 */
package lq.rekpay.utils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

import lq.rekpay.R;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Notificacao;

public class NotificationPublisher extends BroadcastReceiver {

    public static final String NOTIFICATION_TEMPO = "notification_tempo";
    public static final String NOTIFICATION_PLACA = "notification_placa";

    @Override
    public void onReceive(Context context, Intent intent) {
        String placa = intent.getStringExtra(NOTIFICATION_PLACA);
        // A missing minutes extra defaults to 0, which sendNotification shows as the
        // end-of-parking message.
        int tempo = intent.getIntExtra(NOTIFICATION_TEMPO, 0);
        sendNotification(context, placa, tempo);
    }

    public static void scheduleNotification(Context context, Estacionamento estacionamento, int tempo) {
        // Each alarm needs its own request code, because two PendingIntents for this receiver with
        // the same code are the same one, and a later alarm would replace the earlier one.
        Integer requestCode = getNextAlarmID(context);
        String placa = estacionamento.getVeiculo().getPlaca();
        Intent notificationIntent = new Intent(context, NotificationPublisher.class);
        notificationIntent.putExtra(NOTIFICATION_TEMPO, tempo);        //Caso o tempo seja 0, é enviado a notificação de finalização
        notificationIntent.putExtra(NOTIFICATION_PLACA, placa);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The exit-time value is added to the clock as seconds, minus the lead time in minutes.
        // For example, 900 with tempo 5 gives 900 - 300 = 600, so the alarm fires ten minutes from
        // now, while tempo 0 fires at the exit time. A negative result is in the past, and
        // AlarmManager delivers it at once.
        int segundos = Utils.obterDiferencaDeHoras(estacionamento.getHoraSaida()) - (60 * tempo);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.SECOND, segundos);

        /** O código do Alarm Manager é único e identifica o registro da notificação
         */
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        }
        //Cria um novo registro na tabela de notificação
        Notificacao not = new Notificacao(context, requestCode, placa);
        not.salvar();
    }

    //Cancela a notificação pendente através do Alarm Manager programado
    public static void cancelNotification(Context context, int requestCode) {
        // The intent carries no extras, but it still matches the scheduled one, because
        // PendingIntent matching ignores extras, so the same requestCode is enough to cancel.
        Intent notificationIntent = new Intent(context, NotificationPublisher.class);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void sendNotification(Context context, String placa, int tempo) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pending = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pending = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String contentText;
        String bigStyle = "Seu ticket de estacionamento para o veículo placa " + placa;       //Formata a exibição para retorno da notificação

        // Any positive tempo is a warning, with singular wording for 1; tempo 5 gives "... vai
        // terminar em 5 minutos!". Zero or a negative value means the parking has ended.
        if (tempo > 0) {
            contentText = "Seu tempo está acabando!";
            if (tempo == 1) {
                bigStyle = bigStyle.concat(" vai terminar em 1 minuto!");
            } else {
                bigStyle = bigStyle.concat(" vai terminar em ".concat(Integer.toString(tempo)).concat(" minutos!"));
            }
        } else { //Sinaliza o término da notificação
            contentText = "Seu tempo acabou!";
            bigStyle = bigStyle.concat(" foi finalizado!");
        }
        System.out.println("]]]>>> PUSH: " + bigStyle + " -> " + contentText + " -> " + Integer.toString(tempo));
        // A stored ringtone URI from the client preferences is used first, and null or empty falls
        // back to the system default notification sound. On Android O and later, the channel
        // settings govern the sound.
        String uriRingtongeString = Sessao.shared(context).getCliente().getPreferencia("uriRingtone", context);
        Uri defaultSoundUri = null;
        if (uriRingtongeString != null && !uriRingtongeString.isEmpty()) {
            defaultSoundUri = Uri.parse(uriRingtongeString);
        } else {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, getChannelID(context))
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle("Atenção")
                        .setContentText(contentText)            //Texto resumido
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(bigStyle))      //Texto completo
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri, AudioManager.STREAM_NOTIFICATION)
                        .setContentIntent(pending);

        // On Android O and later a notification posted to a missing channel is not shown, so the
        // channel is created before notify; repeat calls skip creation.
        createChannel(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Every alert uses ID 0, so a new one replaces the one still showing instead of
            // stacking.
            notificationManager.notify(0, /* notification ID */ notificationBuilder.build());
        }
    }

    public static void createChannel(Context context) {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null && notificationManager.getNotificationChannel(getChannelID(context)) == null) {
                notificationManager.createNotificationChannel(ApiModelHelper.newNotificationChannel(getChannelID(context), "RekPay Notificações", NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    public static String getChannelID(Context context) {
        return context.getString(R.string.default_notification_channel_id);
    }

    public static String getRandomNotificationChannelId(Context context){
       return context.getString(R.string.default_notification_channel_id) + "_" + SystemClock.elapsedRealtime();
    }

    //Gera o próximo ID de alarme - utiliza o SharedPreferences para guardar o valor
    public static Integer getNextAlarmID(Context context) {
        Integer retorno = 0;
        SharedPreferences prefs = context.getSharedPreferences("rekpay_notifications", Context.MODE_PRIVATE);
        String calvePref = "notification_id_key";

        retorno = prefs.getInt(calvePref, 0);

        //Apenas incrementa o valor para ser usado no próximo alarme
        prefs.edit().putInt(calvePref, (retorno + 1) % Integer.MAX_VALUE).apply();
        return retorno;
    }
}
