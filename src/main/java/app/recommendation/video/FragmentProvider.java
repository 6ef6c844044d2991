package app.recommendation.video;

import androidx.fragment.app.Fragment;

import ag.a_2;

import bg.l_2;

/**
 * Supplies the fragment it was built with each time it is asked.
 */
public final class FragmentProvider extends l_2 implements a_2 {

  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object j() {
    return fragment;
  }
}
