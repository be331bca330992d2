/*
 * Hands a local file to whichever app can view it. The MIME type comes from the file URI's
 * extension, in lower case, and goes with the URI in an ACTION_VIEW intent.
 */
package com.obtavel.OmInternationalSchool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;

public class FileOpener {

	public static void openFile(Context context, File file) throws IOException {
		Uri uri = Uri.fromFile(file);
		// For a name with no extension this gives an empty string, for which no type is found, so
		// the intent then carries a null type.
		String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, type);
		// the caller passes the application context, which is outside any task
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// When no app handles the intent, this throws the unchecked ActivityNotFoundException
		// rather than the declared IOException.
		context.startActivity(intent);
	}
}
