/*
 * Copies the bundled book list from assets/books.json into the BookModel table on a background
 * thread. A flag in the "startup" preferences file is set only after every book has been saved,
 * and start returns early once that flag is set.
 */
package com.sellano.gongjub.util;

import android.app.Application;
import android.content.SharedPreferences;

import com.sellano.gongjub.entity.BookModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Imports the bundled books (assets/books.json) into the BookModel table on the first start, off
 * the main thread, once.
 */
public class StartupTask {
    private static final String KEY_IMPORTED = "books_imported";

    public void start(final Application app) {
        final SharedPreferences preferences = app.getSharedPreferences("startup", Application.MODE_PRIVATE);
        // Checked on the calling thread, so a later start returns at once without starting a
        // thread.
        if (preferences.getBoolean(KEY_IMPORTED, false)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each array element must have title, type and content strings; getString
                    // throws JSONException when one is missing.
                    JSONArray books = new JSONArray(readAsset(app, "books.json"));
                    for (int i = 0; i < books.length(); i++) {
                        JSONObject book = books.getJSONObject(i);
                        BookModel model = new BookModel();
                        model.title = book.getString("title");
                        model.type = book.getString("type");
                        model.content = book.getString("content");
                        model.save();
                    }
                    // Reached only after the loop, so a read or parse error leaves the flag unset
                    // and the import runs again on the next start.
                    preferences.edit().putBoolean(KEY_IMPORTED, true).apply();
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reads the whole asset into memory in 8192-byte chunks and decodes it as UTF-8. The stream is
     * closed even when reading throws.
     */
    private static String readAsset(Application app, String name) throws IOException {
        try (InputStream in = app.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
