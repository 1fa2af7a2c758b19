// Stand-in for the Anko library's activity starter: starts an activity with each key/value pair as an
// intent extra.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public class AnkoInternals {

    public static void internalStartActivity(Context context, Class<? extends Activity> activity,
            Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            String key = param.getFirst();
            Object value = param.getSecond();
            if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else {
                // A value that is neither Parcelable nor Serializable fails here with a
                // ClassCastException; Anko throws its own AnkoException for an unsupported type.
                intent.putExtra(key, (Serializable) value);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
