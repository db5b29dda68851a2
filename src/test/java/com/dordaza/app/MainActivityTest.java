/*
 * Checks that launching MainActivity under Robolectric puts a FragmentSearch into the content_main
 * container with the search box present, and that a TextViewRegular created on that activity uses
 * the TypeFaceUtil normal font.
 */
package com.dordaza.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dordaza.app.view.activity.MainActivity;
import com.dordaza.app.view.fragment.FragmentSearch;
import com.dordaza.app.widgets.textview.TextViewRegular;
import com.dordaza.app.widgets.textview.TypeFaceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsSearchInAppFont() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof FragmentSearch);
        TextViewRegular text = new TextViewRegular(activity);
        assertNotNull(TypeFaceUtil.getInstant().normal);
        // assertSame checks identity, so the view must hold the very Typeface object kept by the
        // TypeFaceUtil instance, not just an equal font.
        assertSame(TypeFaceUtil.getInstant().normal, text.getTypeface());
        assertNotNull(activity.findViewById(R.id.edt_search));
    }
}
