/*
 * Supplies the ViewModelStore of the shared lazy owner. The view model is therefore kept in, and
 * cleared with, that owner's store; with the fragment as owner, it lives as long as this fragment.
 */
package app.recommendation.video;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

  public final Lazy owner;

  public ViewModelStoreProvider(Lazy owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
  }
}
