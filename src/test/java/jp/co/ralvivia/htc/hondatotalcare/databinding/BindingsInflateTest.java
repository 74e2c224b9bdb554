package jp.co.ralvivia.htc.hondatotalcare.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Every view-binding class of the app binds its own layout: each is inflated through the binding's own static
// inflate, so a layout that lacks a bound id, gives it another view type or lacks an include fails here by name.
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingClassBindsItsLayout() throws Exception {
        // views that show the member's current car (the maintenance history) read it while they are built
        LocalData.getInstance().setMyCarInfoData(new TaldevoMyCarInfo());
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : bindingClassNames()) {
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name);
            if (!ViewBinding.class.isAssignableFrom(type)) continue;
            try {
                // a screen's own inflater, as the app's activities and fragments inflate (it takes <fragment> tags)
                ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
                controller.get().setTheme(R.style.taldevo_theme);
                AppCompatActivity screen = controller.create().get();
                ViewBinding binding = inflate(type, screen.getLayoutInflater(), screen);
                if (binding.getRoot() == null) throw new AssertionError("no root view");
                bound++;
            } catch (Throwable e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                Throwable root = cause;
                while (root.getCause() != null && root.getCause() != root) root = root.getCause();
                failures.add(name + ": " + cause + (root == cause ? "" : "\n    (" + root + ")"));
            }
        }
        assertTrue(bound + " bound; these did not:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue("no binding classes found", bound > 0);
    }

    /** The binding's own inflate: the plain one, else the one with a parent (a layout rooted in merge needs one). */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, Context context) throws Exception {
        try {
            Method plain = type.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) plain.invoke(null, inflater);
        } catch (NoSuchMethodException e) {
            Method withParent = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) withParent.invoke(null, inflater, new FrameLayout(context));
        }
    }

    /** The top-level classes of the compiled databinding package. */
    private TreeSet<String> bindingClassNames() {
        File classes = new File("target/classes/" + getClass().getPackage().getName().replace('.', '/'));
        TreeSet<String> names = new TreeSet<>();
        File[] files = classes.listFiles();
        if (files == null) throw new AssertionError("no compiled classes in " + classes);
        for (File f : files) {
            String n = f.getName();
            if (n.endsWith(".class") && !n.contains("$")) names.add(n.substring(0, n.length() - ".class".length()));
        }
        return names;
    }
}
