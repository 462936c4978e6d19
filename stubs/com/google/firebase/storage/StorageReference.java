// Stand-in for Firebase Storage (not served): a path in the stand-in's folder of kept files.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    final FirebaseStorage storage;
    /** Segments joined by '/', without a leading one; empty for the root. */
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        final StringBuilder joined = new StringBuilder(path);
        if (pathString != null) {
            for (String segment : pathString.split("/")) {
                if (!segment.isEmpty()) {
                    joined.append(joined.length() == 0 ? "" : "/").append(segment);
                }
            }
        }
        if (joined.length() == path.length()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        return new StorageReference(storage, joined.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Copies the file at {@code uri} (file:// or content://) to this path. */
    public UploadTask putFile(Uri uri) {
        if (path.isEmpty()) {
            throw new IllegalArgumentException("Cannot upload to the root of the bucket.");
        }
        return new UploadTask(this, uri);
    }

    /** The file:// URI of the kept copy; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        final File file = file();
        if (path.isEmpty() || !file.isFile()) {
            // Fails with FileNotFoundException here; the real client fails with a
            // StorageException.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    /** Removes the kept copy; fails when nothing is stored here. */
    public Task<Void> delete() {
        final File file = file();
        if (path.isEmpty() || !file.isFile() || !file.delete()) {
            // FileNotFoundException here too, where the real client gives a StorageException.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
        }
        return Tasks.forResult(null);
    }

    File file() {
        return new File(storage.rootDir(), path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
