/*
 * Single-method callback that receives a HomeFragment instance.
 */
package app.home.actions;

import com.video.downloader.snapx.ui.home.HomeFragment;

public interface HomeFragmentCallback {
    void onFragment(HomeFragment homeFragment);
}
