/*
 * Casts the object from the wrapped provider to ViewModelStoreOwner. The lazy owner in
 * RecommendationAppsFragment is built on this, and a value that is not an owner fails the cast.
 */
package app.recommendation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;

    public OwnerProvider(FragmentOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
