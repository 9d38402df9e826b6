/*
 * Shows the three intro slides in a ViewPager2; each button tap moves one page forward and
 * finishes the activity on the last page, and swiping moves pages too. The skip check box starts
 * from EV's stored preference and writes every change straight back through EV.skipIntro.
 */
package br.com.zensavel.evcharger.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.adapters.EvIntroSlideAdapter;

/**
 * Intro slides of the charging service; the button walks through them and closes on the last one,
 * and the check box stores whether the intro is skipped from now on.
 */
public class EvIntroActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The order of this array is the slide order, and its length decides which page the button
     * closes on.
     */
    private static final int[] SLIDES = {R.drawable.ev_intro_1, R.drawable.ev_intro_2, R.drawable.ev_intro_3};

    private ViewPager2 pager;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ev_intro_activity);

        getWindow().setStatusBarColor(getResources().getColor(R.color.ev_blue));

        pager = findViewById(R.id.ev_intro_pager);
        pager.setAdapter(new EvIntroSlideAdapter(SLIDES));

        btnNext = findViewById(R.id.ev_intro_btn);
        btnNext.setOnClickListener(this);

        CheckBox skip = findViewById(R.id.ev_intro_skip);
        // The stored state is applied before the listener is attached, so setting it does not
        // write it back.
        skip.setChecked(EV.getInstance().shouldSkipIntro(this));
        skip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                EV.getInstance().skipIntro(EvIntroActivity.this, checked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // With three slides, taps on pages 0 and 1 move forward and a tap on page 2 finishes.
        if (pager.getCurrentItem() < SLIDES.length - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            finish();
        }
    }
}
