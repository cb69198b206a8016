/*
 * Lets a TabActivity run on the framework's real tab code, with Robolectric doing the system's
 * part of starting tab activities. The TabActivity, TabHost and TabSpec shadows declare no
 * @Implementation methods of their own, so calls on those classes reach the real classes. The
 * LocalActivityManager shadow does three things. It builds each tab's activity with Robolectric on
 * its first start and keeps it by tab id. It sets the activity's parent to the manager's host. It
 * moves the current child through pause and resume as tabs switch and as the host's lifecycle is
 * dispatched to it.
 */
package com.evvevex.mxx;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host's tab support. Robolectric's own shadows give a TabActivity an off-screen TabHost that
 * starts no tab activity. With these, the framework's real TabActivity and TabHost run on the
 * layout's TabHost, and the tab activities that a real LocalActivityManager would start through
 * the system are built by Robolectric, each with the tab screen as its parent, and shown in the tab.
 */
public class RealTabs {
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(LocalActivityManager.class)
    public static class RealLocalActivityManager {
        @RealObject
        private LocalActivityManager real;
        /**
         * Children are keyed by tab id, and insertion order fixes the order in which dispatchStop
         * and dispatchDestroy reach them.
         */
        private final Map<String, ActivityController<Activity>> children = new LinkedHashMap<>();
        private Activity current;
        /**
         * True from dispatchResume until dispatchPause; a child that becomes current is resumed
         * only while this holds.
         */
        private boolean resumed;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws Exception {
            // A repeated id reuses the child already built and ignores the new intent.
            ActivityController<Activity> child = children.get(id);
            if (child == null) {
                @SuppressWarnings("unchecked")
                Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
                child = Robolectric.buildActivity(type, intent);
                // The framework field is set as well, so real Activity code that reads mParent,
                // such as isChild(), sees the host.
                Field parent = Activity.class.getDeclaredField("mParent");
                parent.setAccessible(true);
                Field group = LocalActivityManager.class.getDeclaredField("mParent");
                group.setAccessible(true);
                parent.set(child.get(), group.get(real));
                // Robolectric's ShadowActivity answers getParent() from its own field.
                org.robolectric.Shadows.shadowOf(child.get()).setParent((Activity) group.get(real));
                // Built children are created and started but not resumed here; resuming waits
                // until the host is resumed.
                child.create().start().postCreate(null);
                children.put(id, child);
            }
            // With the host resumed and tab a current, starting b pauses a and resumes b; starting
            // a again pauses b and resumes a without rebuilding it.
            if (current != child.get()) {
                pauseCurrent();
                current = child.get();
                if (resumed) {
                    child.resume();
                }
            }
            return current.getWindow();
        }

        private void pauseCurrent() {
            if (current != null && resumed) {
                controllerOf(current).pause();
            }
        }

        /**
         * current is only ever set from a stored child, so the throw is reached only for an
         * activity this manager did not build.
         */
        private ActivityController<Activity> controllerOf(Activity activity) {
            for (ActivityController<Activity> child : children.values()) {
                if (child.get() == activity) {
                    return child;
                }
            }
            throw new IllegalStateException();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current;
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<Activity> child = children.get(id);
            return child == null ? null : child.get();
        }

        @Implementation
        protected void dispatchResume() {
            resumed = true;
            if (current != null) {
                controllerOf(current).resume();
            }
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
            // The pause has to come before the flag is cleared, since pauseCurrent does nothing
            // once resumed is false.
            pauseCurrent();
            resumed = false;
        }

        @Implementation
        protected void dispatchStop() {
            for (ActivityController<Activity> child : children.values()) {
                child.stop();
            }
        }

        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            for (ActivityController<Activity> child : children.values()) {
                child.destroy();
            }
            children.clear();
            current = null;
        }
    }
}
