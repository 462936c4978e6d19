/*
 * Builds unique storage file names for user images: each public method passes its own prefix to
 * buildFileName, which joins the prefix, the stored user's uid, the current time in milliseconds
 * and the file's extension.
 */
package com.zentania.dt11.app.remote;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zentania.dt11.app.models.ModelUser;

import app.common.FileHelper;
import app.common.PrefsManager;

import net.mobtown.team11.R;

/**
 * This class builds the file names of the user images.
 */
public class FilePathResolver {

    /**
     * Each prefix is used by exactly one builder: sc_ by buildScreenshotName, ti_ by
     * buildTitleName and ni_ by buildNewsName.
     */
    private static String screenshotPrefix = "sc_", titlePrefix = "ti_", newsImagePrefix = "ni_";

    public static String buildTitleName(Context context, Uri fileUri) throws NullPointerException {
        return buildFileName(context, fileUri, titlePrefix);
    }

    /**
     * Throws NullPointerException with a localized message if the extension is empty or no user
     * with a uid is stored, checking the extension first. Example: prefix sc_, uid u1, time 5000
     * and extension .png give sc_u1_5000.png; no dot is added here, so any dot must come from the
     * extension.
     */
    private static String buildFileName(Context context, Uri fileUri, String filePrefix) throws NullPointerException {
        String imgPathExtension = FileHelper.getInstance().getFileExtension(context, fileUri);
        ModelUser user = PrefsManager.getInstance().getUser();
        if (TextUtils.isEmpty(imgPathExtension)) {
            throw new NullPointerException(context.getString(R.string.extension_is_null));
        } else if (user == null || TextUtils.isEmpty(user.getUid())) {
            throw new NullPointerException(context.getString(R.string.you_need_login));
        }
        return filePrefix + user.getUid() + "_" + System.currentTimeMillis() + imgPathExtension;
    }


    public static String buildNewsName(Context context, Uri fileUri) throws NullPointerException {
        return buildFileName(context, fileUri, newsImagePrefix);
    }

    public static String buildScreenshotName(Context context, Uri fileUri) throws NullPointerException {
        return buildFileName(context, fileUri, screenshotPrefix);
    }


}
