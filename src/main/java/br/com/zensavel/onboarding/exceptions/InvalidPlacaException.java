/*
 * Checked exception named for placa errors; its four constructors only pass an optional message
 * and cause on to Exception.
 */
package br.com.zensavel.onboarding.exceptions;

public class InvalidPlacaException extends Exception {
    public InvalidPlacaException() {
    }

    public InvalidPlacaException(String message) {
        super(message);
    }

    public InvalidPlacaException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidPlacaException(Throwable cause) {
        super(cause);
    }
}
