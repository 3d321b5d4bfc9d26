/*
 * Robolectric tests check that data-binding classes tie to their layout's views. One builds a
 * binding by hand over an inflated layout and sets values on it; the other inflates through a
 * generated binding class. Both then look the binding back up from its root view, so a binding not
 * linked to its root fails either test.
 */
package com.draletia.vvic.databinding;

import com.draletia.vvic.activity.ScreenTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;
import com.lorlavik.module.base.databinding.ServiceCheckDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Data-binding layouts: a binding finds its layout's views and shows the values set on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutTest {

    @Test
    public void boundTextViewShowsValueSetOnBinding() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.include_shop_center_tab, null);
        // What the app's mapper builds for include_shop_center_tab.
        DualTextBinding binding = new DualTextBinding(null, root);

        binding.setTitle("Stall 12");
        binding.setSubtitle("Floor 3");
        // The setters only queue a rebind, so the text views keep their old text until the main
        // looper is idled here.
        ScreenTestBase.idleMain();

        assertEquals("Stall 12", binding.titleText.getText().toString());
        assertEquals("Floor 3", binding.subtitleText.getText().toString());
        // getBinding works only if the constructor linked the binding to this root.
        assertSame(binding, DataBindingUtil.getBinding(root));
    }

    @Test
    public void inflateThroughBindingClassFindsViewsById() {
        ServiceCheckDialogBinding binding = ServiceCheckDialogBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));

        View root = binding.getRoot();
        // These ids come from the base module's R, where this layout's views are declared.
        assertSame(binding.protocolText, root.findViewById(com.lorlavik.module.base.R.id.tv_content));
        assertSame(binding.confirmButton, root.findViewById(com.lorlavik.module.base.R.id.tv_yes));
        // The layout tag has been read and replaced by the link to the binding.
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
    }
}
