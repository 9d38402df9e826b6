/*
 * Base for onboarding screens; each subclass implements initFocus for its first focus.
 */
package br.com.zensavel.onboarding.fragments;

import androidx.fragment.app.Fragment;

public abstract class OnboardingFragment extends Fragment {

    public abstract void initFocus();
}
