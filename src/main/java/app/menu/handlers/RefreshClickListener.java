/*
 * Click listener that starts the menu view model's refresh work from the menu activity. It
 * launches a RefreshMenuContinuation in the view model's scope, so the work belongs to the view
 * model rather than to the activity or the clicked view.
 */
package app.menu.handlers;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.menu.MenuViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public RefreshClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity thiz = activity;
        Intrinsics.checkNotNullParameter(thiz, "this$0");
        MenuViewModel orNull = thiz.getMenuViewModel();
        // getClass throws NullPointerException here if the view model is null, before anything is
        // launched.
        orNull.getClass();
        // The context and start mode are the defaults, so only the continuation matters.
        BuildersKt.launch(ViewModelKt.getViewModelScope(orNull), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshMenuContinuation(orNull, null));
    }
}
