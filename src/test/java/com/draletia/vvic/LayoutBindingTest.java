package com.draletia.vvic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Every layout inflates; a data-binding layout's binding class finds all its views, and each
 * ButterKnife binder finds its required views in the layouts its class shows. Classes that are not
 * in this build yet (views, binders, bindings) are left out of the walk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    @Test
    public void layoutsInflateAndBindingsAndBindersFindTheirViews() throws Exception {
        // Included layouts and the views that inflate a binding layout of their own are bound
        // through the app's mapper: without it in the build they cannot be checked.
        assumeTrue("the app's DataBinderMapperImpl is not in the build yet",
                inBuild("com.draletia.vvic.DataBinderMapperImpl"));
        // The screens run in an activity under the app theme, which the material views need.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(R.style.AppTheme);
        Context context = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        // A binder counts as working when it binds one of the layouts its class shows; layout_classes.tsv
        // also lists layouts where its class only looks views up by hand.
        Map<String, String> binderFailures = new TreeMap<>();
        Set<String> bindersBound = new HashSet<>();
        int inflated = 0;
        for (String[] row : rows()) {
            String name = row[0];
            if (name.equals("activity_connect_bluetooth")) {
                continue;  // its BluetoothConnectedView takes the screen (an AppModuleActivity) as its context
            }
            int id = context.getResources().getIdentifier(name, "layout", "com.draletia.vvic");
            FrameLayout parent = new FrameLayout(context);
            View root;
            try {
                // A <merge> layout can only be inflated into a parent.
                inflater.inflate(id, parent, true);
                root = parent.getChildAt(0);
            } catch (RuntimeException e) {
                if (!missingClass(e)) {
                    failures.add(name + ": " + rootCause(e));
                }
                continue;
            }
            inflated++;
            if (!row[1].equals("-")) {
                Object tag = root.getTag();
                if (!("layout/" + name + "_0").equals(tag)) {
                    failures.add(name + ": root tag " + tag);
                } else {
                    String problem = bindingProblem(row[1], parent, root);
                    if (problem != null) {
                        failures.add(name + ": " + problem);
                    }
                }
            }
            for (String binder : row[2].split(",")) {
                if (binder.equals("-")) {
                    continue;
                }
                String problem = binderProblem(binder, root);
                if (problem == null) {
                    bindersBound.add(binder);
                } else if (!problem.isEmpty()) {
                    binderFailures.put(binder, name + ": " + problem);
                }
            }
        }
        for (Map.Entry<String, String> e : binderFailures.entrySet()) {
            if (!bindersBound.contains(e.getKey())) {
                failures.add(e.getKey() + " over " + e.getValue());
            }
        }
        assertTrue("no layout inflated", inflated > 0);
        assertTrue("no binder ran", !bindersBound.isEmpty());
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Null when the binding found every view it holds (or its class is not in the build). */
    private static String bindingProblem(String className, FrameLayout parent, View root) throws Exception {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
        Object binding;
        try {
            Constructor<?> single = constructor(type, View.class);
            if (single != null) {
                binding = single.newInstance(null, root);
            } else if (constructor(type, View[].class) == null) {
                return "no constructor taking the root view";
            } else {
                View[] roots = new View[parent.getChildCount()];
                for (int i = 0; i < roots.length; i++) {
                    roots[i] = parent.getChildAt(i);
                }
                binding = constructor(type, View[].class).newInstance(null, roots);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            return String.valueOf(e.getCause());
        }
        for (Class<?> c = type; c != null && c.getName().startsWith("com."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !Modifier.isFinal(f.getModifiers())
                        || f.getType().isPrimitive()) {
                    continue;
                }
                f.setAccessible(true);
                if (f.get(binding) == null && (View.class.isAssignableFrom(f.getType())
                        || f.getType().getName().endsWith("Binding"))) {
                    return "binding field " + f.getName() + " is null";
                }
            }
        }
        return null;
    }

    private static boolean inBuild(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    private static Constructor<?> constructor(Class<?> type, Class<?> rootType) {
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 2 && p[1] == rootType) {
                c.setAccessible(true);
                return c;
            }
        }
        return null;
    }

    /** Null when the binder bound its target, "" when the binder is not in the build. */
    private static String binderProblem(String binderName, View root) throws Exception {
        Class<?> binderType;
        Class<?> targetType;
        try {
            binderType = Class.forName(binderName);
            targetType = Class.forName(binderName.substring(0, binderName.length() - "$$ViewBinder".length()));
        } catch (ClassNotFoundException | LinkageError e) {
            return "";
        }
        if (java.lang.reflect.Modifier.isAbstract(targetType.getModifiers())) {
            return "";  // its binder runs through the binders of its subclasses
        }
        Object target = allocate(targetType);
        Object binder = binderType.getDeclaredConstructor().newInstance();
        Class<?> finder = Class.forName("butterknife.ButterKnife$Finder");
        Object viewFinder = finder.getField("VIEW").get(null);
        Method bind = null;
        for (Method m : binderType.getMethods()) {
            if (m.getName().equals("bind") && m.getParameterTypes().length == 3) {
                bind = m;
            }
        }
        try {
            bind.invoke(binder, viewFinder, target, root);
            return null;
        } catch (java.lang.reflect.InvocationTargetException e) {
            return String.valueOf(e.getCause());
        }
    }

    /** An instance of the binder's target without running its constructor, as ButterKnife only fills fields. */
    private static Object allocate(Class<?> type) throws Exception {
        Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeType.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        return unsafeType.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), type);
    }

    private static String rootCause(Throwable e) {
        while (e.getCause() != null) {
            e = e.getCause();
        }
        return e.toString();
    }

    /** A view class that is not written yet: the layout waits for it. */
    private static boolean missingClass(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                return true;
            }
        }
        return false;
    }

    private static List<String[]> rows() throws Exception {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                LayoutBindingTest.class.getResourceAsStream("layout_classes.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#") && !line.isEmpty()) {
                    rows.add(line.split("\t"));
                }
            }
        }
        return rows;
    }
}
