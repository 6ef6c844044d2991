/*
 * Adapts the fragment provider into a ViewModelStoreOwner supplier. Invoking it calls the wrapped
 * provider and casts the result, so a result that is not an owner fails with ClassCastException.
 */
package app.recommendation.video;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {

  public final Function0 provider;

  public StoreOwnerProvider(FragmentProvider provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public final Object invoke() {
    return (ViewModelStoreOwner)provider.invoke();
  }
}
