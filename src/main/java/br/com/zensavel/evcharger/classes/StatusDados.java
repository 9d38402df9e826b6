/*
 * Label and value set once in the constructor and only read afterwards.
 */
package br.com.zensavel.evcharger.classes;

/**
 * One title/value row of the charge status screen.
 */
public class StatusDados {

    private String title;
    private String value;

    public StatusDados(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
