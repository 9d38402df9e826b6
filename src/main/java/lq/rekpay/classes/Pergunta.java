package lq.rekpay.classes;

/** A question of the help list as the legacy service sends it (element "pergunta"). */
public class Pergunta extends Ajuda {
}
