/*
 * Copies a stream into a file in 1024-byte chunks and works out a URI's file extension or MIME
 * type. The extension comes from the content resolver's type, or else from the path. The MIME type
 * comes from the resolver for content URIs, or else from the URL's extension. Failures in the two
 * lookups are logged through App and yield null.
 */
package app.common;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.zentania.dt11.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {
    private static FileHelper instance;

    public static File copyStream(InputStream inputStream, File destFile) throws IOException {
        // A null stream returns destFile without creating or touching it.
        if (inputStream == null) return destFile;
        OutputStream outputStream = new FileOutputStream(destFile);
        byte[] data = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(data)) > 0) {
                outputStream.write(data, 0, len);
            }
        } finally {
            // The streams are closed even if a read or write throws.
            inputStream.close();
            outputStream.close();
        }
        return destFile;
    }

    public static FileHelper getInstance() {
        return instance == null ? (instance = new FileHelper()) : instance;
    }

    public String getFileExtension(Context c, Uri u) {
        String ext = null;
        try {
            ContentResolver cR = c.getContentResolver();
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(cR.getType(u));
            if (TextUtils.isEmpty(ext)) {
                String path = u.getPath();
                // This fallback keeps the dot, so "/docs/report.pdf" gives ".pdf", while the
                // MimeTypeMap route above gives "pdf" with no dot. A path with no dot makes
                // substring(-1) throw, and the catch returns null after logging.
                if (path != null) ext = path.substring(path.lastIndexOf("."));
            }
            return ext;
        } catch (Exception e) {
            App.getInstance().logException(e, FileHelper.class, true);
        }
        return ext;
    }

    public String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        try {
            // Content URIs ask the resolver. Any other scheme, or a null scheme, guesses from the
            // text after the last dot in the URL, lowercased.
            if (uri.getScheme() != null && uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                ContentResolver cR = context.getContentResolver();
                mimeType = cR.getType(uri);
            } else {
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            }
        } catch (Exception e) {
            App.getInstance().logException(e, FileHelper.class, true);
        }
        return mimeType;
    }
}
