/*
 * Positive-button handler for the exit dialog: it dismisses that dialog, then shows the rating
 * dialog on the same parent fragment manager, so the rating prompt replaces the exit prompt.
 */
package app.dialog;

import android.view.View;

import app.menu.handlers.RatingDialogFragment;

public final class ExitRateClickListener
  implements View.OnClickListener
{
  public ExitRateClickListener(ExitAppDialogFragment exitAppDialogFragment)
  {
        this.fragment=exitAppDialogFragment;
  }

  @Override
  public final void onClick(View view)
  {
        ExitAppDialogFragment exitAppDialogFragment=fragment;
        int defaultFlags=ExitAppDialogFragment.DEFAULT_FLAGS;
        exitAppDialogFragment.dismiss();
        int defaultValue=RatingDialogFragment.DEFAULT_VALUE;
        // The parent manager is read from the dismissed fragment, so the rating dialog is attached
        // to the host rather than to the exit dialog.
        RatingDialogFragment.RatingDialogLauncher.show(exitAppDialogFragment.getParentFragmentManager());
  }

  public final ExitAppDialogFragment fragment;
}
