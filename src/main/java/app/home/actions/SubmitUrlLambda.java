/*
 * Zero-argument callback that asks the captured fragment's view model to fetch media info for the
 * captured URL, skipping the fetch when the URL is null. It always returns Unit.
 */
package app.home.actions;

import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitUrlLambda extends Lambda implements Function0 {
    public final UrlInfo urlInfo;

    public SubmitUrlLambda(UrlInfo urlInfo, HomeFragment fragment) {
        super(0);
        this.urlInfo = urlInfo;
        this.fragment = fragment;
    }

    /**
     * Declared after the constructor but still assigned there, as any final field must be.
     */
    public final HomeFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UrlInfo urlInfo = this.urlInfo;
        if (urlInfo != null) {
            HomeFragment homeFragment = this.fragment;
            int orientationFlags = HomeFragment.DEFAULT_POSITION;
            homeFragment.getViewModel().fetchMediaInfo(urlInfo);
        }
        return Unit.INSTANCE;
    }
}
