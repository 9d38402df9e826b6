package lq.rekpay.activitys.fragments.progressivo.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Map payload holding the pin types and the pins. Either list may be null if the response omitted
 * it.
 */
public class MapDados implements Serializable {
    private ArrayList<PinType> pinType;
    private ArrayList<Pin> pins;

    public MapDados() {
    }

    public ArrayList<PinType> getPinType() {
        return pinType;
    }

    public ArrayList<Pin> getPins() {
        return pins;
    }
}
