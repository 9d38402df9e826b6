/*
 * Checks two row rules on Robolectric. The first test saves two vehicle types, opens
 * TiposVeiculoActivity, lays its list out and expects a divider inset under every row but the
 * last. It then taps a row and expects the screen's result to carry that type. The second test
 * builds a bare three-row RecyclerView and checks which rows SwipeHelper lets be swiped left as
 * its block list changes.
 */
package lq.rekpay.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.TiposVeiculoActivity;
import lq.rekpay.classes.TipoVeiculo;
import lq.rekpay.utils.SwipeHelper;

/** The list screens' row rules: the divider between rows, and rows blocked from swipe-to-delete. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    /**
     * Measures and lays out the view at a fixed 480x800 px so the RecyclerView creates and
     * decorates its child views; without a layout pass, getChildCount and
     * findViewHolderForAdapterPosition find nothing.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    @Test
    public void vehicleTypesAreListedWithDividersBetweenRowsAndTheTappedOneReturned() {
        // A plain Activity serves only as the Context for saving, and the types are saved before
        // the screen starts so that its list loads them.
        Activity ctx = Robolectric.buildActivity(Activity.class).get();
        for (String[] t : new String[][]{{"1", "CARRO"}, {"2", "MOTO"}}) {
            TipoVeiculo tipo = new TipoVeiculo();
            tipo.setCodigoTipoVeiculo(Integer.valueOf(t[0]));
            tipo.setDescricao(t[1]);
            tipo.salvar(ctx);
        }

        TiposVeiculoActivity activity = Robolectric.buildActivity(TiposVeiculoActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.lista_tiposveiculos);
        layout(rv);

        assertEquals(2, rv.getChildCount());
        int divider = ContextCompat.getDrawable(activity, R.drawable.divider).getIntrinsicHeight();
        // Guards the next checks: with a zero-height drawable, both inset assertions would pass
        // without any divider being drawn.
        assertTrue(divider > 0);
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // The decoration puts the divider under row 0 only, and the last row (1) gets no bottom
        // inset.
        assertEquals(divider, lm.getBottomDecorationHeight(rv.getChildAt(0)));
        assertEquals(0, lm.getBottomDecorationHeight(rv.getChildAt(1)));

        // Row 1 shows MOTO, so the rows follow the save order CARRO, MOTO.
        TextView nome = rv.getChildAt(1).findViewById(R.id.tv_nome_tipoveiculo);
        assertEquals("MOTO", nome.getText().toString());
        // The click goes to the cl_tipoveiculo view inside the row, not to the row's root view.
        rv.getChildAt(1).findViewById(R.id.cl_tipoveiculo).performClick();

        // Tapping ends the screen with RESULT_OK and puts the chosen TipoVeiculo in the
        // serializable extra "tipoVeiculo".
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals("MOTO", ((TipoVeiculo) result.getSerializableExtra("tipoVeiculo")).getDescricao());
    }

    @Test
    public void rowsMarkedInTheBlockListCannotBeSwiped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Three identical rows, and binding does nothing, because only the rows' positions matter
        // to the swipe rules.
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setText("ABC1D23");
                return new RecyclerView.ViewHolder(tv) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        layout(rv);

        // No underlay buttons are needed, so the abstract hook is left empty.
        SwipeHelper helper = new SwipeHelper(activity, rv, null) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) { }
        };
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = rv.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder third = rv.findViewHolderForAdapterPosition(2);

        // With no block list set, every row can be swiped left.
        assertEquals(ItemTouchHelper.LEFT, helper.getSwipeDirs(rv, second));

        // like VeiculosActivity: true for a corporate vehicle; a shorter list leaves later rows free
        helper.setBlockSwipeOnPos(new ArrayList<>(Arrays.asList(false, true)));
        // Trace for [false, true]: position 0 is false and stays LEFT, position 1 is true and
        // gives 0, and position 2 lies past the list's end and stays LEFT.
        assertEquals(ItemTouchHelper.LEFT, helper.getSwipeDirs(rv, first));
        assertEquals(0, helper.getSwipeDirs(rv, second));
        assertEquals(ItemTouchHelper.LEFT, helper.getSwipeDirs(rv, third));
        // The blocked row's movement flags are 0 as well, so ItemTouchHelper neither drags nor
        // swipes it.
        assertEquals(0, helper.getMovementFlags(rv, second));

        // A null list lifts the block again.
        helper.setBlockSwipeOnPos(null);
        assertEquals(ItemTouchHelper.LEFT, helper.getSwipeDirs(rv, second));
    }
}
