/*
 * Maps layouts to their data-binding classes. getLayoutId turns a root view's tag string, such as
 * "layout/item_comment_0", into a layout resource id. getDataBinder uses that id to choose which
 * binding class's static bind method wraps the view. convertBrIdToString turns a numeric
 * binding-variable id back into its name, using the same order as the BR constants. Unknown input
 * yields null or 0 instead of an exception, and the class holds no mutable state, so calls can
 * come in any order.
 */
package android.databinding;

import android.view.View;

import com.dordaza.app.databinding.BaseListBinding;
import com.dordaza.app.databinding.FragmentAboutBinding;
import com.dordaza.app.databinding.FragmentChapterBinding;
import com.dordaza.app.databinding.FragmentDetailsChapterBinding;
import com.dordaza.app.databinding.FragmentDetailsChapterMp3Binding;
import com.dordaza.app.databinding.FragmentDetailsChapterNormalBinding;
import com.dordaza.app.databinding.FragmentDetailsChapterPdfBinding;
import com.dordaza.app.databinding.FragmentDetailsChapterVideoBinding;
import com.dordaza.app.databinding.FragmentFeedbackBinding;
import com.dordaza.app.databinding.FragmentSearchBinding;
import com.dordaza.app.databinding.FragmentSettingsBinding;
import com.dordaza.app.databinding.ItemActorBinding;
import com.dordaza.app.databinding.ItemBookGridAllBinding;
import com.dordaza.app.databinding.ItemBookGridHomeBinding;
import com.dordaza.app.databinding.ItemBookListBinding;
import com.dordaza.app.databinding.ItemCategoryType1Binding;
import com.dordaza.app.databinding.ItemChapterBookmarkBinding;
import com.dordaza.app.databinding.ItemChapterDownloadBinding;
import com.dordaza.app.databinding.ItemCommentBinding;
import com.dordaza.app.databinding.ItemDetailsChapterNormalBinding;
import com.dordaza.app.databinding.ListDataBinding;

