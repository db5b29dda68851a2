/*
 * Opens ListBookViewMoreActivity with a KEY_TYPE against a StubServer and reads the list through
 * the binding of content_list's first child. The logged requests show how KEY_TYPE maps onto the
 * server's type: 4 asks for type 1, 2 for type 2 and 7 for type 3. The featured list loads three
 * books, loads one more page on scrolling, and stops at four without ever asking for page 3.
 * Earlier pages come from the cache when the server is down or the device is offline, and an empty
 * result, or an offline device with no cache, shows tvNoData.
 */
package com.dordaza.app;

import static com.dordaza.app.StubServer.texts;
import static com.dordaza.app.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dordaza.app.configs.DefaultConfig;
import com.dordaza.app.databinding.ItemBookGridAllBinding;
import com.dordaza.app.databinding.ItemBookListBinding;
import com.dordaza.app.databinding.ListDataBinding;
import com.dordaza.app.datastore.DataStoreManager;
import com.dordaza.app.model.ListType;
import com.dordaza.app.modelmanager.RequestManager;
import com.dordaza.app.view.activity.ListBookViewMoreActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The view-more book list: paging, request types, row layouts, cache and no-data states. */
@RunWith(RobolectricTestRunner.class)
public class ListBookViewMoreTest {
    private StubServer server;
    private ListBookViewMoreActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0);
        // baseUrl is static, so the activity's requests reach this server.
        RequestManager.baseUrl = server.url();
    }

    @After
    public void tearDown() {
        server.close();
        // listType is static; resetting it to grid keeps the list-layout test from leaking into
        // later tests.
        DefaultConfig.listType = new ListType(2, "Gridview");
    }

    private ListDataBinding open(int type) {
        return open(type, true);
    }

    private ListDataBinding open(int type, boolean visible) {
        ActivityController<ListBookViewMoreActivity> c = Robolectric.buildActivity(ListBookViewMoreActivity.class,
                new Intent().putExtra("KEY_TYPE", type)).create().start().resume();
        // Passing false skips visible(), as the paging test does before laying out the list itself
        // through scroll.
        activity = (visible ? c.visible() : c).get();
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.content_list)).getChildAt(0));
    }

    /**
     * Measures at exactly 480 by h pixels, then lays out within those bounds.
     */
    private static void lay(RecyclerView rv, int h) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, h);
    }

    /**
     * Alternates heights of 100 and 1600 pixels three times, so the list re-lays out and binds
     * rows up to its end; the paging test relies on this to reach the next page.
     */
    private static void scroll(RecyclerView rv) {
        for (int i = 0; i < 3; i++) {
            lay(rv, 100);
            lay(rv, 1600);
        }
    }

    private long count(String line) {
        // The server thread appends to lines, so counting locks on it; only lines ending with the
        // given query are counted.
        synchronized (server.lines) {
            return server.lines.stream().filter(l -> l.endsWith(line)).count();
        }
    }

    @Test
    public void featuredListPagesOnceEachUntilTotalPage() {
        RecyclerView rv = open(4, false).rcvData;
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        scroll(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        scroll(rv);
        assertTrue(texts(rv).containsAll(List.of("The Quiet Harbor", "River of Lanterns", "Winter Garden", "Paper Birds")));
        assertTrue(DataBindingUtil.getBinding(rv.getChildAt(0)) instanceof ItemBookGridAllBinding);
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Waits a full second so that any extra page request has time to arrive before the counts
        // are checked.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(4, rv.getAdapter().getItemCount());
        // Each page is fetched exactly once, and nothing is requested past page 2 once the total
        // is reached.
        assertEquals(1, count("type=1&page=1"));
        assertEquals(1, count("type=1&page=2"));
        assertFalse(server.logged("page=3"));
    }

    @Test
    public void otherTypesAndListLayout() {
        // With list type 1, rows use ItemBookListBinding instead of the grid layout.
        DefaultConfig.listType = new ListType(1, "Listview");
        ListDataBinding b = open(2);
        RecyclerView rv = b.rcvData;
        waitFor(() -> texts(rv).contains("Paper Birds"));
        assertEquals(View.GONE, b.tvNoData.getVisibility());
        assertTrue(DataBindingUtil.getBinding(rv.getChildAt(0)) instanceof ItemBookListBinding);
        assertTrue(server.logged("GET /books/condition?type=2&page=1"));
        RecyclerView hot = open(7).rcvData;
        waitFor(() -> hot.getAdapter().getItemCount() == 2);
        assertTrue(server.logged("GET /books/condition?type=3&page=1"));
    }

    @Test
    public void cachedPagesShowWhenServerFailsOrDeviceOffline() {
        RecyclerView rv = open(4).rcvData;
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // After the server stops, a new activity must still show the cached books.
        server.close();
        RecyclerView again = open(4).rcvData;
        waitFor(() -> texts(again).contains("Paper Birds"));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline; the four cached books still appear.
        shadowOf(cm).setActiveNetworkInfo(null);
        RecyclerView offline = open(4).rcvData;
        waitFor(() -> offline.getAdapter().getItemCount() == 4);
    }

    @Test
    public void emptyResultAndOfflineWithoutCacheShowNoData() throws Exception {
        File f = File.createTempFile("books", ".json");
        Files.writeString(f.toPath(), "{\"books\": []}");
        server.close();
        // "--data" makes the server answer from this file, whose book list is empty.
        server = new StubServer(0, "--data", f.getPath());
        RequestManager.baseUrl = server.url();
        ListDataBinding b = open(2);
        waitFor(() -> b.tvNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, b.rcvData.getAdapter().getItemCount());
        assertTrue(server.logged("type=2&page=1"));
        // Clearing the cache and then going offline leaves nothing to show, so tvNoData appears
        // with zero items.
        DataStoreManager.clearCaching();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ListDataBinding off = open(4);
        waitFor(() -> off.tvNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, off.rcvData.getAdapter().getItemCount());
        f.delete();
    }
}
