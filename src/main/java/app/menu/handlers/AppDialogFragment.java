/*
 * Shows one of three fixed help texts in an AlertDialog. A Kind pairs a title and a message string
 * resource. Launcher.show stores the two ids in the fragment's arguments and shows it, and
 * onCreateDialog reads them back, so a recreated fragment rebuilds the same dialog without keeping
 * the Kind.
 */
package app.menu.handlers;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.downloader.tiktok.nologo.nowatermark.R;

/**
 * The menu's help dialog: an introduction to the app, the "immunity" note or the FAQ, picked by
 * its kind.
 */
public final class AppDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /** Which help text the dialog shows; the kind is kept in the arguments across recreation. */
    public abstract static class Kind {
        public static final Introduction INTRODUCTION = new Introduction();
        public static final Immunity IMMUNITY = new Immunity();
        public static final Faq FAQ = new Faq();

        public final int titleRes;
        public final int messageRes;

        /**
         * The constructors are package-private, so only code in this package can make kinds; the
         * three shared instances above are the ones used.
         */
        Kind(int titleRes, int messageRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }

        public static final class Introduction extends Kind {
            Introduction() {
                super(R.string.menu_introduction_title, R.string.menu_introduction_message);
            }
        }

        public static final class Immunity extends Kind {
            Immunity() {
                super(R.string.menu_immunity_title, R.string.menu_immunity_message);
            }
        }

        public static final class Faq extends Kind {
            Faq() {
                super(R.string.menu_faq_title, R.string.menu_faq_message);
            }
        }
    }

    public static final class Launcher {
        public static void show(Kind kind, FragmentManager manager) {
            AppDialogFragment fragment = new AppDialogFragment();
            Bundle arguments = new Bundle();
            // These keys must match the ones read in onCreateDialog. Only resource ids are stored,
            // never the Kind itself.
            arguments.putInt("title", kind.titleRes);
            arguments.putInt("message", kind.messageRes);
            fragment.setArguments(arguments);
            // The fixed tag lets the manager find the shown dialog by tag.
            fragment.show(manager, "AppDialogFragment");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws IllegalStateException when the fragment was created without the arguments
        // Launcher.show sets.
        Bundle arguments = requireArguments();
        // The OK button has no listener, so tapping it just dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getInt("title"))
                .setMessage(arguments.getInt("message"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
