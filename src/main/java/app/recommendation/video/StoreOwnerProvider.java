package app.recommendation.video;

import androidx.lifecycle.ViewModelStoreOwner;

import ag.a_2;

import bg.l_2;

public final class StoreOwnerProvider extends l_2 implements a_2 {

  public final a_2 provider;

  public StoreOwnerProvider(FragmentProvider provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public final Object j() {
    // Forwards to the fragment provider and casts its result to a store owner.
    return (ViewModelStoreOwner)provider.j();
  }
}
