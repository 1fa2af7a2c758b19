// Stand-in for a media picker library's Activity Result contract: hands the pick on to the system
// picker (ACTION_OPEN_DOCUMENT) and turns its answer into an n with the picked uris, keeping each
// readable across starts (persistable read permission).
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class l_2 extends ActivityResultContract<m, n> {
    private int maxCount = 1;
    private ContentResolver resolver;

    @Override
    public Intent createIntent(Context context, m options) {
        maxCount = options.maxCount;
        resolver = context.getContentResolver();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType(options.imagesOnly ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (options.maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public n parseResult(int resultCode, Intent intent) {
        List<i_2> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < maxCount; i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        items.add(new i_2(clip.getItemAt(i).getUri().toString()));
                    }
                }
            }
            if (items.isEmpty() && intent.getData() != null) {
                items.add(new i_2(intent.getData().toString()));
            }
        }
        for (i_2 item : items) {
            // after a restart the answer may come back before any createIntent: nothing to keep then
            if (resolver != null) {
                resolver.takePersistableUriPermission(Uri.parse(item.f()), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        return new n(items);
    }
}
