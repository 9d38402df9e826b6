/*
 * Shows a swipeable series of intro pages, one IntroFragment for each positive resource id in the
 * "ids" extra, with a page indicator that follows the pager. A next button steps through the pages
 * and wraps back to the first. An OK button closes the screen and saves an Introducao built with
 * the "tela" extra.
 */
package lq.rekpay.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.classes.Introducao;
import lq.rekpay.fragments.IntroFragment;
import lq.rekpay.utils.ccutils.ViewPagerAdapter;

public class IntroActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager vpIntro;
    private ViewPagerAdapter adapter;
    private PageIndicatorView pg_indicator;
    /**
     * Resource ids for the pages, taken from the "ids" extra. It stays null when the activity gets
     * no extras, which leaves the pager empty.
     */
    private ArrayList<Integer> ids;
    /**
     * Screen key passed to Introducao on OK. It is empty when no extras arrive, but getString
     * gives null if extras exist without a "tela" key.
     */
    private String tela = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        Bundle bundleExtras = getIntent().getExtras();
        if (bundleExtras != null) {
            this.ids = bundleExtras.getIntegerArrayList("ids");
            this.tela = bundleExtras.getString("tela");
        }

        // The indicator must be looked up before setupViewPage, because that method may hide it.
        this.pg_indicator = findViewById(R.id.pg_indicator);
        this.vpIntro = findViewById(R.id.vp_intro);
        this.findViewById(R.id.ib_intro_next).setOnClickListener(this);
        this.findViewById(R.id.bt_intro_ok).setOnClickListener(this);

        setupViewPage();

        this.vpIntro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                IntroActivity.this.pg_indicator.setCurrentPage(i, true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The page count comes from the adapter, so ids skipped as null or not positive add no
        // dots.
        pg_indicator.setPageCount(adapter.getCount());
        pg_indicator.setCurrentPage(0, false);
    }

    private void setupViewPage() {
        this.adapter = new ViewPagerAdapter(getSupportFragmentManager());

        if (this.ids != null) {
            // This checks the raw list size before invalid ids are dropped, so [0, 7] keeps the
            // indicator and next button even though only one page is built.
            if (ids.size() == 1) {
                this.pg_indicator.setVisibility(View.GONE);
                this.findViewById(R.id.ib_intro_next).setVisibility(View.GONE);
            }

            for (Integer id : this.ids) {
                if (id != null && id > 0) {
                    IntroFragment f = new IntroFragment(id);
                    this.adapter.addFragment(f);
                }
            }
        }

        this.vpIntro.setAdapter(this.adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_intro_next:
                // canScrollHorizontally(1) is false on the last page, so with three pages a tap on
                // index 2 goes back to index 0.
                if (this.vpIntro.canScrollHorizontally(1)) {
                    this.vpIntro.setCurrentItem(this.vpIntro.getCurrentItem() + 1, true);
                } else {
                    this.vpIntro.setCurrentItem(0, true);
                }
                break;
            case R.id.bt_intro_ok:
                // finish only schedules the close, so the save below still runs.
                finish();
                new Introducao(this, this.tela).salvar();
                break;
        }
    }
}
