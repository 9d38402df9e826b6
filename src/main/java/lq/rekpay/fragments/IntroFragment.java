/*
 * Shows a single drawable scaled to fit the page while keeping its aspect ratio. The drawable id
 * travels in the fragment arguments under "imagem", so a re-created fragment still has it.
 */
package lq.rekpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * One slide of IntroActivity: the introduction image whose drawable id it is built with.
 */
public class IntroFragment extends Fragment {

    public IntroFragment() {
    }

    public IntroFragment(int imagem) {
        Bundle args = new Bundle();
        // The id is kept in arguments rather than a field because the arguments are restored when
        // the system re-creates the fragment through the empty constructor.
        args.putInt("imagem", imagem);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(getArguments().getInt("imagem"));
        return imageView;
    }
}
