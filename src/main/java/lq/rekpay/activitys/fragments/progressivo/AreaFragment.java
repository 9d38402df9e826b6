/*
 * Lists the areas held by the shared EstacionamentoProgressivo state and, when one is tapped,
 * stores it as the selected area and asks the host to move forward. The back image asks the host
 * to step back. The view is inflated in onCreateView, but nothing is wired until the host calls
 * iniciar.
 */
package lq.rekpay.activitys.fragments.progressivo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.AreaAdapter;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.activitys.fragments.progressivo.models.Area;

public class AreaFragment extends Fragment {
    private ImageView imgBack;
    private RecyclerView list;
    public EstacProgInterface estacProgInterface;
    private AreaAdapter adapter;

    public AreaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_area, container, false);
    }

    /**
     * Needs onCreateView to have returned a view, because getView() is used directly, and
     * estacProgInterface must be assigned before any click fires.
     */
    public void iniciar() {
        imgBack = getView().findViewById(R.id.estac_prog_area_img);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                estacProgInterface.estacProgVolta();
            }
        });
        list = getView().findViewById(R.id.estac_prog_area_recycleview);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter shows the list held when iniciar runs. The click handler reads getAreas()
        // again at tap time, so the position indexes the list as it stands then.
        adapter = new AreaAdapter(EstacionamentoProgressivo.getInstance().getAreas(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                Area area = EstacionamentoProgressivo.getInstance().getAreas().get(position);
                EstacionamentoProgressivo.getInstance().selectArea(area);
                estacProgInterface.estacProgAvanca();
            }
        });
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
