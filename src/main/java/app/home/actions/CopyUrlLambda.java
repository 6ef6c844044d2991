/*
 * Zero-argument callback that copies the captured UrlInfo's URL to the clipboard through
 * ShareUtils, using the captured HomeFragment's context. It does nothing while the fragment is
 * detached and always returns Unit.
 */
package app.home.actions;

import android.content.Context;
import android.content.ContextWrapper;

import app.common.lifecycle.ShareUtils;

import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CopyUrlLambda extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final UrlInfo urlInfo;

    public CopyUrlLambda(UrlInfo urlInfo, HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
        this.urlInfo = urlInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.fragment.getContext();
        // getContext() is null while the fragment is detached, so the copy is skipped rather than
        // failing.
        if (context != null) {
            String link = null;
            UrlInfo urlInfo = this.urlInfo;
            // A null urlInfo still reaches copyToClipboard, with a null link.
            if (urlInfo != null) {
                link = urlInfo.getUrl();
            }
            ShareUtils.copyToClipboard((ContextWrapper) context, link);
        }
        return Unit.INSTANCE;
    }
}
