/*
 * Supplies the CreationExtras used to build the fragment's view model. It resolves the shared lazy
 * store owner and returns that owner's default creation extras if it offers them.
 */
package app.recommendation.video;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {

  public final Lazy owner;

  public CreationExtrasProvider(Lazy owner) {

    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
    HasDefaultViewModelProviderFactory hasExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
    CreationExtras retriever = hasExtras != null ? hasExtras.getDefaultViewModelCreationExtras() : null;
    // CreationExtras.Empty is returned when the owner lacks the interface or returns null, so
    // callers never receive null.
    return retriever == null ? CreationExtras.Empty.INSTANCE : retriever;

  }
}
