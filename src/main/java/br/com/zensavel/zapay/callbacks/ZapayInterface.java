/*
 * Declares one no-argument void method, zapay2login, for implementers to supply.
 */
package br.com.zensavel.zapay.callbacks;

public interface ZapayInterface {
    void zapay2login();
}
