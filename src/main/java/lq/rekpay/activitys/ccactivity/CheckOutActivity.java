/*
 * A four-step wizard for entering a payment card. A ViewPager holds pages for number, name,
 * validity and security code, and a card picture beside it flips to its back on the last page.
 * Next validates the current page in checkEntries and either advances or, on the last page, builds
 * a Cartao and returns it under "cartao" with RESULT_OK. When no brand is detected from the
 * number, CheckOutSelectBrandAct is opened; the chosen brand is stored in the number fragment and
 * page 0 is validated again. The static flag Sessao.isDebitCard is cleared on entry with extras,
 * on close and on success.
 */
package lq.rekpay.activitys.ccactivity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import lq.rekpay.R;
import lq.rekpay.classes.Cartao;
import lq.rekpay.classes.Cliente;
import lq.rekpay.fragments.ccfragment.CCNameFragment;
import lq.rekpay.fragments.ccfragment.CCNumberFragment;
import lq.rekpay.fragments.ccfragment.CCSecureCodeFragment;
import lq.rekpay.fragments.ccfragment.CCValidityFragment;
import lq.rekpay.fragments.ccfragment.CardBackFragment;
import lq.rekpay.fragments.ccfragment.CardFrontFragment;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.ccutils.CreditCardBrand;
import lq.rekpay.utils.ccutils.CreditCardUtils;
import lq.rekpay.utils.ccutils.ViewPagerAdapter;

public class CheckOutActivity extends FragmentActivity implements FragmentManager.OnBackStackChangedListener {

    private ViewPager viewPager;
    private ImageView imageView_addcc_header_voltar;
    private Button btnBack, btnNext;

    /**
     * Index of the last page, set in setupViewPager: four fragments give 3.
     */
    int total_item;

    /**
     * Request code for the brand picker, matched in onActivityResult.
     */
    private static int CHECKOUT_SELECT_BRAND = 1;

    public CardFrontFragment cardFrontFragment;
    public CardBackFragment cardBackFragment;
    CCNumberFragment numberFragment;
    CCNameFragment nameFragment;
    CCValidityFragment validityFragment;
    public CCSecureCodeFragment secureCodeFragment;

    /**
     * Set after flipping to the back on the last page, so that stepping back from it flips to the
     * front exactly once and moves between earlier pages never flip.
     */
    boolean backTrack = false;

    /**
     * This variable holds the flip status.
     * It will be true if back is showing and false if front is showing.
     */
    private boolean mShowingBack = false;

    /**
     * Filled from all four fragments at the start of every checkEntries call.
     */
    String cardNumber, cardName, cardValidity, cardCVV;

