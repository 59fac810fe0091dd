/*
 * Stand-in for the preferences library's builder that BaseApplication configures (the library is
 * not served by any registry here). It opens the SharedPreferences the builder describes.
 */
package n.d.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class a {
    /** The preferences the last build opened. */
    public static SharedPreferences preferences;

    private Context context;
    private int mode;
    private String name;
    private boolean useDefault;

    public a a(Context context) {
        this.context = context;
        return this;
    }

    public a a(int mode) {
        this.mode = mode;
        return this;
    }

    public a a(String name) {
        this.name = name;
        return this;
    }

    public a a(boolean useDefault) {
        this.useDefault = useDefault;
        return this;
    }

    /** Opens the app's default preferences, or the named ones in the given mode. */
    public void a() {
        preferences = useDefault ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences(name, mode);
    }
}
