/*
 * Supplies the ViewModelProvider.Factory for the fragment's view model. It resolves the shared
 * lazy store owner and uses that owner's default factory when it provides one; otherwise it uses
 * the fragment's own default factory.
 */
package app.recommendation.video;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryProvider extends Lambda implements Function0 {

  public final Fragment fragment;
  public final Lazy owner;

  public FactoryProvider(Fragment fragment, Lazy owner) {
    super(0);
    this.fragment = fragment;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // The owner is read only when the factory is first requested, not in the constructor, so
    // resolving it waits until the view model is actually needed.
    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
    ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
    // fall back to the fragment's factory when the owner has none
    if (factory == null) {
      factory = fragment.getDefaultViewModelProviderFactory();
    }
    return factory;
  }
}
