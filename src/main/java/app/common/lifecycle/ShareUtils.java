/*
 * Static helpers that hand work to other apps through intents: sharing saved media files, opening
 * a URL or the app's store listing, sending a feedback email and sharing the app link. They also
 * read the device's Android id and copy text to the clipboard. Most intent launches sit inside a
 * catch-all, so a missing handler or bad input ends quietly instead of crashing. shareFiles shows
 * a toast on failure, and openStorePage catches only a missing store app. mimeTypeOf supplies the
 * intent type for shareFiles.
 */
package app.common.lifecycle;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import com.downloader.tiktok.nologo.nowatermark.R;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ShareUtils {
    public static final String mimeTypeOf(List<String> list) {
        ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String str = (String)iterator.next();
            String type = (String)CollectionsKt.last(StringsKt.split(str, new String[]{"."}, false, 0));
            if (Intrinsics.areEqual(type, "mp4")) {
                type = "video/*";
            } else {
                if (Intrinsics.areEqual(type, "png")) {
                    type = "image/*";
                } else {
                    type = "*/*";
                }
            }
            list2.add(type);
        }
        List path = CollectionsKt.toList(new LinkedHashSet(list2));
        if (path.size() == 1) {
            return (String)CollectionsKt.single(path);
        }
        return "*/*";
    }

    public static final void shareFiles(FragmentContextWrapper fragmentContextWrapper, List list, String content) {
        Object obj;
        try {
            ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                File realPath = new File((String)iterator.next());
                if (!realPath.exists()) throw new java.io.FileNotFoundException(realPath.getPath()); // a gone file: the toast, not a broken share
                // Paths become content URIs under the app's FileProvider authority, so the
                // receiving app reads them through the provider rather than through the raw file
                // path.
                list2.add(FileProvider.getUriForFile(fragmentContextWrapper, "com.downloader.tiktok.nologo.nowatermark.provider", realPath));
            }
            Intent type = null;
            // One path uses SEND with a single stream; any other count, an empty list included,
            // uses SEND_MULTIPLE with an ArrayList of URIs.
            if (list.size() == 1) {
                type = new Intent("android.intent.action.SEND");
                type.setType(ShareUtils.mimeTypeOf(list));
                type.putExtra("android.intent.extra.STREAM", (Parcelable)CollectionsKt.single(list2));
                if (content != null) {
                    type.putExtra("android.intent.extra.TEXT", content);
                }
            } else {
                type = new Intent("android.intent.action.SEND_MULTIPLE");
                type.setType(ShareUtils.mimeTypeOf(list));
                type.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                Object list22 = new ArrayList(list2);
                type.putExtra("android.intent.extra.STREAM", (ArrayList)list22);
                if (content != null) {
                    type.putExtra("android.intent.extra.TEXT", content);
                }
            }
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the start work from a non-activity
            // context. 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
            // content URIs.
            type.addFlags(268435456);
            type.addFlags(1);
            fragmentContextWrapper.startActivity(Intent.createChooser(type, "Share"));
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // Any throwable above, including a path outside the provider's configured roots or no app
        // to share with, lands here as a failure and shows a short toast.
        if (obj instanceof Result.Failure) {
            Toast.makeText(fragmentContextWrapper, "Cannot share medias!", 0).show();
        }
    }

    @SuppressLint({"HardwareIds"})
    public static final String getAndroidId(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String line = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // Throws instead of returning null if the setting reads null.
        Intrinsics.checkNotNullExpressionValue(line, "getString(\n        conte\u2026s.Secure.ANDROID_ID\n    )");
        return line;
    }

    public static final void openUrl(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Any failure, such as no app handling the URI, is caught and dropped without feedback.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            Unit result = Unit.INSTANCE;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    public static final void openStorePage(ContextWrapper contextWrapper) {
        Intrinsics.checkNotNullParameter(contextWrapper, "<this>");
        try {
            Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.downloader.tiktok.nologo.nowatermark"));
            // Only ActivityNotFoundException is caught; if the web fallback has no handler either,
            // that exception reaches the caller.
            contextWrapper.startActivity(marketIntent);
        } catch (ActivityNotFoundException unused) {
            // No store app installed, fall back to the web listing
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.downloader.tiktok.nologo.nowatermark"));
            contextWrapper.startActivity(intent);
        }
    }

    public static final void sendFeedbackEmail(ContextWrapper contextWrapper, String appDetails) {
        try {
            // The subject joins the feedback_app_name string with a fixed version suffix.
            String subject = "Feedback " + contextWrapper.getString(R.string.feedback_app_name) + " ver 0.2.8";
            Intent sendTo = new Intent("android.intent.action.SENDTO");
            // SENDTO with a bare mailto: URI limits the chooser to email apps; the address comes
            // from the contact_email string.
            sendTo.setData(Uri.parse("mailto:"));
            sendTo.putExtra("android.intent.extra.EMAIL", new String[]{contextWrapper.getString(R.string.contact_email)});
            sendTo.putExtra("android.intent.extra.SUBJECT", subject);
            if (appDetails != null) {
                sendTo.putExtra("android.intent.extra.TEXT", appDetails);
            }
            contextWrapper.startActivity(sendTo);
            Unit item2 = Unit.INSTANCE;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Puts the text on the clipboard as a plain-text clip (a null text gives an empty clip).
     */
    public static final void copyToClipboard(ContextWrapper contextWrapper, String text) {
        ClipboardManager clipboard = (ClipboardManager) contextWrapper.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, in which case the copy is skipped.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        }
    }

    public static final void shareAppLink(ContextWrapper contextWrapper) {
        try {
            Intent send = new Intent("android.intent.action.SEND");
            // Shares the store listing link as plain text; failures are swallowed as in openUrl.
            send.setType("text/plain");
            send.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.downloader.tiktok.nologo.nowatermark");
            contextWrapper.startActivity(Intent.createChooser(send, "Share"));
            Unit item2 = Unit.INSTANCE;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
