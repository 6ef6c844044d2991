/*
 * Builds a vertical, numbered list of how-to-download steps for one of four media sources. Eight
 * fixed step lists are created once, when the class loads: a regular list and an auto-save list
 * for each source. showGuideline clears the view, adds a bold title that names the source, then
 * adds one GuidelineStepView per step. Each step's text may carry a phrase that is shown in bold.
 * The caller's color is applied to the title and to every step's text, and a second call replaces
 * the earlier content instead of adding to it.
 */
package com.video.downloader.snapx.ui.customview;

import ac.DensityUtils;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import kotlin.jvm.internal.Intrinsics;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.view.GuidelineStepView;

public class DownloadGuidelineView extends LinearLayout {
    /**
     * Each list holds its steps in display order and is static, so every instance shares it. The
     * step number of an entry flagged as last is never shown, because showGuideline draws a check
     * icon in its place.
     */
    public static final List<GuidelineStepView.GuidelineStep> facebookAutoSaveSteps;
    public static final List<GuidelineStepView.GuidelineStep> facebookGuidelineSteps;
    public static final List<GuidelineStepView.GuidelineStep> instagramAutoSaveSteps;
    public static final List<GuidelineStepView.GuidelineStep> instagramGuidelineSteps;
    public static final List<GuidelineStepView.GuidelineStep> tiktokAutoSaveSteps;
    public static final List<GuidelineStepView.GuidelineStep> tiktokGuidelineSteps;
    public static final List<GuidelineStepView.GuidelineStep> twitterAutoSaveSteps;
    public static final List<GuidelineStepView.GuidelineStep> twitterGuidelineSteps;