class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Returns the result of bind(view, bindingComponent) on the binding class that matches layoutId.
   * The id is usually the one getLayoutId produced from the same view's tag. The layout named
   * _base_list is bound by BaseListBinding, while base_list is bound by ListDataBinding, so the
   * pairing follows these cases and not the file names.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                // For example, a view inflated from _base_list arrives with R.layout._base_list
                // and comes back wrapped as a BaseListBinding.
                case com.dordaza.app.R.layout._base_list:
                    return BaseListBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.base_list:
                    return ListDataBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_about:
                    return FragmentAboutBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_chapter:
                    return FragmentChapterBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_details_chapter:
                    return FragmentDetailsChapterBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_details_chapter_mp3:
                    return FragmentDetailsChapterMp3Binding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_details_chapter_normal:
                    return FragmentDetailsChapterNormalBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_details_chapter_pdf:
                    return FragmentDetailsChapterPdfBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_details_chapter_video:
                    return FragmentDetailsChapterVideoBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_feedback:
                    return FragmentFeedbackBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_search:
                    return FragmentSearchBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.fragment_settings:
                    return FragmentSettingsBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.item_actor:
                    return ItemActorBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.item_book_grid_all:
                    return ItemBookGridAllBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.item_book_grid_home:
                    return ItemBookGridHomeBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.item_book_list:
                    return ItemBookListBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.item_category_type_1:
                    return ItemCategoryType1Binding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.item_chapter_bookmark:
                    return ItemChapterBookmarkBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.item_chapter_download:
                    return ItemChapterDownloadBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.item_comment:
                    return ItemCommentBinding.bind(view, bindingComponent);
                case com.dordaza.app.R.layout.item_details_chapter_normal:
                    return ItemDetailsChapterNormalBinding.bind(view, bindingComponent);
        }
    // Any layout id not listed above ends here, so callers must treat null as "this layout has no
    // binding class here".
    return null;
  }
  /**
   * This overload, for a layout given as several root views, returns null for every input, so no
   * layout here is bound through a views array.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
  /**
   * Returns 0 for a null tag or an unknown tag. Otherwise it returns the layout id whose tag is
   * "layout/" plus the layout name plus "_0". A caller can pass the result straight to
   * getDataBinder.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The switch on the hash narrows the search to one case before any string comparison is done.
    // Each case label must equal the hashCode of the literal it checks; if a tag literal is edited
    // without changing its label, that tag can never match.
    final int code = tag.hashCode();
    switch(code) {
      case -2090924845: {
        // Different strings can share a hash code, so this equals check is what stops an unrelated
        // tag with the same hash from being given this layout.
        if(tag.equals("layout/fragment_details_chapter_video_0")) {
          return com.dordaza.app.R.layout.fragment_details_chapter_video;
        }
        // A tag whose hash matches but whose text differs leaves the switch and falls through to
        // the final return 0.
        break;
      }
      case -1936169559: {
        if(tag.equals("layout/item_comment_0")) {
          return com.dordaza.app.R.layout.item_comment;
        }
        break;
      }
      case -1648731965: {
        if(tag.equals("layout/fragment_search_0")) {
          return com.dordaza.app.R.layout.fragment_search;
        }
        break;
      }
      case -1288537144: {
        if(tag.equals("layout/fragment_details_chapter_mp3_0")) {
          return com.dordaza.app.R.layout.fragment_details_chapter_mp3;
        }
        break;
      }
      case -1286075062: {
        if(tag.equals("layout/fragment_details_chapter_pdf_0")) {
          return com.dordaza.app.R.layout.fragment_details_chapter_pdf;
        }
        break;
      }
      case -1038061821: {
        if(tag.equals("layout/_base_list_0")) {
          return com.dordaza.app.R.layout._base_list;
        }
        break;
      }
      case -898394625: {
        if(tag.equals("layout/item_actor_0")) {
          return com.dordaza.app.R.layout.item_actor;
        }
        break;
      }
      case -13893551: {
        if(tag.equals("layout/fragment_details_chapter_normal_0")) {
          return com.dordaza.app.R.layout.fragment_details_chapter_normal;
        }
        break;
      }
      case 5285271: {
        if(tag.equals("layout/item_category_type_1_0")) {
          return com.dordaza.app.R.layout.item_category_type_1;
        }
        break;
      }
      case 67465431: {
        if(tag.equals("layout/fragment_details_chapter_0")) {
          return com.dordaza.app.R.layout.fragment_details_chapter;
        }
        break;
      }
      case 175252628: {
        if(tag.equals("layout/fragment_chapter_0")) {
          return com.dordaza.app.R.layout.fragment_chapter;
        }
        break;
      }
      case 285983368: {
        if(tag.equals("layout/item_book_grid_all_0")) {
          return com.dordaza.app.R.layout.item_book_grid_all;
        }
        break;
      }
      case 409048626: {
        if(tag.equals("layout/item_chapter_download_0")) {
          return com.dordaza.app.R.layout.item_chapter_download;
        }
        break;
      }
      case 478761498: {
        if(tag.equals("layout/item_book_grid_home_0")) {
          return com.dordaza.app.R.layout.item_book_grid_home;
        }
        break;
      }
      case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return com.dordaza.app.R.layout.fragment_settings;
        }
        break;
      }
      case 1251441662: {
        if(tag.equals("layout/item_book_list_0")) {
          return com.dordaza.app.R.layout.item_book_list;
        }
        break;
      }
      case 1325715096: {
        if(tag.equals("layout/base_list_0")) {
          return com.dordaza.app.R.layout.base_list;
        }
        break;
      }
      case 1393164128: {
        if(tag.equals("layout/item_chapter_bookmark_0")) {
          return com.dordaza.app.R.layout.item_chapter_bookmark;
        }
        break;
      }
      case 1427644014: {
        if(tag.equals("layout/item_details_chapter_normal_0")) {
          return com.dordaza.app.R.layout.item_details_chapter_normal;
        }
        break;
      }
      case 1771501908: {
        if(tag.equals("layout/fragment_about_0")) {
          return com.dordaza.app.R.layout.fragment_about;
        }
        break;
      }
      case 1772431584: {
        if(tag.equals("layout/fragment_feedback_0")) {
          return com.dordaza.app.R.layout.fragment_feedback;
        }
        break;
      }
    }
    // 0 is the "not found" result, returned both for tags that hash to no case and for tags that
    // fail the equals check.
    return 0;
  }
  /**
   * Looks the id up in InnerBrLookup.sKeys after a bounds check. For example, id 2 returns
   * "viewModel", while 3 or -1 returns null instead of throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * The position of each name in sKeys must match its BR constant: _all at 0, listType at 1 and
   * viewModel at 2. Adding a variable means appending its name at the index that BR gives it.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"listType"
      ,"viewModel"};
  }
}
