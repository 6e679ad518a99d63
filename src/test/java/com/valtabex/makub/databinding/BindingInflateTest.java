/*
 * Checks that layouts inflated through DataBindingUtil come back as their generated binding
 * classes with their view fields filled in. One layout is plain, and the other has includes whose
 * nested bindings must also be reachable.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.valtabex.makub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Bound layouts inflate through DataBindingUtil (DataBinderMapper) into their binding classes. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /**
     * The inflater uses the Robolectric application context; the layouts are inflated with no
     * parent and are not attached.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void plainLayoutMapsItsViews() {
        AdapterNewsBinding b = DataBindingUtil.inflate(inflater, R.layout.adapter_news, null, false);
        assertNotNull(b.tvTopic);
        assertNotNull(b.imgNews);
        // getBinding on the root returns the same binding object, which shows that the root view
        // was tagged with it during inflation.
        assertEquals(b, DataBindingUtil.getBinding(b.getRoot()));
    }

    @Test
    public void layoutWithIncludesMapsTheIncludedBindings() {
        ActivitySignupPersonalPinBinding b = DataBindingUtil.inflate(inflater, R.layout.activity_signup_personal_pin, null, false);
        // Each included layout is exposed as a binding of its own, so it is reached through
        // getRoot rather than as a view.
        assertNotNull(b.includePinPad.getRoot());
        assertNotNull(b.includePinCreate.getRoot());
        assertNotNull(b.toolBar.getRoot());
        assertNotNull(b.tvTitlePin);
    }
}
