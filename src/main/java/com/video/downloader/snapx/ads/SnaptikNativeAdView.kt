/*
 * Hosts a native ad layout and fills it from an ad object. The init block inflates the layout,
 * wraps it in a view binding and registers each asset view with the ad view once. bindAd then
 * writes one ad's assets into those registered views and hands the ad to the ad view.
 * setNativeAdWrapper is an entry point that accepts a null wrapper or ad.
 */
package com.video.downloader.snapx.ads

import app.ads.NativeAdWrapper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.android.gms.ads.nativead.NativeAd
import com.downloader.tiktok.nologo.nowatermark.databinding.NativeAdBinding

class SnaptikNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: NativeAdBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the root can be added explicitly and then bound; the
        // binding must come from this same inflated layout.
        val layout = inflater.inflate(R.layout.snaptik_native_ad_view, this, false)
        addView(layout)
        binding = NativeAdBinding.bind(layout)

        binding.adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        // Registering asset views lets the ad view link them to the ad's assets. bindAd later
        // casts them back to these exact widget types.
        binding.adView.headlineView = binding.tvHeadline
        binding.adView.bodyView = binding.tvBody
        binding.adView.callToActionView = binding.btnAction
        binding.adView.iconView = binding.imvIcon
        binding.adView.priceView = binding.tvPrice
        binding.adView.storeView = binding.tvStore
        binding.adView.advertiserView = binding.tvAdvertiser
        binding.adView.mediaView = binding.adMedia
    }

    fun bindAd(nativeAd: NativeAd) {
        binding.adView.apply {
            (headlineView as TextView).text = nativeAd.headline
            (bodyView as TextView).text = nativeAd.body
            (callToActionView as Button).text = nativeAd.callToAction
            (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            (priceView as TextView).text = nativeAd.price
            (storeView as TextView).text = nativeAd.store
            (advertiserView as TextView).text = nativeAd.advertiser

            // Media is set only when the ad has media content; otherwise the media view is left
            // untouched.
            nativeAd.mediaContent?.let {
                mediaView?.setMediaContent(it)
            }
            // The icon is hidden when the ad supplies no drawable, rather than showing an empty
            // image.
            iconView?.isVisible = nativeAd.icon?.drawable != null
            // Called after every asset has been written, as the final step that attaches this ad
            // to the view.
            setNativeAd(nativeAd)
        }
    }

    fun setNativeAdWrapper(nativeAdWrapper: NativeAdWrapper?) {
        // Does nothing when the wrapper or its ad is null.
        nativeAdWrapper?.nativeAd?.let { bindAd(it) }
    }
}
