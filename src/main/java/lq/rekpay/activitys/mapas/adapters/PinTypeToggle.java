/*
 * Callback receiving a pin type row's list position and its new switch state.
 */
package lq.rekpay.activitys.mapas.adapters;

public interface PinTypeToggle {
    void onChange(int position, boolean checked);
}