    /**
     * z picks the auto-save list over the regular list, and i is a color int used for the title
     * and every step's text. A MediaSource other than the four handled values throws
     * NoWhenBranchMatchedException before any view is removed, so the existing content stays as it
     * was.
     */
    public final void showGuideline(MediaSource mediaSource, boolean z, int i) {
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        Iterable<GuidelineStepView.GuidelineStep> iterable;
        if (z) {
            if (mediaSource == MediaSource.TIKTOK) {
                iterable = tiktokAutoSaveSteps;
            } else if (mediaSource == MediaSource.INSTAGRAM) {
                iterable = instagramAutoSaveSteps;
            } else if (mediaSource == MediaSource.FACEBOOK) {
                iterable = facebookAutoSaveSteps;
            } else if (mediaSource == MediaSource.TWITTER) {
                iterable = twitterAutoSaveSteps;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            if (mediaSource == MediaSource.TIKTOK) {
                iterable = tiktokGuidelineSteps;
            } else if (mediaSource == MediaSource.INSTAGRAM) {
                iterable = instagramGuidelineSteps;
            } else if (mediaSource == MediaSource.FACEBOOK) {
                iterable = facebookGuidelineSteps;
            } else if (mediaSource == MediaSource.TWITTER) {
                iterable = twitterGuidelineSteps;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Clearing first makes repeated calls replace rather than append. After this the title is
        // always child 0, and the steps follow in list order.
        removeAllViews();
        // The source's display name is resolved separately from the list choice. TIKTOK keeps the
        // initial value, and each other source overwrites it.
        int i5 = R.string.tiktok;
        if (mediaSource != MediaSource.TIKTOK) {
            if (mediaSource == MediaSource.INSTAGRAM) {
                i5 = R.string.instagram;
            } else if (mediaSource == MediaSource.FACEBOOK) {
                i5 = R.string.facebook;
            } else if (mediaSource == MediaSource.TWITTER) {
                i5 = R.string.twitter;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        // The resolved name fills guideline_title as its only format argument.
        String string = getResources().getString(R.string.guideline_title, new Object[]{getResources().getString(i5)});
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026esources.getString(type))");
        Context context = getContext();
        TextView textView = new TextView(context);
        TextViewCompat.setTextAppearance(textView, R.style.Widget_Text_Title);
        // Style 1 is Typeface.BOLD, applied on top of whatever typeface the Widget_Text_Title
        // appearance set.
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setTextColor(i);
        textView.setText(string);
        addView(textView);
        // Each step gets a new GuidelineStepView built with a null AttributeSet. No views are
        // reused between calls.
        for (GuidelineStepView.GuidelineStep guidelineStep : iterable) {
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            GuidelineStepView guidelineStepView = new GuidelineStepView(context2, (AttributeSet) null);
            String str = null;
            Intrinsics.checkNotNullParameter(guidelineStep, "item");
            // A null highlightContentRes means the step text has no placeholder to fill and no
            // phrase to bold.
            Number number = guidelineStep.highlightContentRes;
            if (number != null) {
                str = guidelineStepView.getResources().getString(number.intValue());
            }
            Resources resources = guidelineStepView.getResources();
            // With a highlight, contentRes is read as a format string and the highlight text is
            // its argument. A step whose highlight is app_name, for example, gets the app name
            // embedded in its sentence. Without a highlight, contentRes is read as plain text.
            CharSequence charSequence = str != null ? resources.getString(guidelineStep.contentRes, new Object[]{str}) : resources.getString(guidelineStep.contentRes);
            Intrinsics.checkNotNullExpressionValue(charSequence, "if (highlightContent != \u2026tem.contentRes)\n        }");
            TextView textView2 = (TextView) guidelineStepView.binding.text;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(charSequence);
            if (str != null) {
                // Bold the highlighted part inside the step text
                int c0 = StringsKt.indexOf(charSequence, str, 0, false);
                // StyleSpan(1) is bold and flag 18 is SPAN_INCLUSIVE_INCLUSIVE. Only the first
                // match is bolded, and the formatted text must contain the highlight: an indexOf
                // result of -1 would make setSpan throw.
                spannableStringBuilder.setSpan(new StyleSpan(1), c0, str.length() + c0, 18);
            }
            // SpannedString copies the builder into an immutable spanned text before the TextView
            // receives it.
            textView2.setText(new SpannedString(spannableStringBuilder));
            ((TextView) guidelineStepView.binding.text).setTextColor(i);
            // A last step shows the done check icon in place of its number, and its label text is
            // cleared. The 6dp left padding sets the icon off from the label's edge, and the other
            // paddings are kept.
            if (guidelineStep.isLastStep) {
                ((AppCompatTextView) guidelineStepView.binding.step).setText("");
                ((AppCompatTextView) guidelineStepView.binding.step).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stick_done, 0, 0, 0);
                AppCompatTextView appCompatTextView = (AppCompatTextView) guidelineStepView.binding.step;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.step");
                Context context3 = guidelineStepView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                appCompatTextView.setPadding(DensityUtils.dpToPx(context3, 6), appCompatTextView.getPaddingTop(), appCompatTextView.getPaddingRight(), appCompatTextView.getPaddingBottom());
            } else {
                ((AppCompatTextView) guidelineStepView.binding.step).setText(String.valueOf(guidelineStep.step));
            }
            Context context4 = guidelineStepView.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            // A 10dp top padding separates each step from the view above it, whether that is the
            // title or the previous step. The left, right and bottom paddings are left unchanged.
            int f = DensityUtils.dpToPx(context4, 10);
            guidelineStepView.setPadding(guidelineStepView.getPaddingLeft(), f, guidelineStepView.getPaddingRight(), guidelineStepView.getPaddingBottom());
            addView(guidelineStepView);
        }
    }

    public DownloadGuidelineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Orientation 1 is VERTICAL, so the title and the steps stack from top to bottom inside a
        // 16dp padding on every side.
        setOrientation(1);
        int f = DensityUtils.dpToPx(context, 16);
        setPadding(f, f, f, f);
    }

    static {
        // Each regular list has five entries that end in a done step flagged as last. Step 4
        // differs by source: TikTok and Twitter use the download button text with cw_download,
        // while Instagram and Facebook use the download option text with cw_download_video. Each
        // auto-save list has four entries and ends with the auto-save step as its last one. Step
        // 1's text and highlight are the only part that differs by source in both kinds of list.
        List<GuidelineStepView.GuidelineStep> g = CollectionsKt.listOf(new GuidelineStepView.GuidelineStep[]{new GuidelineStepView.GuidelineStep(1, R.string.guideline_tiktok_step1, Integer.valueOf(R.string.guideline_tiktok_step1_highlihgt), false), new GuidelineStepView.GuidelineStep(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineStepView.GuidelineStep(3, R.string.guideline_step_autofilled_link, (Integer) null, false), new GuidelineStepView.GuidelineStep(4, R.string.guideline_step_click_download_button, Integer.valueOf(R.string.cw_download), false), new GuidelineStepView.GuidelineStep(5, R.string.cw_done, (Integer) null, true)});
        tiktokGuidelineSteps = g;
        instagramGuidelineSteps = CollectionsKt.listOf(new GuidelineStepView.GuidelineStep[]{new GuidelineStepView.GuidelineStep(1, R.string.guideline_insta_step1, Integer.valueOf(R.string.guideline_insta_step1_highlihgt), false), new GuidelineStepView.GuidelineStep(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineStepView.GuidelineStep(3, R.string.guideline_step_autofilled_link, (Integer) null, false), new GuidelineStepView.GuidelineStep(4, R.string.guideline_step_click_download_option, Integer.valueOf(R.string.cw_download_video), false), new GuidelineStepView.GuidelineStep(5, R.string.cw_done, (Integer) null, true)});
        facebookGuidelineSteps = CollectionsKt.listOf(new GuidelineStepView.GuidelineStep[]{new GuidelineStepView.GuidelineStep(1, R.string.guideline_facebook_step1, Integer.valueOf(R.string.guideline_facebook_step1_highlihgt), false), new GuidelineStepView.GuidelineStep(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineStepView.GuidelineStep(3, R.string.guideline_step_autofilled_link, (Integer) null, false), new GuidelineStepView.GuidelineStep(4, R.string.guideline_step_click_download_option, Integer.valueOf(R.string.cw_download_video), false), new GuidelineStepView.GuidelineStep(5, R.string.cw_done, (Integer) null, true)});
        twitterGuidelineSteps = CollectionsKt.listOf(new GuidelineStepView.GuidelineStep[]{new GuidelineStepView.GuidelineStep(1, R.string.guideline_twitter_step1, Integer.valueOf(R.string.guideline_twitter_step1_highlihgt), false), new GuidelineStepView.GuidelineStep(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineStepView.GuidelineStep(3, R.string.guideline_step_autofilled_link, (Integer) null, false), new GuidelineStepView.GuidelineStep(4, R.string.guideline_step_click_download_button, Integer.valueOf(R.string.cw_download), false), new GuidelineStepView.GuidelineStep(5, R.string.cw_done, (Integer) null, true)});
        tiktokAutoSaveSteps = CollectionsKt.listOf(new GuidelineStepView.GuidelineStep[]{new GuidelineStepView.GuidelineStep(1, R.string.guideline_tiktok_step1, Integer.valueOf(R.string.guideline_tiktok_step1_highlihgt), false), new GuidelineStepView.GuidelineStep(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineStepView.GuidelineStep(3, R.string.cw_done, (Integer) null, false), new GuidelineStepView.GuidelineStep(4, R.string.guideline_step_auto_save, (Integer) null, true)});
        instagramAutoSaveSteps = CollectionsKt.listOf(new GuidelineStepView.GuidelineStep[]{new GuidelineStepView.GuidelineStep(1, R.string.guideline_insta_step1, Integer.valueOf(R.string.guideline_insta_step1_highlihgt), false), new GuidelineStepView.GuidelineStep(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineStepView.GuidelineStep(3, R.string.cw_done, (Integer) null, false), new GuidelineStepView.GuidelineStep(5, R.string.guideline_step_auto_save, (Integer) null, true)});
        facebookAutoSaveSteps = CollectionsKt.listOf(new GuidelineStepView.GuidelineStep[]{new GuidelineStepView.GuidelineStep(1, R.string.guideline_facebook_step1, Integer.valueOf(R.string.guideline_facebook_step1_highlihgt), false), new GuidelineStepView.GuidelineStep(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineStepView.GuidelineStep(3, R.string.cw_done, (Integer) null, false), new GuidelineStepView.GuidelineStep(4, R.string.guideline_step_auto_save, (Integer) null, true)});
        twitterAutoSaveSteps = CollectionsKt.listOf(new GuidelineStepView.GuidelineStep[]{new GuidelineStepView.GuidelineStep(1, R.string.guideline_twitter_step1, Integer.valueOf(R.string.guideline_twitter_step1_highlihgt), false), new GuidelineStepView.GuidelineStep(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineStepView.GuidelineStep(3, R.string.cw_done, (Integer) null, false), new GuidelineStepView.GuidelineStep(4, R.string.guideline_step_auto_save, (Integer) null, true)});
    }
}
