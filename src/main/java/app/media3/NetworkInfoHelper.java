/*
 * Moves a downloaded file into the shared gallery under a folder named by the media_folder string
 * resource. Files whose extension ends in mp4 (ignoring case) are treated as video and all others
 * as images. On Android 10 and later, it inserts a pending MediaStore row, streams the bytes into
 * it, clears the pending flag, deletes the source and reads back the stored path. On older
 * versions, it copies the file into a folder under the external storage root, registers it with a
 * _data column, deletes the source and returns the copy's path.
 */
package app.media3;


import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import com.downloader.tiktok.nologo.nowatermark.R;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.text.StringsKt;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

public final class NetworkInfoHelper {
   public final Context context;

   public NetworkInfoHelper(Context context) {
      this.context = context;
   }

   public final String saveMediaToGallery(String filePath) throws IOException {
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      // The file name is the text after the last slash: "/d/clip.MP4" gives "clip.MP4", and a path
      // with no slash is used whole.
      String fileName = (String)CollectionsKt.last(StringsKt.split(filePath, new String[]{"/"}, false, 0));
      // The extension is the segment after the last dot. For a name without any dot, the whole
      // name is tested.
      String extension = (String)CollectionsKt.lastOrNull(StringsKt.split(fileName, new String[]{"."}, false, 0));
      String savedPath;
      // Comparing with Boolean.TRUE makes a null extension fall through to the image branch
      // instead of throwing.
      if (Intrinsics.areEqual(Boolean.TRUE, extension != null ? Boolean.valueOf(StringsKt.endsWith(extension, "mp4", true)) : null)) {
         String folderName = this.context.getString(R.string.media_folder);
         Intrinsics.checkNotNullExpressionValue(folderName, "context.getString(R.string.media_folder)");
         if (Build.VERSION.SDK_INT >= 29) {
            // Scoped storage: write through MediaStore while the entry is pending
            ContentValues values = new ContentValues();
            values.put("mime_type", "video/mp4");
            // date_added is stored in seconds, while datetaken below gets milliseconds.
            values.put("date_added", System.currentTimeMillis() / (long)1000);
            values.put("relative_path", "Movies/" + folderName);
            values.put("datetaken", System.currentTimeMillis());
            values.put("title", fileName);
            values.put("_display_name", fileName);
            // While is_pending is set, MediaStore keeps the entry hidden from other apps until the
            // update below clears it.
            values.put("is_pending", true);
            Uri uri = this.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // When MediaStore returns no Uri, nothing is copied and the source file is kept. The
            // read-back below then fails.
            if (uri != null) {
               File source = new File(filePath);
               OutputStream stream = this.context.getContentResolver().openOutputStream(uri);
               if (stream != null) {
                  // copyToStream closes the stream itself on both its success and failure paths.
                  copyToStream(stream, source);
               }

               if (stream != null) {
                  stream.close();
               }

               // The same ContentValues is reused with only the pending flag changed, so the
               // update rewrites every column put above.
               values.put("is_pending", false);
               this.context.getContentResolver().update(uri, values, null, null);

               try {
                  // This is reached only after copying and publishing returned normally; an
                  // IOException from the copy propagates and leaves the source in place.
                  source.delete();
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
            }

            // Read back from MediaStore, which picks the storage root and may rename the file.
            savedPath = this.savedPathOf(uri);
         } else {
            // Legacy path: the folder sits directly under the external storage root and is created
            // with any missing parents.
            File folder = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
            if (!folder.exists()) {
               folder.mkdirs();
            }

            File source = new File(filePath);
            File newFile = new File(folder, fileName);
            // FileOutputStream replaces any existing file of the same name in the folder.
            FileOutputStream output = new FileOutputStream(newFile);
            copyToStream(output, source);
            output.close();
            ContentValues values = new ContentValues();
            values.put("mime_type", "video/mp4");
            values.put("date_added", System.currentTimeMillis() / (long)1000);
            values.put("datetaken", System.currentTimeMillis());
            values.put("title", fileName);
            values.put("_display_name", fileName);
            // _data points the new row at the copied file, so the gallery indexes the copy rather
            // than the source.
            values.put("_data", newFile.getAbsolutePath());
            this.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            try {
               source.delete();
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }

            // On this path, the returned value is the copy's absolute path, not a value read back
            // from MediaStore.
            savedPath = newFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(savedPath, "newFile.absolutePath");
         }
      } else {
         String folderName = this.context.getString(R.string.media_folder);
         Intrinsics.checkNotNullExpressionValue(folderName, "context.getString(R.string.media_folder)");
         if (Build.VERSION.SDK_INT >= 29) {
            // Scoped storage: write through MediaStore while the entry is pending
            ContentValues values = new ContentValues();
            // Every non-mp4 file is labelled image/jpg, whatever its actual extension is.
            values.put("mime_type", "image/jpg");
            values.put("date_added", System.currentTimeMillis() / (long)1000);
            values.put("relative_path", "Pictures/" + folderName);
            values.put("datetaken", System.currentTimeMillis());
            values.put("title", fileName);
            values.put("_display_name", fileName);
            values.put("is_pending", true);
            Uri uri = this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
               OutputStream stream = this.context.getContentResolver().openOutputStream(uri);
               File source = new File(filePath);
               if (stream != null) {
                  copyToStream(stream, source);
               }

               if (stream != null) {
                  stream.close();
               }

               values.put("is_pending", false);
               this.context.getContentResolver().update(uri, values, null, null);

               try {
                  (new File(filePath)).delete();
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
            }

            // The path comes from the _data column of the row created above.
            savedPath = this.savedPathOf(uri);
         } else {
            File folder = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
            if (!folder.exists()) {
               folder.mkdirs();
            }

            File source = new File(filePath);
            File newFile = new File(folder, fileName);
            FileOutputStream output = new FileOutputStream(newFile);
            copyToStream(output, source);
            output.close();
            ContentValues values = new ContentValues();
            values.put("mime_type", "image/jpg");
            values.put("date_added", System.currentTimeMillis() / (long)1000);
            values.put("datetaken", System.currentTimeMillis());
            // Unlike the legacy video branch, this row sets no title or display name, so
            // MediaStore fills those in itself.
            values.put("_data", newFile.getAbsolutePath());
            this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            try {
               source.delete();
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }

            savedPath = newFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(savedPath, "newFile.absolutePath");
         }
      }

      return savedPath;
   }

   // The path of the file MediaStore stored for the entry (its _data column)
   private String savedPathOf(Uri uri) {
      // Only the _data column is requested, and try-with-resources closes the cursor after the
      // first row's value is returned.
      try (Cursor cursor = this.context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
         cursor.moveToFirst();
         return cursor.getString(0);
      }
   }

   // Copies the file into the stream and closes the stream afterwards
   public static void copyToStream(OutputStream stream, File file) throws IOException {
      FileInputStream input = new FileInputStream(file);
      try {
         // The file is read in 1024-byte chunks until read returns -1 at end of file, and each
         // chunk is written with its actual length.
         byte[] buffer = new byte[1024];
         while (true) {
            int len = input.read(buffer);
            if (len <= 0) {
               break;
            }

            stream.write(buffer, 0, len);
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(stream, e);
         }
      }

      // On success, the output stream is closed before the input file stream.
      CloseableKt.closeFinally(stream, null);
      input.close();
   }
}
