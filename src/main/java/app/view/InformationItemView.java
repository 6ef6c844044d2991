/*
 * Custom layout for an information row. It inflates its layout into itself and wraps the content
 * text view and the icon image view in a binding. If either view is absent, it throws with that
 * view's resource name.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.databinding.InformationBinding;

import com.downloader.tiktok.nologo.nowatermark.R;

public final class InformationItemView extends ConstraintLayout {
    public final InformationBinding binding;

    public InformationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.information_item_view, this);
        // The lookup starts at content and moves on to icon, so the message names whichever lookup
        // failed first.
        int id = R.id.content;
        TextView content = (TextView) ViewBindings.findChildViewById(this, R.id.content);
        if (content != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
            if (icon != null) {
                binding = new InformationBinding(this, icon, content);
                return;
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
