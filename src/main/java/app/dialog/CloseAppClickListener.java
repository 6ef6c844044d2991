/*
 * Click handler for the exit dialog's negative button: it dismisses the dialog, then posts an
 * empty result under the key "close_app" to the parent fragment manager for whatever listener is
 * registered there.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

public final class CloseAppClickListener
  implements View.OnClickListener
{

  public CloseAppClickListener(ExitAppDialogFragment exitAppDialogFragment)
  {
        this.fragment=exitAppDialogFragment;
  }

  @Override
  public final void onClick(View view)
  {
        ExitAppDialogFragment exitAppDialogFragment=fragment;
        int defaultFlags=ExitAppDialogFragment.DEFAULT_FLAGS;
        exitAppDialogFragment.dismiss();
        Bundle bundle=new Bundle(0) ;
        // The bundle carries no data; the key alone signals the choice.
        exitAppDialogFragment.getParentFragmentManager().setFragmentResult("close_app",bundle);
  }

  public final ExitAppDialogFragment fragment;
}
