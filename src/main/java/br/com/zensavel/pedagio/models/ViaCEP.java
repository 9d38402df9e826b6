package br.com.zensavel.pedagio.models;

import br.com.zensavel.onboarding.models.CEP;

/**
 * Answer of a postal-code (CEP) lookup: the ViaCEP form the onboarding module reads too.
 */
public class ViaCEP extends CEP {
}
