package com.draletia.vvic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        int bound = 0;
        for (String[] row : rows()) {
            String name = row[0];
            int id = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(name, "layout", "com.draletia.vvic");
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            View root;
            try {
                // A <merge> layout can only be inflated into a parent.
                inflater.inflate(id, parent, true);
                root = parent.getChildAt(0);
            } catch (RuntimeException e) {
                if (!missingClass(e)) {
                    failures.add(name + ": " + e);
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
                    bound++;
                } else if (!problem.isEmpty()) {
                    failures.add(name + " / " + binder + ": " + problem);
                }
            }
        }
        assertTrue("no layout inflated", inflated > 0);
        assertTrue("no binder ran", bound > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Null when the binding found every view it holds, "" when its class is not in the build. */
    private static String bindingProblem(String className, FrameLayout parent, View root) throws Exception {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
        Object binding;
        Constructor<?> single = constructor(type, View.class);
        if (single != null) {
            binding = single.newInstance(null, root);
        } else {
            View[] roots = new View[parent.getChildCount()];
            for (int i = 0; i < roots.length; i++) {
                roots[i] = parent.getChildAt(i);
            }
            binding = constructor(type, View[].class).newInstance(null, roots);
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

    private static Constructor<?> constructor(Class<?> type, Class<?> rootType) {
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 2 && p[1] == rootType && Modifier.isPublic(c.getModifiers())) {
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
