package app.recommendation.video;

import androidx.fragment.app.y0_2;

import ag.a_2;

import bg.l_2;

import of.e_2;

public final class ViewModelStoreProvider extends l_2 implements a_2 {

  public final e_2 owner;

  public ViewModelStoreProvider(e_2 owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object j() {
    // Looks up the store only when asked, so the owner is resolved after construction.
    return y0_2.a(this.owner).getViewModelStore();
  }
}
