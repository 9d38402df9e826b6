/*
 * Checked exception named for telefone errors; its four constructors only pass an optional message
 * and cause on to Exception.
 */
package br.com.zensavel.onboarding.exceptions;

public class InvalidTelefoneException extends Exception {
    public InvalidTelefoneException() {
    }

    public InvalidTelefoneException(String message) {
        super(message);
    }

    public InvalidTelefoneException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidTelefoneException(Throwable cause) {
        super(cause);
    }
}
