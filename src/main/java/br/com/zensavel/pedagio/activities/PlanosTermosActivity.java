/*
 * Reuses PlanoSaibaMaisActivity's page screen and only fixes its title to the terms text.
 */
package br.com.zensavel.pedagio.activities;

import android.os.Bundle;

/**
 * Terms of use of a plan: the page given in the "url" extra, shown like PlanoSaibaMaisActivity
 * under its own title.
 */
public class PlanosTermosActivity extends PlanoSaibaMaisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Put into the intent before super.onCreate, so the title is there when the parent sets up
        // the screen. It replaces any "titulo" the caller passed.
        getIntent().putExtra("titulo", "Termos de Uso");
        super.onCreate(savedInstanceState);
    }
}
