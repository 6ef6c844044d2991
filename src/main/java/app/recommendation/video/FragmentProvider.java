/*
 * Zero-argument function that returns the fragment it was built with; it sits at the root of the
 * owner chain used to look up the view model.
 */
package app.recommendation.video;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return fragment;
  }
}
