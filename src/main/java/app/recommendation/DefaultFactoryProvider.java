/*
 * Supplies the view model factory for the lazily created view model. It resolves the shared lazy
 * owner and uses that owner's default factory, falling back to the fragment's. In
 * RecommendationAppsFragment the owner is the fragment itself, so this yields the factory that
 * HiltBaseFragment wraps with Hilt's fragment factory.
 */
package app.recommendation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy owner;

    public DefaultFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner ownerVal = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultOwner = ownerVal instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerVal : null;
        ViewModelProvider.Factory factory = hasDefaultOwner != null ? hasDefaultOwner.getDefaultViewModelProviderFactory() : null;
        // Falls back to the fragment's own factory when the owner provides none.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // If both sources give null, this throws here rather than letting null reach the view
        // model lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
