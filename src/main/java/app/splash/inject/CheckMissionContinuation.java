/*
 * Carries the state of SplashScreenViewModel's checkMission call between resumptions: a result, a
 * referrer response, two held values and a label. When resumed, v stores the incoming value, flags
 * the label and re-enters SplashScreenViewModel.handleReferrer with this object, passing null as
 * its second argument.
 */
package app.splash.inject;

import com.video.downloader.snapx.data.remote.response.ReferrerResponse;
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel;

@uf.e_2(c = "com.video.downloader.snapx.ui.splash.SplashScreenViewModel", f = "SplashScreenViewModel.kt", l = {
        77,
        81,
        87
}, m = "checkMission")
public final class CheckMissionContinuation extends uf.c_2 {
    public Object result;
    public ReferrerResponse referrerResponse;
    public Object spilledFirst;
    public Object spilledSecond;
    public int label;
    public final SplashScreenViewModel viewModel;

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return SplashScreenViewModel.handleReferrer(viewModel, null, this);
    }

    public CheckMissionContinuation(SplashScreenViewModel splashScreenViewModel,
                                    sf.d_2<? super CheckMissionContinuation> continuation) {
        super((sf.d_2) continuation);
        this.viewModel = splashScreenViewModel;
    }
}
