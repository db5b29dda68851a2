/*
 * Renders lists of Gson-built models through SingleAdapter, each with its row view model, and
 * checks the texts shown and the intent a row click starts. It then inflates each layout file
 * under src/main/res/layout through DataBindingUtil and checks the name of every binding class
 * produced. Last, it checks that each TextView subclass uses its matching TypeFaceUtil font. The
 * MainActivity from setUp is the context for every view and records the activities that clicks
 * start.
 */
package com.dordaza.app;

import static com.dordaza.app.StubServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dordaza.app.base.model.BaseModel;
import com.dordaza.app.base.view.SingleAdapter;
import com.dordaza.app.base.vm.BaseViewModelAdapter;
import com.dordaza.app.databinding.ItemActorBinding;
import com.dordaza.app.databinding.ItemDetailsChapterNormalBinding;
import com.dordaza.app.datastore.DataStoreManager;
import com.dordaza.app.model.Book;
import com.dordaza.app.model.Category;
import com.dordaza.app.model.Chapter;
import com.dordaza.app.model.Comment;
import com.dordaza.app.model.DetailsChapter;
import com.dordaza.app.view.activity.ListBookViewMoreActivity;
import com.dordaza.app.view.activity.MainActivity;
import com.dordaza.app.view.activity.OpenChapterActivity;
import com.dordaza.app.viewmodel.item.*;
import com.dordaza.app.widgets.textview.*;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Rows through SingleAdapter and the layouts through DataBinderMapper. */
@RunWith(RobolectricTestRunner.class)
public class RowsAndBindingsTest {
    /**
     * The placeholders are id, title, page and description. page is left unquoted so it parses as
     * a number. The description carries HTML markup, which the download row shows as plain "Bold
     * text".
     */
    private static final String CHAPTER = "{\"id\":\"%s\",\"title\":\"%s\",\"type\":\"epub\",\"attachment\":\"http://localhost/x.epub\","
            + "\"author\":\"Ann Author\",\"publisher\":\"Pub House\",\"status\":\"Full\",\"page\":%s,\"description\":\"<b>Bold</b> text\"}";
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Parses each JSON string into the model class and hands the list, layout and view model class
     * to SingleAdapter. measure(0, 0) passes unspecified specs. layout to 480×3000 then makes the
     * RecyclerView create and bind rows, so getChildAt and texts find them.
     */
    private <T> RecyclerView show(int layout, Class<? extends BaseViewModelAdapter> vm, Class<T> model, String... json) {
        List<T> items = new java.util.ArrayList<>();
        for (String j : json) items.add(new Gson().fromJson(j, model));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SingleAdapter(activity, layout, items, vm));
        list.measure(0, 0);
        list.layout(0, 0, 480, 3000);
        return list;
    }

    /**
     * Clicks the row if it has its own listener and otherwise its first child.
     * getNextStartedActivity returns the intent that click started, and null if it started none.
     */
    private Intent click(RecyclerView list, int row) {
        android.view.View view = list.getChildAt(row);
        (view.hasOnClickListeners() ? view : ((android.view.ViewGroup) view).getChildAt(0)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsShowTheirModelsAndClicksOpenTheirScreens() {
        String book = "{\"id\":\"%s\",\"title\":\"%s\",\"author\":\"Ann Author\",\"publisher\":\"Pub House\",\"status\":\"Updating\"}";
        RecyclerView books = show(R.layout.item_book_list, ItemBookVM.class, Book.class, String.format(book, 1, "First Book"), String.format(book, 2, "Second Book"));
        assertTrue(texts(books).containsAll(List.of("First Book", "Second Book", "Ann Author", "Pub House", "Updating")));
        assertTrue(texts(show(R.layout.item_book_grid_all, ItemBookVM.class, Book.class, String.format(book, 1, "Grid One"), String.format(book, 2, "Grid Two")))
                .containsAll(List.of("Grid One", "Grid Two")));

        // %2$s and %1$s reuse the arguments. format(named, 2, "Bob") gives name "Bob", content
        // "Said Bob" and time "10:02".
        String named = "{\"id\":\"%s\",\"name\":\"%s\",\"content\":\"Said %2$s\",\"time\":\"10:0%1$s\"}";
        RecyclerView categories = show(R.layout.item_category_type_1, ItemCategoryVM.class, Category.class, String.format(named, 4, "Featured"), String.format(named, 3, "Hot"));
        assertTrue(texts(categories).containsAll(List.of("Featured", "Hot")));
        // Row 1 is the category built with id 3 ("Hot"), and the intent carries KEY_TYPE 3, so the
        // type comes from the clicked category's id.
        Intent intent = click(categories, 1);
        assertEquals(ListBookViewMoreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("KEY_TYPE", 0));
        assertTrue(texts(show(R.layout.item_actor, ItemActorVM.class, BaseModel.class, String.format(named, 1, "Ann"), String.format(named, 2, "Bob")))
                .containsAll(List.of("Ann", "Bob")));
        assertTrue(texts(show(R.layout.item_comment, ItemCommentVM.class, Comment.class, String.format(named, 1, "Ann"), String.format(named, 2, "Bob")))
                .containsAll(List.of("Ann", "Said Bob", "10:01", "10:02")));

        // Pages 7 and 9 and the status "Full" appear as text in the bookmark rows.
        RecyclerView marks = show(R.layout.item_chapter_bookmark, ItemChapterBookmarkVM.class, Chapter.class, String.format(CHAPTER, 11, "Mark One", 7), String.format(CHAPTER, 12, "Mark Two", 9));
        assertTrue(texts(marks).containsAll(List.of("Mark One", "Mark Two", "7", "9", "Full")));
        intent = click(marks, 1);
        assertEquals(OpenChapterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", ((Chapter) intent.getParcelableExtra("KEY_CHAPTER")).getId());
        // Bookmark rows open the chapter with KEY_FLAG 2. Download rows below use KEY_FLAG 1 and
        // also set KEY_IS_DOWNLOAD true.
        assertEquals(2, intent.getIntExtra("KEY_FLAG", 0));

        RecyclerView downloads = show(R.layout.item_chapter_download, ItemChapterDownloadVM.class, Chapter.class, String.format(CHAPTER, 21, "Down One", 0), String.format(CHAPTER, 22, "Down Two", 0));
        assertTrue(texts(downloads).containsAll(List.of("Down One", "Down Two", "Bold text")));
        intent = click(downloads, 0);
        assertEquals("21", ((Chapter) intent.getParcelableExtra("KEY_CHAPTER")).getId());
        assertTrue(intent.getBooleanExtra("KEY_IS_DOWNLOAD", false));
        assertEquals(1, intent.getIntExtra("KEY_FLAG", 0));

        // The size is stored before the rows are built, and each row picks it up when it binds.
        // Expecting 22 × scaledDensity means the value is applied as sp: at scaledDensity 1.5 that
        // is 33 px.
        DataStoreManager.setTextSize(22);
        RecyclerView parts = show(R.layout.item_details_chapter_normal, ItemChapterNormalVM.class, DetailsChapter.class, "{\"content\":\"Once upon\"}", "{\"content\":\"a time\"}");
        assertTrue(texts(parts).containsAll(List.of("Once upon", "a time")));
        TextView part = ((ItemDetailsChapterNormalBinding) DataBindingUtil.getBinding(parts.getChildAt(0))).tvChapter;
        assertEquals(22 * activity.getResources().getDisplayMetrics().scaledDensity, part.getTextSize(), 0.01);
    }

    @Test
    public void everyMappedLayoutBindsToItsClassAndFontsAreTheAppFonts() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(activity);
        int bound = 0;
        // The path is relative to the working directory, so the test must run from the module
        // root. Each file name is turned into its R.layout id by reflection, and layouts with no
        // binding give null and are skipped.
        for (String file : new java.io.File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null), null, false);
            if (binding == null) continue;
            bound++;
            // Builds the expected class name from the snake_case file name. item_book_list becomes
            // ItemBookListBinding. Empty parts from doubled underscores are skipped, and base_list
            // is the one layout named ListDataBinding.
            StringBuilder expected = new StringBuilder();
            for (String part : name.split("_"))
                if (!part.isEmpty()) expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(name, name.equals("base_list") ? "ListDataBinding" : expected + "Binding", binding.getClass().getSimpleName());
        }
        // Exactly 21 layout files produce a binding, so adding or removing a data-binding layout
        // changes this count.
        assertEquals(21, bound);
        ViewDataBinding comment = DataBindingUtil.inflate(inflater, R.layout.item_comment, null, false);
        // item_comment's root is not an item_actor layout, so binding it with ItemActorBinding
        // throws.
        assertThrows(RuntimeException.class, () -> ItemActorBinding.bind(comment.getRoot()));

        TypeFaceUtil fonts = TypeFaceUtil.getInstant();
        // The order of the fonts must match the order of the views below, because they are
        // compared by index.
        Typeface[] expected = {fonts.normal, fonts.bold, fonts.italic, fonts.boldItalic, fonts.light, fonts.lightItalic};
        TextView[] views = {new TextViewRegular(activity), new TextViewBold(activity), new TextViewItalic(activity),
                new TextViewBoldItalic(activity), new TextViewLight(activity), new TextViewLightItalic(activity)};
        for (int i = 0; i < views.length; i++) assertSame(expected[i], views[i].getTypeface());
    }
}
