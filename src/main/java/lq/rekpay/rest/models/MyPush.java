/*
 * Holder of a device's push registration: device identifier, push token and operating-system name.
 * They are set once in the constructor and only read afterwards.
 */
package lq.rekpay.rest.models;

/**
 * Push registration of this device: sent to and echoed by cliente/atualizar_token_push.
 */
public class MyPush {
    private String imei;
    private String token;
    private String os;

    public MyPush(String imei, String token, String os) {
        this.imei = imei;
        this.token = token;
        this.os = os;
    }

    public String getImei() {
        return imei;
    }

    public String getToken() {
        return token;
    }

    public String getOs() {
        return os;
    }
}
