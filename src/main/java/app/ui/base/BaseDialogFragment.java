/*
 * Abstract DialogFragment base that adds no behaviour of its own.
 */
package app.ui.base;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
}
