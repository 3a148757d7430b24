/*
 * Drives the app in Robolectric outside any test suite: main runs the nested Host class through
 * JUnitCore, and Host's single test method does the driving. Host keeps a stack of the app's live
 * activities. start builds an activity, pushes it and calls settle, which lets time pass, reports
 * new toasts, pops finished activities and starts the next activity the app asked for, so the two
 * call each other until the app starts no more screens. Each step searches screen(), the window on
 * top, with find, and at the end that window is printed and drawn to the PNG.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would, with Robolectric as the host: the launcher activity named by
 * the manifest, then each activity the app starts; prints the text on screen and saves it as
 * target/screen.png. It is no test. Run it with: mvn -B -q test-compile exec:exec@start
 * The property start.steps may hold a person's input, steps separated by ';':
 * "type:ID=TEXT" types TEXT into the view with id ID, "click:TEXT" taps the view that shows TEXT,
 * "click:@ID" the view with id ID, "pull" pulls the innermost swipe-refresh layout on screen down,
 * "pick:TEXT" chooses the item showing TEXT in the spinner on screen. The screen is tall enough for
 * the main list; a browser is installed for web links.
 */
public final class Launcher {

    public static void main(String[] args) {
        // Host runs as a JUnit test because only then does RobolectricTestRunner set up the
        // Android environment and apply the annotations below.
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when run finished without throwing; any failed step shows up as
        // a failure trace on stderr and gives 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h1200dp")
    public static final class Host {

        /**
         * The top of this stack is the activity on screen. start pushes, settle pops activities
         * that are finishing, and an empty stack means the app has closed.
         */
        private final Deque<Activity> activities = new ArrayDeque<>();
        /**
         * The last toast already printed, compared by identity, so that settle reports each new
         * toast once.
         */
        private Toast toast;

        @Test
        public void run() throws Exception {
            // each frame draws the windows, as a device's do: the drawer slides, animations end
            ShadowView.setUseRealViewAnimations(true);
            ShadowView.setUseRealDrawTraversals(true);
            // a browser, for web links
            Context context = RuntimeEnvironment.getApplication();
            // A made-up component with no class behind it. Once the filter below is added, package
            // manager queries for http and https view intents find an activity.
            ComponentName browser = new ComponentName("browser", "browser.Browser");
            ShadowPackageManager packages = shadowOf(context.getPackageManager());
            packages.addActivityIfNotPresent(browser);
            IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
            // startActivity adds CATEGORY_DEFAULT to implicit intents, so a filter without this
            // category would not match them.
            web.addCategory(Intent.CATEGORY_DEFAULT);
            web.addDataScheme("http");
            web.addDataScheme("https");
            packages.addIntentFilterForActivity(browser, web);
            // The manifest's launcher activity comes back as an intent with an explicit component,
            // which start needs in order to load the class.
            start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            // Splits on ';' and trims the spaces around it: "type:code=42 ; click:Send" gives two
            // steps. An unset property gives one empty step, which matches no branch, so only
            // settle runs.
            for (String step : System.getProperty("start.steps", "").split("\\s*;\\s*")) {
                // Once the app has closed, the remaining steps are skipped.
                if (activities.isEmpty()) {
                    break;
                }
                if (step.equals("pull")) {
                    // The predicate version of find returns the deepest match, which is the
                    // innermost swipe-refresh layout; pull throws when there is none.
                    pull(find(screen(), SwipeRefreshLayout.class::isInstance));
                } else if (step.startsWith("pick:")) {
                    // A null spinner is passed through, and pick throws for it with the same
                    // message as for missing text.
                    pick((AbsSpinner) find(screen(), AbsSpinner.class::isInstance), step.substring(5));
                } else if (step.startsWith("type:")) {
                    // The limit of 2 keeps later '=' signs in the text: "type:note=a=b" sets "a=b"
                    // on the view with id note.
                    String[] field = step.substring(5).split("=", 2);
                    ((TextView) screen().findViewById(id(field[0]))).setText(field[1]);
                } else if (step.startsWith("click:")) {
                    String label = step.substring(6);
                    // A leading '@' selects by resource id name; otherwise the view must show
                    // exactly this text or have it as its content description.
                    View view = label.startsWith("@") ? screen().findViewById(id(label.substring(1))) : find(screen(), label);
                    if (view == null) {
                        throw new IllegalArgumentException("nothing on screen shows " + step.substring(6));
                    }
                    // find returns the deepest match, often a label inside a clickable row, so
                    // this climbs to the nearest clickable ancestor. At the root the parent is no
                    // longer a View, and the root itself is clicked.
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                // Every step is followed by settle, so the next step sees the screen the previous
                // one led to.
                settle();
            }
            if (activities.isEmpty()) {
                System.out.println("(the app closed)");
                return;
            }
            View screen = screen();
            // Names the top activity even when screen is a showing dialog.
            System.out.println("== " + activities.peek().getClass().getName());
            print(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        /** A finger put near the top of the layout and moved down half the screen, then lifted. */
        private static void pull(View layout) {
            if (layout == null) {
                throw new IllegalArgumentException("nothing on screen pulls to refresh");
            }
            long down = SystemClock.uptimeMillis();
            float x = layout.getWidth() / 2f;
            // Touches the layout 10 pixels from its top edge, horizontally centred.
            layout.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
            // Moves down in 20-pixel steps: for a height of 1000 the finger passes y = 10, 30, …
            // 490 and lifts at 500. The events go straight to onTouchEvent and bypass
            // dispatchTouchEvent and interception.
            for (int y = 10; y <= layout.getHeight() / 2; y += 20) {
                layout.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            }
            layout.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, layout.getHeight() / 2f, 0));
        }

        private static void pick(AbsSpinner spinner, String text) {
            // A null spinner skips the loop and reaches the throw.
            for (int i = 0; spinner != null && i < spinner.getCount(); i++) {
                // Each item gets a fresh view from the adapter, with no recycled view passed in,
                // and the first item whose view shows the text is selected.
                if (find(spinner.getAdapter().getView(i, null, spinner), text) != null) {
                    spinner.setSelection(i);
                    return;
                }
            }
            throw new IllegalArgumentException("no spinner on screen shows " + text);
        }

        private static int id(String name) {
            Context context = RuntimeEnvironment.getApplication();
            // getIdentifier gives 0 when the app defines no id of that name.
            return context.getResources().getIdentifier(name, "id", context.getPackageName());
        }

        private void start(Intent intent) throws Exception {
            // The intent must name its component. A class that is not an Activity fails the
            // asSubclass cast.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup moves the activity through create, start and resume until its window is
            // visible.
            activities.push(Robolectric.buildActivity(type, intent).setup().get());
            // settle may call start again, so an activity that opens another one at once leads to
            // a chain of pushes.
            settle();
        }

        /**
         * Lets the main looper run (and the app's background work, which runs on real threads), then
         * opens what the app started and drops what it finished.
         */
        private void settle() throws Exception {
            // Twenty rounds of 200 ms of looper time plus a 50 ms real sleep advance the clock by
            // 4 s and wait about 1 s. The sleeps give real threads time to post results, which the
            // next round runs.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
            }
            // getLatestToast is null until a toast appears, so the first toast always differs from
            // the stored null.
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            // Pops only from the top: a finishing activity under a live one stays until it reaches
            // the top.
            while (!activities.isEmpty() && activities.peek().isFinishing()) {
                activities.pop();
            }
            // Reads one started intent per call. An intent with a component is opened in-process;
            // an implicit one, such as a web link, is only reported.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
            } else if (next != null) {
                System.out.println("(opens outside the app: " + next.getAction() + " " + next.getDataString() + ")");
            }
        }

        /** The window on top: a showing dialog, else the current activity. */
        private View screen() {
            // A dialog counts only while showing, so a dismissed latest dialog falls back to the
            // activity. With an empty stack peek gives null, which is why callers check for
            // emptiness first.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog.getWindow().getDecorView();
            }
            return activities.peek().getWindow().getDecorView();
        }

        private static View find(View view, String text) {
            // The TextView match compares the whole text, case-sensitively; a partial label
            // matches nothing.
            return find(view, shown -> shown instanceof TextView && text.contentEquals(((TextView) shown).getText())
                    || text.contentEquals(String.valueOf(shown.getContentDescription())));
        }

        /** The visible view that matches, the deepest first, or null. */
        private static View find(View view, Predicate<View> match) {
            // An INVISIBLE or GONE view hides its whole subtree from the search.
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Children are searched before the group itself, in child order, so the first
                // child holding a match wins, and a group matches only when no descendant does.
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = find(group.getChildAt(i), match);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return match.test(view) ? view : null;
        }

        private static void print(View view) {
            // Hidden subtrees print nothing, so the output follows what is visible, depth-first in
            // child order.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty TextViews are skipped to keep blank lines out of the output.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof WebView) {
                System.out.println("(web page: " + ((WebView) view).getUrl() + ")");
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
