/*
 * Describes the header of a recommendation section in an Epoxy list: a required title and an
 * optional "view more" click listener, shown by a RecommendationHeaderView built in code. bind
 * only stores the two values on the view; handlePostBind then writes the title into the binding's
 * title TextView and puts the listener on the view_more TextView rather than on the whole header.
 * equals and hashCode use the title and the presence of a listener, the same values bind compares.
 */
package app.ui.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.BitSet;

public final class RecommendationHeaderModel
  extends EpoxyModel
  implements GeneratedModel<RecommendationHeaderView>
{
  /**
   * addTo throws unless bit 0, which stands for the title, is set.
   */
  public final BitSet requiredFieldsSet = new BitSet(2);
  public String title;
  public View.OnClickListener viewMoreClickListener = null;
  
  public RecommendationHeaderModel() {}
  
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, RecommendationHeaderView paramObject, int paramInt)
  {
    paramObject = (RecommendationHeaderView)paramObject;
    // Throws with this message when debug validation is on and the hashCode differs from the one
    // recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }
  
  @Override
  public final void handlePostBind(RecommendationHeaderView paramObject, int paramInt)
  {
    RecommendationHeaderView view = (RecommendationHeaderView)paramObject;
    // After this check the title and listener are read back from the view, which bind filled just
    // before, and the listener goes on the view_more child only, so taps on the rest of the header
    // are not routed to it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    ((TextView)view.binding.title).setText(view.getTitle());
    ((TextView)view.binding.viewMore).setOnClickListener(view.getViewMoreClickListener());
  }
  
  @Override
  public final void addTo(EpoxyController controller)
  {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The title check runs only after super.addTo and addWithDebugValidation.
    if (!requiredFieldsSet.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }
  
  @Override
  public final void bind(Object paramObject, EpoxyModel previousModel)
  {
    paramObject = (RecommendationHeaderView)paramObject;
    // Without a previous header model there is nothing to compare, so both values are set.
    if (!(previousModel instanceof RecommendationHeaderModel))
    {
      ((RecommendationHeaderView)paramObject).setViewMoreClickListener(viewMoreClickListener);
      ((RecommendationHeaderView)paramObject).setTitle(title);
      return;
    }
    RecommendationHeaderModel localRecommendationHeaderModel = (RecommendationHeaderModel)previousModel;
    // Only whether a listener is set is compared, not the listener itself
    int j = 1;
    int i;
    if (viewMoreClickListener != null) {
      i = 0;
    } else {
      i = 1;
    }
    if (localRecommendationHeaderModel.viewMoreClickListener != null) {
      j = 0;
    }
    // With 0 for set and 1 for unset, the listener is pushed only when one side has one and the
    // other does not.
    if (i != j) {
      ((RecommendationHeaderView)paramObject).setViewMoreClickListener(viewMoreClickListener);
    }
    // The title is re-pushed when the strings differ by equals or when exactly one side is null;
    // two null titles leave the view alone.
    if (title != null)
    {
      if (!title.equals(localRecommendationHeaderModel.title)) {
        ((RecommendationHeaderView)paramObject).setTitle(title);
      }
    }
    else if (localRecommendationHeaderModel.title != null) {
      ((RecommendationHeaderView)paramObject).setTitle(title);
    }
  }
  
  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder("RecommendationHeaderItemViewModel_{title_String=");
    sb.append(title);
    sb.append(", viewMoreClickListener_OnClickListener=");
    sb.append(viewMoreClickListener);
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof RecommendationHeaderModel)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    RecommendationHeaderModel other = (RecommendationHeaderModel)paramObject;
    if (title != null ? !title.equals(other.title) : other.title != null) {
      return false;
    }
    // Listener presence only, consistent with bind and hashCode.
    return (viewMoreClickListener == null) == (other.viewMoreClickListener == null);
  }
  
  @Override
  public final void bind(Object paramObject)
  {
    RecommendationHeaderView view = (RecommendationHeaderView)paramObject;
    view.setViewMoreClickListener(viewMoreClickListener);
    view.setTitle(title);
  }
  
  @Override
  public final View buildView(ViewGroup paramViewGroup)
  {
    RecommendationHeaderView localRecommendationHeaderView = new RecommendationHeaderView(paramViewGroup.getContext());
    // Full width (-1, MATCH_PARENT) and wrap-content height (-2).
    localRecommendationHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return localRecommendationHeaderView;
  }
  
  @Override
  public final int hashCode()
  {
    int result = super.hashCode() * 31;
    // e.g. title "A" (hash 65) with no listener gives super.hashCode() × 31^6 + 65 × 31 =
    // super.hashCode() × 31^6 + 2015, wrapping on int overflow.
    return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (title != null ? title.hashCode() : 0)) * 31
        + (viewMoreClickListener != null ? 1 : 0);
  }
  
  @Override
  public final int getDefaultLayout()
  {
    // The view is created in buildView, so no layout id exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
  
  @Override
  public final int getSpanSize(int paramInt1, int paramInt2, int paramInt3)
  {
    // Returning the total span count makes the header fill a whole grid row.
    return paramInt1;
  }
  
  @Override
  public final int getViewType()
  {
    return 0;
  }
  
  @Override
  public final RecommendationHeaderModel id(long paramLong)
  {
    super.id(paramLong);
    return this;
  }
  
  /**
   * Clears the stored listener on unbind; the next handlePostBind reads whatever bind stored and
   * installs it on view_more.
   */
  @Override
  public final void unbind(Object paramObject)
  {
    ((RecommendationHeaderView)paramObject).setViewMoreClickListener(null);
  }
}
