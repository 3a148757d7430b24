package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, with Robolectric as the host: the launcher activity named by
 * the manifest, then each activity the app starts; prints the text on screen and saves it as
 * target/screen.png. It is no test. Run it with: mvn -B -q test-compile exec:exec@start
 * The property start.steps may hold a person's input, steps separated by ';':
 * "type:ID=TEXT" types TEXT into the view with id ID, "click:TEXT" taps the view that shows TEXT,
 * "click:@ID" the view with id ID.
 */
public final class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Host {

        private final Deque<Activity> activities = new ArrayDeque<>();

        @Test
        public void run() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            for (String step : System.getProperty("start.steps", "").split("\\s*;\\s*")) {
                if (step.startsWith("type:")) {
                    String[] field = step.substring(5).split("=", 2);
                    ((TextView) screen().findViewById(id(field[0]))).setText(field[1]);
                } else if (step.startsWith("click:")) {
                    String label = step.substring(6);
                    View view = label.startsWith("@") ? screen().findViewById(id(label.substring(1))) : find(screen(), label);
                    if (view == null) {
                        throw new IllegalArgumentException("nothing on screen shows " + step.substring(6));
                    }
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                settle();
            }
            View screen = screen();
            System.out.println("== " + activities.peek().getClass().getName());
            print(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        private static int id(String name) {
            Context context = RuntimeEnvironment.getApplication();
            return context.getResources().getIdentifier(name, "id", context.getPackageName());
        }

        private void start(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activities.push(Robolectric.buildActivity(type, intent).setup().get());
            settle();
        }

        /**
         * Lets the main looper run (and the app's background work, which runs on real threads), then
         * opens what the app started and drops what it finished.
         */
        private void settle() throws Exception {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
            }
            while (!activities.isEmpty() && activities.peek().isFinishing()) {
                activities.pop();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
            } else if (next != null) {
                System.out.println("(opens outside the app: " + next.getAction() + " " + next.getDataString() + ")");
            }
        }

        /** The window on top: a showing dialog, else the current activity. */
        private View screen() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog.getWindow().getDecorView();
            }
            return activities.peek().getWindow().getDecorView();
        }

        private static View find(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                    || text.contentEquals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = find(group.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
