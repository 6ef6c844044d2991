package app.ui.base;

import androidx.fragment.app.o_2;

/**
 * Common base type for the app's dialog fragments.
 */
public abstract class BaseDialogFragment extends o_2 {
}
