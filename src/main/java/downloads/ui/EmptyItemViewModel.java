package downloads.ui;

import android.support.v4.media.d_2;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

/**
 * Model for the single empty-state row; it carries no data, so bind and rebind do nothing.
 */
public final class EmptyItemViewModel extends v_2 implements f0_2<EmptyItemView> {
    @Override
    public final void b(int i, Object obj) {
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(q_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final String toString() {
        StringBuilder d = d_2.d("EmptyItemViewModel_{}");
        d.append(super.toString());
        return d.toString();
    }

    /**
     * Fixed id, so the controller treats successive empty rows as one item instead of re-adding
     * it.
     */
    public final EmptyItemViewModel emptyItemId() {
        m("empty_item_view");
        return this;
    }

    @Override
    public final void a(Object obj, int i) {
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * No fields, so nothing changes between the previous and current model.
     */
    @Override
    public final void e(v_2 previousModel, Object obj) {
    }

    /**
     * Any two such models with equal base state are equal, since there are no fields to compare.
     */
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
        return true;
    }

    @Override
    public final void f(Object obj) {
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        View root = new EmptyItemView(viewGroup.getContext());
        root.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return root;
    }

    @Override
    public final int hashCode() {
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i, int i2, int i3) {
        return i;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final void l(long j) {
        super.l(j);
    }

    @Override
    public final void s(Object obj) {
    }
}
