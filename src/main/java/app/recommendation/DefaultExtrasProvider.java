/*
 * Supplies the CreationExtras for the lazily created view model. It resolves the shared lazy owner
 * and uses that owner's default extras when the owner offers them.
 */
package app.recommendation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasProvider extends Lambda implements Function0 {

    public final Lazy owner;

    public DefaultExtrasProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // If the owner has no default extras, or returns null, the empty extras are used, so
        // creation never receives null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
