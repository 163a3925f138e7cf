/*
 * Stand-in for the intent-animation library's CustomIntent (maes.tech.intentanim), which no
 * registry serves: it gives each transition name a plain framework animation.
 */
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;

public class CustomIntent {

    /** Runs the transition named by animType ("left-to-right", "up-to-bottom", ...) on an Activity. */
    public static void customType(Context context, String animType) {
        if (!(context instanceof Activity)) {
            return;
        }
        if ("left-to-right".equals(animType)) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
