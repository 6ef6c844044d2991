/*
 * Click handler that reads the selected package position from the dialog binding when the click
 * happens. It then launches BuyProFlow.buy in the dialog's lifecycle scope, passing that position
 * and the dialog's view model.
 */
package app.common.lifecycle;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.iap.coroutines.BuyProFlow;
import app.iap.coroutines.IapDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * "Buy Pro" button of the purchase dialog: starts the purchase of the package selected in the
 * dialog's package row (BuyProFlow hands its billing parameters to the view model's
 * purchaseEvents). kind tells which dialog's button it serves (1 = the Pro purchase dialog).
 */
public final class BuyClickListener implements View.OnClickListener {
    public final int kind;
    public final IapDialogFragment dialog;

    public BuyClickListener(int kind, IapDialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The position is read before the launch, so the purchase uses the selection at the moment
        // of the click even if the row changes later.
        int position = dialog.binding.packagesView.getSelectedPosition();
        // The coroutine is tied to the dialog's lifecycle scope and is cancelled when that
        // lifecycle ends; the view model is fetched inside the coroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> BuyProFlow.INSTANCE.buy(position, dialog.viewModel.getValue(), continuation));
    }
}
