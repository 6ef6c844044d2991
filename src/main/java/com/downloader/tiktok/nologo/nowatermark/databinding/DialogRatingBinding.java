/*
 * Holds typed references to the rating dialog's root, close and rate buttons, five star images and
 * a Lottie animation view. inflate builds the layout, optionally adds it to a parent, then calls
 * bind. bind looks up all eight children below the root in a fixed order, casting each one to its
 * field type, and throws naming the first id it cannot find.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.dialog_rating, written in the shape of a generated one. */
public final class DialogRatingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The close control is an ImageButton, while the rate control is a TextView, so their ids must
     * point at views of those classes in the layout.
     */
    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final TextView btnRate;

    @NonNull
    public final ImageView btnStar1;

    @NonNull
    public final ImageView btnStar2;

    @NonNull
    public final ImageView btnStar3;

    @NonNull
    public final ImageView btnStar4;

    @NonNull
    public final ImageView btnStar5;

    @NonNull
    public final LottieAnimationView lottieStar;

    /**
     * The arguments follow bind's lookup order; the constructor does no checks of its own.
     */
    public DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose, @NonNull TextView btnRate, @NonNull ImageView btnStar1, @NonNull ImageView btnStar2, @NonNull ImageView btnStar3, @NonNull ImageView btnStar4, @NonNull ImageView btnStar5, @NonNull LottieAnimationView lottieStar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnRate = btnRate;
        this.btnStar1 = btnStar1;
        this.btnStar2 = btnStar2;
        this.btnStar3 = btnStar3;
        this.btnStar4 = btnStar4;
        this.btnStar5 = btnStar5;
        this.lottieStar = lottieStar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater never attaches; the addView below is
        // the only attach path.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            // parent is marked @Nullable but must be non-null on this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it on the missing child. For example,
        // if btnStar4 is missing, the three stars before it are found, the message names
        // R.id.btnStar4, and btnStar5 and lottieStar are never searched.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnRate;
            TextView btnRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnStar1;
            // The five stars are separate fields with no shared collection, so code that handles
            // them together must list all five.
            ImageView btnStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnStar1 == null) {
                break missingId;
            }

            id = R.id.btnStar2;
            ImageView btnStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnStar2 == null) {
                break missingId;
            }

            id = R.id.btnStar3;
            ImageView btnStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnStar3 == null) {
                break missingId;
            }

            id = R.id.btnStar4;
            ImageView btnStar4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnStar4 == null) {
                break missingId;
            }

            id = R.id.btnStar5;
            ImageView btnStar5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnStar5 == null) {
                break missingId;
            }

            id = R.id.lottieStar;
            // A view with this id must be a LottieAnimationView; any other class throws
            // ClassCastException.
            LottieAnimationView lottieStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieStar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogRatingBinding((ConstraintLayout) rootView, btnClose, btnRate, btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, lottieStar);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingName = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the layout lacks one of the eight required children.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
