/*
 * Epoxy model for the empty-list placeholder row. It carries no data, so bind and unbind do
 * nothing, and equals and hashCode come down to the base model's. Its view is an EmptyItemView
 * that fills the width and spans every column. emptyItemId gives the row one fixed id.
 */
package downloads.ui;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class EmptyItemViewModel extends EpoxyModel<EmptyItemView> implements GeneratedModel<EmptyItemView> {
    @Override
    public final void handlePostBind(EmptyItemView obj, int i) {
        // Throws if the model was changed while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model and enables Epoxy's debug check against later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public final String toString() {
        StringBuilder d = new StringBuilder("EmptyItemViewModel_{}");
        d.append(super.toString());
        return d.toString();
    }

    public final EmptyItemViewModel emptyItemId() {
        // The id is a fixed string, so two of these rows in one build would share an id.
        id("empty_item_view");
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, EmptyItemView obj, int i) {
        // Throws if the model changed after being added and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void bind(EmptyItemView obj, EpoxyModel previousModel) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((EmptyItemViewModel) obj).getClass();
        // No fields exist, so any two of these models equal once the base model's fields match.
        return true;
    }

    @Override
    public final void bind(EmptyItemView obj) {
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View root = new EmptyItemView(viewGroup.getContext());
        root.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return root;
    }

    @Override
    public final int hashCode() {
        // The zero terms leave the result equal to super.hashCode() times 31 to the fourth power.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count, so the placeholder spans every column.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EmptyItemViewModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(EmptyItemView obj) {
    }
}
