/*
 * Injection contract that BaseInjectedDialogFragment casts its generated component to before
 * filling the exit dialog.
 */
package app.dialog;

public interface ExitDialogInjector
{
  void inject(ExitAppDialogFragment exitAppDialogFragment);
}