    //Indica se veio para essa view através de uma ação para definir um pagamento de pedágio
    private Boolean isPedagio = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            // isPedagio and the reset of isDebitCard happen only when the intent carries extras.
            this.isPedagio = extras.getBoolean("isPedagio", false);
            Sessao.isDebitCard = false;
        }


        imageView_addcc_header_voltar = findViewById(R.id.zapay_termos_fechar);
        btnBack = findViewById(R.id.btnBack);
        btnNext = findViewById(R.id.btnNext);

        cardFrontFragment = new CardFrontFragment();
        cardBackFragment = new CardBackFragment();

        if (savedInstanceState == null) {
            // Show the card front by default
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, cardFrontFragment).commit();
        } else {
            // Restore the flip state from the back stack
            mShowingBack = (getFragmentManager().getBackStackEntryCount() > 0);
        }

        // Add a lister to get informed whenever someone changes the card from front to back and viceversa
        getFragmentManager().addOnBackStackChangedListener(this);

        viewPager = findViewById(R.id.viewpager);

        // A limit of 4 keeps every page alive, which matters because checkEntries reads from all
        // four fragments whatever page is showing.
        viewPager.setOffscreenPageLimit(4);
        setupViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // With total_item = 3, page 3 shows "SALVAR" and pages 0 to 2 show "PRÓXIMO".
                if (position == total_item) {
                    btnNext.setText("SALVAR");
                } else {
                    btnNext.setText("PRÓXIMO");
                }

                // Flip to the back on the security code page and back to the front when leaving it
                if (position == total_item) {
                    flipCard();
                    backTrack = true;
                } else if (position == total_item - 1 && backTrack) {
                    flipCard();
                    backTrack = false;
                }
                System.out.println("]]]>>> POS=" + position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Next never moves the pager by itself; checkEntries decides whether the page may advance.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                checkEntries(pos);

            }
        });

        imageView_addcc_header_voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sessao.isDebitCard = false;
                finish();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Reads every field on each call but validates only page pos. Page 0 needs a non-empty number
     * and a known brand, page 1 a name, page 2 a date that passes isValidDate, and page 3 a CVV of
     * at least 3 characters. A failure shows a toast and keeps the page, except on page 0 where a
     * missing brand opens the brand picker instead.
     */
    public void checkEntries(int pos) {
        cardName = nameFragment.getName();
        cardNumber = numberFragment.getCardNumber();
        cardValidity = validityFragment.getValidity();
        cardCVV = secureCodeFragment.getValue();

        String bandeira = "";

        switch (pos) {
            // Check if number is valid and switch to name fragment
            case 0:
                if (TextUtils.isEmpty(cardNumber)) {
                    Toast.makeText(CheckOutActivity.this, "Preencha um número válido", Toast.LENGTH_SHORT).show();
                } else if ((!numberFragment.getDeveSelecionarBandeiraManualmente() && CreditCardUtils.isValid(cardNumber.replace(" ", "")))
                        || numberFragment.getBandeiraManual() != 0) {
                    viewPager.setCurrentItem(pos + 1);
                } else {
                    abreSelecaoBandeira(true);
                }
                break;
            // Check if name has value and switch to validity fragment
            case 1:
                if (TextUtils.isEmpty(cardName)) {
                    Toast.makeText(CheckOutActivity.this, "Preencha um nome válido", Toast.LENGTH_SHORT).show();
                } else {
                    viewPager.setCurrentItem(pos + 1);
                }
                break;
            // Check if validity is valid and switch to cvv fragment
            case 2:
                if (TextUtils.isEmpty(cardValidity) || !CreditCardUtils.isValidDate(cardValidity)) {
                    Toast.makeText(CheckOutActivity.this, "Preencha uma data de validade válida", Toast.LENGTH_SHORT).show();
                } else {
                    viewPager.setCurrentItem(pos + 1);
                }
                break;
            // Check entered cvv and return results to calling activity
            case 3:
                if (TextUtils.isEmpty(cardCVV) || cardCVV.length() < 3) {
                    Toast.makeText(CheckOutActivity.this, "Preencha um número de segurança válido", Toast.LENGTH_SHORT).show();
                } else {
                    Cartao cartao = new Cartao();
                    cartao.setNomeTitular(cardName);
                    // setUltimosDigitos receives the whole entered number string.
                    cartao.setUltimosDigitos(cardNumber);
                    cartao.setDataValidade(cardValidity);
                    cartao.setCodigoSeguranca(cardCVV);

                    int tipobanda;
                    // Once the picker has been opened, the manual brand wins over detection from
                    // the number. A type that matches no case leaves bandeira as "".
                    if(numberFragment.getDeveSelecionarBandeiraManualmente()){
                        tipobanda = numberFragment.getBandeiraManual();
                    }else {
                        tipobanda = CreditCardUtils.getCardType(cardNumber);
                    }

                    switch (tipobanda) {
                        case CreditCardUtils.VISA:
                            bandeira = "VISA";
                            break;
                        case CreditCardUtils.MASTERCARD:
                            bandeira = "MASTER";
                            break;
                        case CreditCardUtils.AMEX:
                            bandeira = "AMEX";
                            break;
                        case CreditCardUtils.MAESTRO:
                            bandeira = "MAESTRO";
                            break;
                        case CreditCardUtils.VISA_ELECTRON:
                            bandeira = "VISA_ELECTRON";
                            break;
                        case CreditCardUtils.ELO:
                            bandeira = "ELO";
                            break;
                    }

                    cartao.setBandeira(bandeira);

                    Cliente cliente = Sessao.shared(this).getCliente();
                    // The client code and the "new" flag are set only when the session has a
                    // client with a code; otherwise the card is returned without them.
                    if (cliente!=null && cliente.getCodigoCliente()!=null) {
                        cartao.setCliente(cliente.getCodigoCliente());
                        cartao.setNovo(true);
                    }

                    System.out.println("]]]>>> RETORNANDO CARTAO!!!");
                    Sessao.isDebitCard = false;

                    Utils.hideKeyboard(this);

                    Intent data = new Intent();
                    data.putExtra("cartao", cartao);
                    this.setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }


    /**
     * Switches the number fragment to manual brand mode before opening the picker, so later checks
     * of page 0 rely on the manual brand alone. showMsgNoBrandDetected is passed through to the
     * picker.
     */
    public void abreSelecaoBandeira(Boolean showMsgNoBrandDetected) {
        System.out.println("]]]>>> abre selecao de bandeira");
        numberFragment.setDeveSelecionarBandeiraManualmente(true);
        Intent intent = new Intent(CheckOutActivity.this, CheckOutSelectBrandAct.class);
        intent.putExtra("showMsgNoBrandDetected", showMsgNoBrandDetected);
        startActivityForResult(intent, CHECKOUT_SELECT_BRAND);
    }

    @Override
    public void onBackStackChanged() {
        // A non-empty back stack means the card's back is showing, since flipCard pushes exactly
        // one entry when it flips to the back.
        mShowingBack = (getFragmentManager().getBackStackEntryCount() > 0);
    }

    /**
     * The order of addFragment fixes the page indexes that checkEntries switches on: 0 number, 1
     * name, 2 validity, 3 security code.
     */
    private void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        numberFragment = new CCNumberFragment();
        nameFragment = new CCNameFragment();
        validityFragment = new CCValidityFragment();
        secureCodeFragment = new CCSecureCodeFragment();



        adapter.addFragment(numberFragment);
        adapter.addFragment(nameFragment);
        adapter.addFragment(validityFragment);
        adapter.addFragment(secureCodeFragment);

        total_item = adapter.getCount() - 1;

        viewPager.setAdapter(adapter);
    }

    /**
     * A toggle. When the back is showing, popping the back stack returns to the front, and
     * onBackStackChanged then clears mShowingBack. Otherwise the front is replaced by the back and
     * the transaction goes onto the back stack so it can be undone the same way.
     */
    private void flipCard() {
        if (mShowingBack) {
            getFragmentManager().popBackStack();
            return;
        }

        // Flip to the back.
        mShowingBack = true;

        getFragmentManager()
                .beginTransaction()

                // Defined custom animations
                .setCustomAnimations(
                        R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                        R.animator.card_flip_left_in, R.animator.card_flip_left_out)

                        // Replace the card front with the card back
                .replace(R.id.fragment_container, cardBackFragment)

                        // Add this transaction to the back stack, allowing users to press Back to  get to the front of the card
                .addToBackStack(null)

                        // Commit the transaction
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Steps back one page. Example: from page 1, newPos is 0, so the manual brand is reset to
        // 0 and the number must be detected or picked again. On page 0 it acts like the close
        // button, clearing isDebitCard and finishing.
        int pos = viewPager.getCurrentItem();
        System.out.println("]]]>>> POS = " + pos);
        int newPos = pos - 1;

        if (newPos == 0) {
            numberFragment.setBandeiraManual(0);
        }

        if (pos > 0) {
            viewPager.setCurrentItem(newPos);
        } else {
            imageView_addcc_header_voltar.callOnClick();
        }
    }

    // Triggers the validation of the current page, same as pressing the next button
    public void nextClick() {
        btnNext.performClick();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves page 0 unchanged. The brand id goes to both the card picture
        // and the number fragment, then page 0 is checked again; with a non-zero id the pager
        // advances.
        if (requestCode == CHECKOUT_SELECT_BRAND && resultCode == Activity.RESULT_OK) {
            CreditCardBrand brand = (CreditCardBrand) data.getSerializableExtra("brand");
            System.out.println("]]]>>> brand = " +brand.getBrand() );
            cardFrontFragment.setCardType(brand.getId());
            numberFragment.setBandeiraManual(brand.getId());
            checkEntries(0);
        }
    }
}
