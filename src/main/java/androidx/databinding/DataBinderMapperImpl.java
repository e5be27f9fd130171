/*
 * Lets data binding turn a layout id into its binding class, and a root view's tag back into a
 * layout id, for the nine layouts with committed bindings. getLayoutId maps a tag such as
 * "layout/fragment_wiki_0" to R.layout.fragment_wiki, and getDataBinder then builds that layout's
 * Impl around the inflated view. Both switches need the R.layout values to be compile-time
 * constants. The committed R.java supplies those constants, and the resource build pins the
 * runtime ids to the same values.
 */
package androidx.databinding;

import android.view.View;

import com.weltevex.manqu.R;
import com.weltevex.manqu.databinding.ActivityAnimeDetailBindingImpl;
import com.weltevex.manqu.databinding.ActivitySplashAdBindingImpl;
import com.weltevex.manqu.databinding.FragmentHomepageBindingImpl;
import com.weltevex.manqu.databinding.FragmentMineBindingImpl;
import com.weltevex.manqu.databinding.FragmentRecommentBindingImpl;
import com.weltevex.manqu.databinding.FragmentWikiBindingImpl;
import com.weltevex.manqu.databinding.FragmentWorkBindingImpl;
import com.weltevex.manqu.databinding.ItemCategoryBindingImpl;
import com.weltevex.manqu.databinding.ItemSubcategoryBindingImpl;

/**
 * The mapper DataBindingUtil creates on first use (normally generated): maps each layout with a
 * *BindingImpl to that class. The layout's root must carry the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each case must list the same layouts as getLayoutId, or a tagged layout would resolve to an id
   * that builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id returns null instead of throwing.
    switch (layoutId) {
      case R.layout.activity_anime_detail:
        return new ActivityAnimeDetailBindingImpl(component, view);
      case R.layout.activity_splash_ad:
        return new ActivitySplashAdBindingImpl(component, view);
      case R.layout.fragment_homepage:
        return new FragmentHomepageBindingImpl(component, view);
      case R.layout.fragment_mine:
        return new FragmentMineBindingImpl(component, view);
      case R.layout.fragment_recomment:
        return new FragmentRecommentBindingImpl(component, view);
      case R.layout.fragment_wiki:
        return new FragmentWikiBindingImpl(component, view);
      case R.layout.fragment_work:
        return new FragmentWorkBindingImpl(component, view);
      case R.layout.item_category:
        return new ItemCategoryBindingImpl(component, view);
      case R.layout.item_subcategory:
        return new ItemSubcategoryBindingImpl(component, view);
    }
    return null;
  }

  /**
   * Only merge layouts bind several root views; the app has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, as does any tag not listed below.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_anime_detail_0": return R.layout.activity_anime_detail;
      case "layout/activity_splash_ad_0": return R.layout.activity_splash_ad;
      case "layout/fragment_homepage_0": return R.layout.fragment_homepage;
      case "layout/fragment_mine_0": return R.layout.fragment_mine;
      case "layout/fragment_recomment_0": return R.layout.fragment_recomment;
      case "layout/fragment_wiki_0": return R.layout.fragment_wiki;
      case "layout/fragment_work_0": return R.layout.fragment_work;
      case "layout/item_category_0": return R.layout.item_category;
      case "layout/item_subcategory_0": return R.layout.item_subcategory;
    }
    return 0;
  }

  /**
   * The committed bindings use variable id 1 for "m".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id has no name and yields null.
    return localId == 1 ? "m" : null;
  }
}
