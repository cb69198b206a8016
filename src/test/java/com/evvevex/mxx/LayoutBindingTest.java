/*
 * Inflates, under Robolectric, every layout that the generated binder mapper knows as a
 * data-binding layout, and checks that each resulting binding has every public instance field
 * filled. It walks R.layout's fields by reflection, asks the mapper for each layout's "_0" tag,
 * and skips layouts it returns 0 for. The rest are inflated through DataBindingUtil, and any null
 * field is recorded by layout and field name.
 */
package com.evvevex.mxx;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /** Every data-bound layout inflates through DataBindingUtil and the app's mapper with each view field set. */
    @Test
    public void everyBoundLayoutBindsAllItsViews() throws Exception {
        // Wrapping the application in AppTheme gives the layouts' theme attribute references a
        // theme to resolve against while inflating.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> bound = new ArrayList<>();
        List<String> unset = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // A zero id means the mapper has no binding for this tag, so the layout is a plain one
            // and is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            // getInt(null) reads the static resource id; the null parent and false attach flag
            // inflate the view on its own.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            bound.add(name);
            // The public view fields are declared on the binding's superclass, so that is the
            // class whose fields are read.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                    unset.add(name + "." + field.getName());
                }
            }
        }
        // 57 is the count of layouts the mapper recognised; adding or removing a data-bound layout
        // changes it.
        assertEquals(57, bound.size());
        assertTrue("unset binding fields: " + unset, unset.isEmpty());
    }
}
