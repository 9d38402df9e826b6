/*
 * Bottom sheet dialog that adds nothing to BottomSheetDialog beyond forwarding the context.
 */
package lq.rekpay.activitys.mapas;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MapPinDialog extends BottomSheetDialog {

    public MapPinDialog(Context context) {
        super(context);
    }

}
