/*
 * Holds one weekday's paid period as sent by the server; getDiaSemanaPlural turns the day number
 * into a Portuguese plural day name.
 */
package br.com.zensavel.evcharger.classes;

/**
 * The park's paid-parking period on one weekday (0 = Sunday), times as "HH:mm".
 */
public class Horario {

    private static final String[] DIAS = {"Domingos", "Segundas-feiras", "Terças-feiras",
            "Quartas-feiras", "Quintas-feiras", "Sextas-feiras", "Sábados"};

    private Integer dia;
    private String horarioInicio;
    private String horarioFim;

    public Integer getDia() {
        return dia;
    }

    public String getDiaSemanaPlural() {
        // Expects dia from 0 to 6, e.g. 1 gives "Segundas-feiras"; any other value, or null,
        // throws.
        return DIAS[dia];
    }

    public String getHorarioInicio() {
        return horarioInicio;
    }

    public String getHorarioFim() {
        return horarioFim;
    }
}
