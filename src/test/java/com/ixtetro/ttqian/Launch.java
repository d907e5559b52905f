/*
 * Starts the app under Robolectric the way a launcher would. It starts the backend replacement and
 * picks the activity from the manifest's launcher intent or from the activity property. It adds
 * string extras parsed from the extras property, then builds and sets up that activity. Once the
 * main looper is idle, it walks the decor view for the text dump and draws the decor into a
 * bitmap. Native graphics mode is what makes that drawing produce real pixels.
 */
package com.ixtetro.ttqian;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import com.ixtetro.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program against the backend replacement: the launcher activity of the manifest (or -Dactivity=class, with
 * -Dextras=key=value,key=value for its intent), after the application, as Android does. Prints
 * the visible screen as text and writes target/screen.png.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        System.out.println("== backend replacement at " + BackendServer.start());
        String activity = System.getProperty("activity", "");
        Intent intent;
        // An empty activity property means the package's own launcher intent.
        if (activity.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activity);
        }
        // Extras are key=value pairs separated by commas, and only the first '=' splits. For
        // example, a=1,b=x=y adds a="1" and b="x=y". An empty property splits into one empty
        // string, which has no '=' and is skipped, as is a pair like "=v" whose key would be
        // empty.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // The class is loaded from the intent's component, so a launcher intent and a named
        // activity take the same path. An unknown name fails here with ClassNotFoundException.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume and makes it visible, so the
        // decor view has a size before it is printed and drawn.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = controller.get().getWindow().getDecorView();
        System.out.println("== " + type.getName());
        print(decor, "");
        // The bitmap takes the decor's laid-out size, and ARGB_8888 keeps transparency in the
        // output.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when it cannot write the image, which fails the test. The
            // quality of 100 has no effect for PNG, which is lossless.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("== screen written to " + png.getPath());
    }

    /**
     * Prints one line per visible view, indented two spaces per level of depth. A view that is not
     * VISIBLE is skipped together with all of its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only ids whose top byte is 0x7f, the app's own resource ids, are resolved to names.
        // Framework ids and ids generated at run time print without one, because a lookup on them
        // would fail.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Empty texts are left off; non-empty ones are printed in quotes after the class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.isSelected()) {
            line.append(" [selected]");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
