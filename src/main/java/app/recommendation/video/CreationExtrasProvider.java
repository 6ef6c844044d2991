package app.recommendation.video;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import ag.a_2;

import bg.l_2;

import of.e_2;

public final class CreationExtrasProvider extends l_2 implements a_2 {

  public final e_2 owner;

  public CreationExtrasProvider(e_2 owner) {

    super(0);
    this.owner = owner;
  }

  @Override
  public final Object j() {
    // Falls back to the shared empty extras when the owner has no default factory or it returns no
    // extras.
    ViewModelStoreOwner storeOwner = androidx.fragment.app.y0_2.a(this.owner);
    HasDefaultViewModelProviderFactory hasExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
    f1.a_2 retriever = hasExtras != null ? hasExtras.getDefaultViewModelCreationExtras() : null;
    return retriever == null ? f1.a_2.a_3.b : retriever;

  }
}
