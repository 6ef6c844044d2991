/*
 * Rating dialog with five star buttons, an animated star, a close button and a rate button, all
 * inflated lazily into a view binding. onCreate sets the dialog style, onCreateView styles the
 * window and returns the binding root, onStart sizes the window, and onViewCreated attaches one
 * listener per control. The star listeners call setRating, which stores selectedRating and redraws
 * the stars. The rate button's listener later reads selectedRating and the injected fields.
 * RatingDialogLauncher creates and shows the dialog.
 */
package app.menu.handlers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.downloader.tiktok.nologo.nowatermark.R;

import java.util.Iterator;

import app.datastore.AppDataStore;
import app.inappreview.InAppReviewController;
import app.remoteconfig.RemoteConfigReader;
import com.downloader.tiktok.nologo.nowatermark.databinding.DialogRatingBinding;
import ac.DensityUtils;
import home.HomeActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends InjectableFragment, so the injected fields are filled on attach, before any view
 * callback reads them.
 */
public final class RatingDialogFragment extends InjectableFragment {

    /**
     * Holds the binding, which is built on the first getBinding call. LazyKt.lazy with no mode is
     * synchronized, so the layout is inflated only once.
     */
    public final Lazy bindingLazy;

    public RatingDialogFragment() {
        // Inflates the rating layout on first access and fails if a required view is missing.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                RatingDialogFragment thiz = RatingDialogFragment.this;
                // The fragment's cached inflater, so the binding inflates through the fragment's
                // wrapped context.
                LayoutInflater layoutInflater = thiz.getLayoutInflater();
                // Inflated with a null parent and attachToRoot set to false. The root is attached
                // when onCreateView returns it.
                View inflate = layoutInflater.inflate(R.layout.dialog_rating, null, false);
                // i always holds the ID being looked up, so the exception below names the first
                // missing view. For example, if btnStar3 is absent, i is still R.id.btnStar3 when
                // the chain falls through.
                int i = R.id.btnClose;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btnClose);
                if (imageButton != null) {
                    i = R.id.btnRate;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnRate);
                    if (textView != null) {
                        i = R.id.btnStar1;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar1);
                        if (imageView != null) {
                            i = R.id.btnStar2;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar2);
                            if (imageView2 != null) {
                                i = R.id.btnStar3;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar3);
                                if (imageView3 != null) {
                                    i = R.id.btnStar4;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar4);
                                    if (imageView4 != null) {
                                        i = R.id.btnStar5;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnStar5);
                                        if (imageView5 != null) {
                                            i = R.id.lottieStar;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieStar);
                                            if (lottieAnimationView != null) {
                                                i = R.id.tvRatingBody;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRatingBody);
                                                if (textView2 != null) {
                                                    i = R.id.tvRatingTitle;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRatingTitle);
                                                    if (textView3 != null) {
                                                        // Reached only when every lookup found its view. The
                                                        // inflated root must be a ConstraintLayout for this
                                                        // cast to succeed.
                                                        return new DialogRatingBinding((ConstraintLayout) inflate, imageButton, textView, imageView, imageView2, imageView3, imageView4, imageView5, lottieAnimationView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        BindingInitializer initializer = new BindingInitializer();
        bindingLazy = LazyKt.lazy(initializer);
    }

    /**
     * Filled by injection on attach. The submit listener throws an uninitialized-property error if
     * this is still null when a five-star rating is submitted with review enabled.
     */
    public InAppReviewController inAppReviewController;
    /**
     * Checked for null by the submit listener on every five-star submit, before the review flag is
     * read.
     */
    public RemoteConfigReader remoteConfig;
    public AppDataStore reviewRepository;

    /**
     * Optional. The submit listener invokes it for positive ratings other than 5, and
     * RatingDialogLauncher sets it to null.
     */
    public Function0<Unit> onSubmitCallback;
    /**
     * Stays 0 until a star is tapped. The submit listener treats 0 as no rating, 5 as the review
     * case, and any other positive value as the feedback case.
     */
    public int selectedRating;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new RatingDialogLauncher();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog is null when the fragment is not shown as a dialog, and then both window steps
        // are skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.rounded_white_background);
            }
        }
        // Triggers the lazy inflation if no earlier getBinding call did. Later calls return the
        // same root.
        ConstraintLayout constraintLayout = getBinding().getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    // Sizes the dialog to the screen width minus a 40dp margin.
    @Override
    public final void onStart() {
        super.onStart();
        // Worked example: if dpToPx returns 120 on a screen 1080 pixels wide, the window width is
        // 960 pixels.
        int width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(requireContext(), 40);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT, so the height follows the content while the width stays
                // fixed.
                window.setLayout(width, -2);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL keeps the dialog frame. The CenterDialog theme applies only to a dialog
        // created after this call, which is why it runs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CenterDialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Each control gets its own listener that holds this fragment. Star 1 uses
        // HomeActionClickListener built with 1 and this fragment, while stars 2 to 5 use dedicated
        // listeners.
        getBinding().btnClose.setOnClickListener(new DismissClickListener(this));
        getBinding().btnRate.setOnClickListener(new RatingSubmitClickListener(this));
        getBinding().btnStar1.setOnClickListener(new HomeActionClickListener(1, this));
        getBinding().btnStar2.setOnClickListener(new StarTwoClickListener(this));
        getBinding().btnStar3.setOnClickListener(new StarThreeClickListener(this));
        getBinding().btnStar4.setOnClickListener(new StarFourClickListener(this));
        getBinding().btnStar5.setOnClickListener(new StarFiveClickListener(this));
        // The animated star gives the same five-star result as btnStar5, so tapping either control
        // ends in the same state.
        getBinding().lottieStar.setOnClickListener(new StarFiveRepeatClickListener(this));
    }

    public final DialogRatingBinding getBinding() {
        // The first call inflates the layout and throws if a required view is missing.
        return (DialogRatingBinding) bindingLazy.getValue();
    }

    // Highlights the first stars up to the rating; at five stars the animation is hidden and the plain fifth star shown.
    public final void setRating(int rating) {
        selectedRating = rating;
        // The list order sets each star's index: btnStar1 is index 0 and btnStar5 is index 4.
        Iterator iterator = CollectionsKt.listOf(new ImageView[]{getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5}).iterator();
        int i1 = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int index = i1 + 1;
            // i1 runs only from 0 to 4 over five items, so this overflow guard never fires.
            if (i1 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ImageView) next).setImageResource(i1 < rating ? R.drawable.ic_star_highlight : R.drawable.ic_star_normal);
            i1 = index;
        }
        if (rating == 5) {
            LottieAnimationView lottieAnimationView = getBinding().lottieStar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieStar");
            // 4 is View.INVISIBLE, so the animation keeps its layout space while hidden.
            lottieAnimationView.setVisibility(4);

            ImageView imageView = getBinding().btnStar5;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnStar5");
            imageView.setVisibility(View.VISIBLE);
        } else {
            // Any rating other than 5, including 0, shows the animation in the fifth slot and
            // hides btnStar5 there.
            LottieAnimationView lottieAnimationView2 = getBinding().lottieStar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "binding.lottieStar");
            lottieAnimationView2.setVisibility(View.VISIBLE);

            ImageView imageView2 = getBinding().btnStar5;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnStar5");
            imageView2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Creates a fresh dialog with no submit callback and shows it on the given manager under the
     * tag RatingDialogFragment.
     */
    public static final class RatingDialogLauncher {
        public static void show(FragmentManager manager) {
            final int i = RatingDialogFragment.DEFAULT_VALUE;
            RatingDialogFragment fragment = new RatingDialogFragment();
            fragment.onSubmitCallback = null;
            fragment.show(manager, "RatingDialogFragment");
        }
    }
}
