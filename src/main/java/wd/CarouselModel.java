/*
 * Epoxy model that builds a ViewPagerAwareCarousel in code and binds padding, fixed-size,
 * views-on-screen and child-model settings onto it. A BitSet records which setters were used, and
 * it steers both the full bind and the diffing bind, which touches only properties that differ
 * from the previously bound model. The setters shown call onMutation before storing values, and
 * addTo throws for a model whose bit 7 was never set. Equals and hashCode cover every stored value
 * except the flags, so the pre- and post-bind checks and Epoxy diffing can detect changes.
 */
package wd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public final class CarouselModel extends EpoxyModel implements GeneratedModel<ViewPagerAwareCarousel> {
   /**
    * Bit 2 marks numViewsToShowOnScreen as chosen and bit 3 the prefetch alternative; bits 4, 5
    * and 6 pick padding from a resource, paddingDp or the padding object, checked in that order;
    * bit 7 must be set before addTo succeeds.
    */
   public final BitSet setFlags = new BitSet(8);
   public boolean hasFixedSize = false;
   public float numViewsToShowOnScreen = 0.0F;
   /**
    * -1 is the starting value, and setPadding writes it back.
    */
   public int paddingDp = -1;
   public Carousel.Padding padding = null;
   public List<? extends EpoxyModel<?>> models;

   @Override
   public final void addTo(EpoxyController modelCollector) {
      super.addTo(modelCollector);
      this.addWithDebugValidation(modelCollector);
      if (!this.setFlags.get(7)) {
         throw new IllegalStateException("A value is required for setModels");
      }
   }

   @Override
   public final View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      ViewPagerAwareCarousel carousel = new ViewPagerAwareCarousel(context, null);
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return carousel;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final void unbind(Object holder) {
      ViewPagerAwareCarousel carousel = (ViewPagerAwareCarousel) holder;
      carousel.clear();
   }

   @Override
   public final String toString() {
      // itemWidth, initialPrefetchItemCount and paddingRes are printed as 0 because the model
      // stores no field for them and bind always passes 0.
      StringBuilder builder = (new StringBuilder()).append("SnaptikCarouselModel_{itemWidth_Int=").append(0).append(", hasFixedSize_Boolean=").append(this.hasFixedSize).append(", numViewsToShowOnScreen_Float=").append(this.numViewsToShowOnScreen).append(", initialPrefetchItemCount_Int=").append(0).append(", paddingRes_Int=").append(0).append(", paddingDp_Int=").append(this.paddingDp).append(", padding_Padding=").append(this.padding).append(", models_List=").append(this.models).append("}");
      return builder.append(super.toString()).toString();
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder viewHolder, ViewPagerAwareCarousel holder, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(ViewPagerAwareCarousel holder, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void bind(Object holder) {
      this.bind((ViewPagerAwareCarousel) holder);
   }

   @Override
   public final void bind(Object holder, EpoxyModel previousModel) {
      ViewPagerAwareCarousel carousel = (ViewPagerAwareCarousel) holder;
      if (!(previousModel instanceof CarouselModel)) {
         this.bind(carousel);
      } else {
         CarouselModel previous = (CarouselModel) previousModel;
         // Padding sources keep the full bind's priority; if this model sets none but the previous
         // one did, paddingDp is applied so the earlier padding is replaced.
         if (this.setFlags.get(4)) {
            // paddingRes is always 0, so there is nothing to update
         } else if (this.setFlags.get(5)) {
            if (this.paddingDp != previous.paddingDp) {
               carousel.setPaddingDp(this.paddingDp);
            }
         } else if (this.setFlags.get(6)) {
            // If the previous model also used the padding object, the view changes only when the
            // objects differ by equals; otherwise the object is applied regardless, since the
            // view's padding came from another source.
            if (previous.setFlags.get(6)) {
               if (this.padding != null ? !this.padding.equals(previous.padding) : previous.padding != null) {
                  carousel.setPadding(this.padding);
               }
            } else {
               carousel.setPadding(this.padding);
            }
         } else if (previous.setFlags.get(4) || previous.setFlags.get(5) || previous.setFlags.get(6)) {
            carousel.setPaddingDp(this.paddingDp);
         }

         if (this.hasFixedSize != previous.hasFixedSize) {
            carousel.setHasFixedSize(this.hasFixedSize);
         }

         // Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself. With neither
         // bit 2 nor 3 set now but one of them set before, the current value is reapplied; with
         // bit 3 set nothing changes here.
         if (this.setFlags.get(2)) {
            if (Float.compare(previous.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
               carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }
         } else if (!this.setFlags.get(3) && (previous.setFlags.get(2) || previous.setFlags.get(3))) {
            carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
         }

         List<? extends EpoxyModel<?>> currentModels = this.models;
         List<? extends EpoxyModel<?>> previousModels = previous.models;
         // Child models are pushed only when the lists differ by List.equals, so a new list
         // holding models equal to the old ones skips setModels.
         if (currentModels != null ? !currentModels.equals(previousModels) : previousModels != null) {
            carousel.setModels(this.models);
         }
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof CarouselModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         CarouselModel other = (CarouselModel) o;
         // Flags are not compared, so equal values reached through different setters make equal
         // models.
         if (this.hasFixedSize != other.hasFixedSize) {
            return false;
         } else if (Float.compare(other.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
            return false;
         } else if (this.paddingDp != other.paddingDp) {
            return false;
         } else if (this.padding != null ? !this.padding.equals(other.padding) : other.padding != null) {
            return false;
         } else if (this.models != null ? !this.models.equals(other.models) : other.models != null) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode() * 31;
      // Each +0 step only scales the running value; with super hash h this yields h·31^6, plus 1
      // when hasFixedSize is true, with int overflow wrapping.
      result = (31 * (31 * (31 * (31 * (result + 0) + 0) + 0) + 0) + 0) * 31 + (this.hasFixedSize ? 1 : 0);
      int shifted = 31 * result;
      float views = this.numViewsToShowOnScreen;
      // Both 0.0 and -0.0 hash to 0 and any other value to its raw float bits.
      result = shifted + (views != 0.0F ? Float.floatToIntBits(views) : 0);
      result = (31 * (31 * (31 * result + 0) + 0) + this.paddingDp) * 31;
      Carousel.Padding currentPadding = this.padding;
      int modelsHash = 0;
      int paddingHash;
      if (currentPadding != null) {
         paddingHash = currentPadding.hashCode();
      } else {
         paddingHash = 0;
      }

      result = (result + paddingHash) * 31;
      List<? extends EpoxyModel<?>> currentModels = this.models;
      if (currentModels != null) {
         modelsHash = currentModels.hashCode();
      }

      return result + modelsHash;
   }

   @Override
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int spanCount, int position, int itemCount) {
      // Returning spanCount makes the carousel fill a whole grid row.
      return spanCount;
   }

   @Override
   public final CarouselModel id(long id) {
      super.id(id);
      return this;
   }

   public final void bind(ViewPagerAwareCarousel view) {
      // With no padding source chosen, paddingDp is still applied, which is -1 unless changed.
      if (this.setFlags.get(4)) {
         view.setPaddingRes(0);
      } else if (this.setFlags.get(5)) {
         view.setPaddingDp(this.paddingDp);
      } else if (this.setFlags.get(6)) {
         view.setPadding(this.padding);
      } else {
         view.setPaddingDp(this.paddingDp);
      }

      view.setHasFixedSize(this.hasFixedSize);
      if (this.setFlags.get(2)) {
         view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
      } else if (!this.setFlags.get(3)) {
         view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
      } else {
         view.setInitialPrefetchItemCount(0);
      }

      // Keeping itemWidth at 0 leaves child widths to numViewsToShowOnScreen; a positive width
      // together with a positive views count makes ViewPagerAwareCarousel throw when a child
      // attaches.
      view.setItemWidth(0);
      view.setModels(this.models);
   }

   public final CarouselModel showFourViews() {
      // Bits 2 and 3 exclude each other, so choosing a views count clears the prefetch choice.
      this.setFlags.set(2);
      this.setFlags.clear(3);
      this.onMutation();
      this.numViewsToShowOnScreen = 4.0F;
      return this;
   }

   public final CarouselModel setPadding(Carousel.Padding padding) {
      // The padding object becomes the only padding source, and resetting paddingDp keeps an older
      // dp value out of equals and hashCode.
      this.setFlags.set(6);
      this.setFlags.clear(4);
      this.setFlags.clear(5);
      this.paddingDp = -1;
      this.onMutation();
      this.padding = padding;
      return this;
   }
}
