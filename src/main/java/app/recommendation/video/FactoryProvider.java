package app.recommendation.video;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ag.a_2;

import bg.l_2;

import of.e_2;

public final class FactoryProvider extends l_2 implements a_2 {

  public final Fragment fragment;
  public final e_2 owner;

  public FactoryProvider(Fragment fragment, e_2 owner) {
    super(0);
    this.fragment = fragment;
    this.owner = owner;
  }

  @Override
  public final Object j() {
    ViewModelStoreOwner storeOwner = androidx.fragment.app.y0_2.a(owner);
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
    // The owner's own default factory comes first; the fragment's is used only when the owner
    // offers none.
    ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
    // fall back to the fragment's factory when the owner has none
    if (factory == null) {
      // The fragment's override wraps the super factory for Hilt view models.
      factory = fragment.getDefaultViewModelProviderFactory();
    }
    return factory;
  }
}
