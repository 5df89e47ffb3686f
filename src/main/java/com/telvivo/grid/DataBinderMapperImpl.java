/*
 * Maps Android layout resource ids and view tag strings to the binding classes for 44 layouts. A
 * static SparseIntArray turns an R.layout id into a dense local index from 1 to 44, which
 * getDataBinder switches on. It then checks that the root view's tag equals the expected string
 * before building the matching binding from the supplied component and view. getLayoutId goes the
 * other way, from a tag string to a resource id, through a HashMap held in a nested class that
 * loads on first use. convertBrIdToString names binding variable ids from a one-entry table, and
 * the tag strings in the switch and in the name map must match each other exactly.
 */
package com.telvivo.grid;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.databinding.ActivityCollageBindingImpl;
import com.telvivo.grid.databinding.ActivityEditAreaBindingImpl;
import com.telvivo.grid.databinding.ActivityFeedbackBindingImpl;
import com.telvivo.grid.databinding.ActivityFullScreenBindingImpl;
import com.telvivo.grid.databinding.ActivityImageBindingImpl;
import com.telvivo.grid.databinding.ActivityMainBindingImpl;
import com.telvivo.grid.databinding.ActivityPreviewBindingImpl;
import com.telvivo.grid.databinding.ActivitySplashBindingImpl;
import com.telvivo.grid.databinding.ActivityStorySavedBindingImpl;
import com.telvivo.grid.databinding.ActivityWebviewBindingImpl;
import com.telvivo.grid.databinding.AdapterItemCollectionBindingImpl;
import com.telvivo.grid.databinding.AdapterItemColorBindingImpl;
import com.telvivo.grid.databinding.AdapterItemDownloadFontBindingImpl;
import com.telvivo.grid.databinding.AdapterItemFontBindingImpl;
import com.telvivo.grid.databinding.AdapterItemFontSpinnerBindingImpl;
import com.telvivo.grid.databinding.AdapterItemFrameBindingImpl;
import com.telvivo.grid.databinding.AdapterItemPromoBannerBindingImpl;
import com.telvivo.grid.databinding.AdapterItemRateBannerBindingImpl;
import com.telvivo.grid.databinding.AdapterItemSavedBindingImpl;
import com.telvivo.grid.databinding.AdapterItemTemplateBindingImpl;
import com.telvivo.grid.databinding.AdapterItemTextviewBindingImpl;
import com.telvivo.grid.databinding.AdapteriItemHorizontalFontBindingImpl;
import com.telvivo.grid.databinding.BottomSheetLikeBindingImpl;
import com.telvivo.grid.databinding.BottomSheetShareBindingImpl;
import com.telvivo.grid.databinding.DialogShowProgressBindingImpl;
import com.telvivo.grid.databinding.DialogStorageSpaceBindingImpl;
import com.telvivo.grid.databinding.DialogStoryDeleteBindingImpl;
import com.telvivo.grid.databinding.DialogStoryUnsavedBindingImpl;
import com.telvivo.grid.databinding.DialogUnlockFontBindingImpl;
import com.telvivo.grid.databinding.DialogUnpaidTemplateBindingImpl;
import com.telvivo.grid.databinding.EdditingViewBindingImpl;
import com.telvivo.grid.databinding.FragmentCollectionListBindingImpl;
import com.telvivo.grid.databinding.FragmentCollectionsBindingImpl;
import com.telvivo.grid.databinding.FragmentDownloadTemplatesBindingImpl;
import com.telvivo.grid.databinding.FragmentFontsBindingImpl;
import com.telvivo.grid.databinding.FragmentFramesBindingImpl;
import com.telvivo.grid.databinding.FragmentImageBindingImpl;
import com.telvivo.grid.databinding.FragmentMoreBindingImpl;
import com.telvivo.grid.databinding.FragmentSavedBindingImpl;
import com.telvivo.grid.databinding.FragmentTemplateBindingImpl;
import com.telvivo.grid.databinding.FragmentTemplateListBindingImpl;
import com.telvivo.grid.databinding.LayoutNativeAdBindingImpl;
import com.telvivo.grid.databinding.LayoutToolbarBindingImpl;
import com.telvivo.grid.databinding.PopupTextEditBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data binding library's DataBinderMapper contract for this package's layouts. It
 * holds no instance state, so every instance answers alike, and every lookup reads only the static
 * tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run densely from 1 to 44, one per layout, and serve as the case labels in
   * getDataBinder. Zero is never assigned, which matters because SparseIntArray.get returns 0 for
   * a missing key, so 0 can only mean an unknown layout. Adding a layout needs a new index here, a
   * put in the static block, a case in the switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCOLLAGE = 1;

  private static final int LAYOUT_ACTIVITYEDITAREA = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYFULLSCREEN = 4;

  private static final int LAYOUT_ACTIVITYIMAGE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPREVIEW = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYSTORYSAVED = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 10;

  private static final int LAYOUT_ADAPTERITEMCOLLECTION = 11;

  private static final int LAYOUT_ADAPTERITEMCOLOR = 12;

  private static final int LAYOUT_ADAPTERITEMDOWNLOADFONT = 13;

  private static final int LAYOUT_ADAPTERITEMFONT = 14;

  private static final int LAYOUT_ADAPTERITEMFONTSPINNER = 15;

  private static final int LAYOUT_ADAPTERITEMFRAME = 16;

  private static final int LAYOUT_ADAPTERITEMPROMOBANNER = 17;

  private static final int LAYOUT_ADAPTERITEMRATEBANNER = 18;

  private static final int LAYOUT_ADAPTERITEMSAVED = 19;

  private static final int LAYOUT_ADAPTERITEMTEMPLATE = 20;

  private static final int LAYOUT_ADAPTERITEMTEXTVIEW = 21;

  private static final int LAYOUT_ADAPTERIITEMHORIZONTALFONT = 22;

  private static final int LAYOUT_BOTTOMSHEETLIKE = 23;

  private static final int LAYOUT_BOTTOMSHEETSHARE = 24;

  private static final int LAYOUT_DIALOGSHOWPROGRESS = 25;

  private static final int LAYOUT_DIALOGSTORAGESPACE = 26;

  private static final int LAYOUT_DIALOGSTORYDELETE = 27;

  private static final int LAYOUT_DIALOGSTORYUNSAVED = 28;

  private static final int LAYOUT_DIALOGUNLOCKFONT = 29;

  private static final int LAYOUT_DIALOGUNPAIDTEMPLATE = 30;

  private static final int LAYOUT_EDDITINGVIEW = 31;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLIST = 32;

  private static final int LAYOUT_FRAGMENTCOLLECTIONS = 33;

  private static final int LAYOUT_FRAGMENTDOWNLOADTEMPLATES = 34;

  private static final int LAYOUT_FRAGMENTFONTS = 35;

  private static final int LAYOUT_FRAGMENTFRAMES = 36;

  private static final int LAYOUT_FRAGMENTIMAGE = 37;

  private static final int LAYOUT_FRAGMENTMORE = 38;

  private static final int LAYOUT_FRAGMENTSAVED = 39;

  private static final int LAYOUT_FRAGMENTTEMPLATE = 40;

  private static final int LAYOUT_FRAGMENTTEMPLATELIST = 41;

  private static final int LAYOUT_LAYOUTNATIVEAD = 42;

  private static final int LAYOUT_LAYOUTTOOLBAR = 43;

  /**
   * This is the highest index, and the capacity 44 of both lookup tables matches this count.
   */
  private static final int LAYOUT_POPUPTEXTEDIT = 44;

  /**
   * Translates an R.layout id into the local index above. Resource ids are large, sparse integers,
   * so a SparseIntArray keyed by them avoids boxing and looks them up by binary search. The
   * capacity passed in is only a sizing hint and does not cap the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once during class initialisation, before any getDataBinder call can read the table.
    // Each put pairs one R.layout id with its own index, so no two layouts share an index. A
    // repeated key would overwrite the earlier index, because SparseIntArray.put replaces existing
    // values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collage, LAYOUT_ACTIVITYCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_area, LAYOUT_ACTIVITYEDITAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen, LAYOUT_ACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_saved, LAYOUT_ACTIVITYSTORYSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_collection, LAYOUT_ADAPTERITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_color, LAYOUT_ADAPTERITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_download_font, LAYOUT_ADAPTERITEMDOWNLOADFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_font, LAYOUT_ADAPTERITEMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_font_spinner, LAYOUT_ADAPTERITEMFONTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_frame, LAYOUT_ADAPTERITEMFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_promo_banner, LAYOUT_ADAPTERITEMPROMOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_rate_banner, LAYOUT_ADAPTERITEMRATEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_saved, LAYOUT_ADAPTERITEMSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_template, LAYOUT_ADAPTERITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_textview, LAYOUT_ADAPTERITEMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapteri_item_horizontal_font, LAYOUT_ADAPTERIITEMHORIZONTALFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_like, LAYOUT_BOTTOMSHEETLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_share, LAYOUT_BOTTOMSHEETSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_progress, LAYOUT_DIALOGSHOWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_storage_space, LAYOUT_DIALOGSTORAGESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_story_delete, LAYOUT_DIALOGSTORYDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_story_unsaved, LAYOUT_DIALOGSTORYUNSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_font, LAYOUT_DIALOGUNLOCKFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unpaid_template, LAYOUT_DIALOGUNPAIDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edditing_view, LAYOUT_EDDITINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_list, LAYOUT_FRAGMENTCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collections, LAYOUT_FRAGMENTCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_templates, LAYOUT_FRAGMENTDOWNLOADTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fonts, LAYOUT_FRAGMENTFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frames, LAYOUT_FRAGMENTFRAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved, LAYOUT_FRAGMENTSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template, LAYOUT_FRAGMENTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_list, LAYOUT_FRAGMENTTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_ad, LAYOUT_LAYOUTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // After this last put the table holds 44 keys, one for each case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_text_edit, LAYOUT_POPUPTEXTEDIT);
  }

  /**
   * Returns a new single-element list on each call, holding a mapper from the data binding
   * library's baseAdapters package. Nothing in this class calls it; it is how a caller that
   * combines mappers reaches ids this one does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is built on every call, so lists returned by separate calls do not share
    // this mapper object.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. It maps layoutId to a local index, requires the
   * root view to carry a tag, then checks that the tag names the same layout before constructing
   * the binding. An unknown layoutId returns null instead of throwing, while a known id with a
   * missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads as 0. For example, R.layout.activity_main gives 6, while a resource id
    // never put in the table gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and for them it must not be null. A null tag
      // raises a plain RuntimeException, not an IllegalArgumentException, so code catching only
      // the latter will not see it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag that is not a String or is spelled
      // differently fails the check. There is no default branch, but every index from 1 to 44 has
      // a case, so every known layout either returns or throws inside the switch.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_collage maps to index 1, and a root view tagged
        // "layout/activity_collage_0" yields a new ActivityCollageBindingImpl. The same view with
        // any other tag value reaches the throw two lines below.
        case  LAYOUT_ACTIVITYCOLLAGE: {
          if ("layout/activity_collage_0".equals(tag)) {
            return new ActivityCollageBindingImpl(component, view);
          }
          // The message includes the received tag, so a layout whose tag does not match shows that
          // tag in the exception text.
          throw new IllegalArgumentException("The tag for activity_collage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITAREA: {
          if ("layout/activity_edit_area_0".equals(tag)) {
            return new ActivityEditAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREEN: {
          if ("layout/activity_full_screen_0".equals(tag)) {
            return new ActivityFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYSAVED: {
          if ("layout/activity_story_saved_0".equals(tag)) {
            return new ActivityStorySavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMCOLLECTION: {
          if ("layout/adapter_item_collection_0".equals(tag)) {
            return new AdapterItemCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMCOLOR: {
          if ("layout/adapter_item_color_0".equals(tag)) {
            return new AdapterItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMDOWNLOADFONT: {
          if ("layout/adapter_item_download_font_0".equals(tag)) {
            return new AdapterItemDownloadFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_download_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMFONT: {
          if ("layout/adapter_item_font_0".equals(tag)) {
            return new AdapterItemFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMFONTSPINNER: {
          if ("layout/adapter_item_font_spinner_0".equals(tag)) {
            return new AdapterItemFontSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_font_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMFRAME: {
          if ("layout/adapter_item_frame_0".equals(tag)) {
            return new AdapterItemFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMPROMOBANNER: {
          if ("layout/adapter_item_promo_banner_0".equals(tag)) {
            return new AdapterItemPromoBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_promo_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMRATEBANNER: {
          if ("layout/adapter_item_rate_banner_0".equals(tag)) {
            return new AdapterItemRateBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_rate_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMSAVED: {
          if ("layout/adapter_item_saved_0".equals(tag)) {
            return new AdapterItemSavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMTEMPLATE: {
          if ("layout/adapter_item_template_0".equals(tag)) {
            return new AdapterItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMTEXTVIEW: {
          if ("layout/adapter_item_textview_0".equals(tag)) {
            return new AdapterItemTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_textview is invalid. Received: " + tag);
        }
        // The resource id, the tag literal and the binding class all use the same spelling,
        // adapteri_item_horizontal_font. They must match character for character for this case to
        // succeed.
        case  LAYOUT_ADAPTERIITEMHORIZONTALFONT: {
          if ("layout/adapteri_item_horizontal_font_0".equals(tag)) {
            return new AdapteriItemHorizontalFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapteri_item_horizontal_font is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLIKE: {
          if ("layout/bottom_sheet_like_0".equals(tag)) {
            return new BottomSheetLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_like is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHARE: {
          if ("layout/bottom_sheet_share_0".equals(tag)) {
            return new BottomSheetShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWPROGRESS: {
          if ("layout/dialog_show_progress_0".equals(tag)) {
            return new DialogShowProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPACE: {
          if ("layout/dialog_storage_space_0".equals(tag)) {
            return new DialogStorageSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_space is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORYDELETE: {
          if ("layout/dialog_story_delete_0".equals(tag)) {
            return new DialogStoryDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_story_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORYUNSAVED: {
          if ("layout/dialog_story_unsaved_0".equals(tag)) {
            return new DialogStoryUnsavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_story_unsaved is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKFONT: {
          if ("layout/dialog_unlock_font_0".equals(tag)) {
            return new DialogUnlockFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_font is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNPAIDTEMPLATE: {
          if ("layout/dialog_unpaid_template_0".equals(tag)) {
            return new DialogUnpaidTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unpaid_template is invalid. Received: " + tag);
        }
        case  LAYOUT_EDDITINGVIEW: {
          if ("layout/edditing_view_0".equals(tag)) {
            return new EdditingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edditing_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONLIST: {
          if ("layout/fragment_collection_list_0".equals(tag)) {
            return new FragmentCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONS: {
          if ("layout/fragment_collections_0".equals(tag)) {
            return new FragmentCollectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collections is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADTEMPLATES: {
          if ("layout/fragment_download_templates_0".equals(tag)) {
            return new FragmentDownloadTemplatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_templates is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTS: {
          if ("layout/fragment_fonts_0".equals(tag)) {
            return new FragmentFontsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAMES: {
          if ("layout/fragment_frames_0".equals(tag)) {
            return new FragmentFramesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frames is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVED: {
          if ("layout/fragment_saved_0".equals(tag)) {
            return new FragmentSavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATE: {
          if ("layout/fragment_template_0".equals(tag)) {
            return new FragmentTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATELIST: {
          if ("layout/fragment_template_list_0".equals(tag)) {
            return new FragmentTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEAD: {
          if ("layout/layout_native_ad_0".equals(tag)) {
            return new LayoutNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // This is the last case, and index 44 is the highest value INTERNAL_LAYOUT_ID_LOOKUP can
        // return, so every index reaching the switch is handled.
        case  LAYOUT_POPUPTEXTEDIT: {
          if ("layout/popup_text_edit_0".equals(tag)) {
            return new PopupTextEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_text_edit is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning layoutId is not one of the 44 layouts. Every
    // known id has already returned or thrown inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. It returns null for a null or
   * empty array and for any unknown layoutId. For a known layoutId it checks only that the first
   * view has a tag, throws if it does not, and otherwise also returns null, because nothing here
   * builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that reading views[0] below can never hit a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: a result of 0 means the layoutId is unknown,
    // and the method returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; no other element of the array is touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every input that did not throw, including a known layout whose first view carries
    // a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. For example, "layout/fragment_fonts_0"
   * returns R.layout.fragment_fonts, while null or any unlisted string returns 0, which callers
   * must treat as no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map lookup means a null tag does not cause InnerLayoutIdLookup to be
    // loaded.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup, so its 44 string entries are built
    // only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
    // The value is unboxed only after the null check, so an unlisted tag yields 0 and not a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. Only id 0 is stored and yields "_all"; any other id returns null,
   * since SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    String tmpVal = InnerBrLookup.brNames.get(localizedId);
    return tmpVal;
  }

  /**
   * Holder for the variable-name table. As a nested static class it is initialised on its first
   * access from convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding variable id. The capacity of 2 is only a sizing hint, and the table holds
     * one entry.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      // SparseArray.put replaces any value already stored for the key, so this single put fully
      // defines the name for id 0.
      brNames.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-id map read by getLayoutId. It is the inverse of the tag checks in
   * getDataBinder, so each key here must equal the literal that the matching case compares
   * against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Values are boxed R.layout ids, and keys are strings, so a HashMap is used instead of a
     * sparse array. Capacity 44 rounds up to 64 buckets, whose resize threshold at the default
     * load factor of 0.75 is 48, so all 44 entries fit without a resize.
     */
    static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(44);

    static {
      // Round trip: "layout/activity_collage_0" gives R.layout.activity_collage, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to index 1. Passing that id and a view with the same tag
      // back to getDataBinder then builds ActivityCollageBindingImpl.
      layoutIdsByName.put("layout/activity_collage_0", R.layout.activity_collage);
      layoutIdsByName.put("layout/activity_edit_area_0", R.layout.activity_edit_area);
      layoutIdsByName.put("layout/activity_feedback_0", R.layout.activity_feedback);
      layoutIdsByName.put("layout/activity_full_screen_0", R.layout.activity_full_screen);
      layoutIdsByName.put("layout/activity_image_0", R.layout.activity_image);
      layoutIdsByName.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByName.put("layout/activity_preview_0", R.layout.activity_preview);
      layoutIdsByName.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIdsByName.put("layout/activity_story_saved_0", R.layout.activity_story_saved);
      layoutIdsByName.put("layout/activity_webview_0", R.layout.activity_webview);
      layoutIdsByName.put("layout/adapter_item_collection_0", R.layout.adapter_item_collection);
      layoutIdsByName.put("layout/adapter_item_color_0", R.layout.adapter_item_color);
      layoutIdsByName.put("layout/adapter_item_download_font_0", R.layout.adapter_item_download_font);
      layoutIdsByName.put("layout/adapter_item_font_0", R.layout.adapter_item_font);
      layoutIdsByName.put("layout/adapter_item_font_spinner_0", R.layout.adapter_item_font_spinner);
      layoutIdsByName.put("layout/adapter_item_frame_0", R.layout.adapter_item_frame);
      layoutIdsByName.put("layout/adapter_item_promo_banner_0", R.layout.adapter_item_promo_banner);
      layoutIdsByName.put("layout/adapter_item_rate_banner_0", R.layout.adapter_item_rate_banner);
      layoutIdsByName.put("layout/adapter_item_saved_0", R.layout.adapter_item_saved);
      layoutIdsByName.put("layout/adapter_item_template_0", R.layout.adapter_item_template);
      layoutIdsByName.put("layout/adapter_item_textview_0", R.layout.adapter_item_textview);
      layoutIdsByName.put("layout/adapteri_item_horizontal_font_0", R.layout.adapteri_item_horizontal_font);
      layoutIdsByName.put("layout/bottom_sheet_like_0", R.layout.bottom_sheet_like);
      layoutIdsByName.put("layout/bottom_sheet_share_0", R.layout.bottom_sheet_share);
      layoutIdsByName.put("layout/dialog_show_progress_0", R.layout.dialog_show_progress);
      layoutIdsByName.put("layout/dialog_storage_space_0", R.layout.dialog_storage_space);
      layoutIdsByName.put("layout/dialog_story_delete_0", R.layout.dialog_story_delete);
      layoutIdsByName.put("layout/dialog_story_unsaved_0", R.layout.dialog_story_unsaved);
      layoutIdsByName.put("layout/dialog_unlock_font_0", R.layout.dialog_unlock_font);
      layoutIdsByName.put("layout/dialog_unpaid_template_0", R.layout.dialog_unpaid_template);
      layoutIdsByName.put("layout/edditing_view_0", R.layout.edditing_view);
      layoutIdsByName.put("layout/fragment_collection_list_0", R.layout.fragment_collection_list);
      layoutIdsByName.put("layout/fragment_collections_0", R.layout.fragment_collections);
      layoutIdsByName.put("layout/fragment_download_templates_0", R.layout.fragment_download_templates);
      layoutIdsByName.put("layout/fragment_fonts_0", R.layout.fragment_fonts);
      layoutIdsByName.put("layout/fragment_frames_0", R.layout.fragment_frames);
      layoutIdsByName.put("layout/fragment_image_0", R.layout.fragment_image);
      layoutIdsByName.put("layout/fragment_more_0", R.layout.fragment_more);
      layoutIdsByName.put("layout/fragment_saved_0", R.layout.fragment_saved);
      layoutIdsByName.put("layout/fragment_template_0", R.layout.fragment_template);
      layoutIdsByName.put("layout/fragment_template_list_0", R.layout.fragment_template_list);
      layoutIdsByName.put("layout/layout_native_ad_0", R.layout.layout_native_ad);
      layoutIdsByName.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      // This is the last of the 44 entries. The count must stay equal to the number of LAYOUT_
      // constants and switch cases when layouts are added or removed.
      layoutIdsByName.put("layout/popup_text_edit_0", R.layout.popup_text_edit);
    }
  }
}
