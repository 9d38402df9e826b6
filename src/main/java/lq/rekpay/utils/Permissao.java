/*
 * Checks a set of runtime permissions for an activity, asks the user only for those not yet
 * granted, and returns whether all of them were already held.
 */
package lq.rekpay.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Permissao {

    public static boolean validarPermissoes(Activity activity, String[] permissoes, int requestCode) {
        // Runtime permission checks apply from API 23 on; below that, permissions are granted at
        // install, so the method returns true without checking.
        if (Build.VERSION.SDK_INT > 22) {
            List<String> listaPermissoes = new ArrayList<>();
            Boolean permissaoOk = false;

            /* percorre as permissoes passadas, verificando uma a uma
               se já tem a permissao liberada
            */
            for (String permissao : permissoes) {
                System.out.println(ContextCompat.checkSelfPermission(activity, permissao));
                permissaoOk = ContextCompat.checkSelfPermission(activity, permissao)
                        == PackageManager.PERMISSION_GRANTED;

                //se não tiver a permissão
                if (!permissaoOk) {
                    //adiciona à lista de permissoes a serem solicitadas
                    listaPermissoes.add(permissao);
                }
            }

            // An empty array or all granted returns true. Otherwise only the missing permissions
            // are requested and false is returned; the answer arrives later in the activity's
            // onRequestPermissionsResult with the same requestCode.
            if (listaPermissoes.isEmpty()) return true;
            String[] novasPermissoes = new String[listaPermissoes.size()];
            listaPermissoes.toArray(novasPermissoes);
            ActivityCompat.requestPermissions(activity, novasPermissoes, requestCode);
            return false;
        }
        return true;
    }
}
