/*
 * Binds the views of a fragment's inflated layout to fields on a FragmentD instance and routes
 * their clicks back to it, using ButterKnife's Unbinder contract. The constructor looks up each
 * required view by id in the source view tree, casts it to its field's type, and for clickable
 * views attaches a debouncing listener that calls target.onViewClicked. The binding keeps its own
 * reference to every view that got a listener, so that unbind can detach those listeners after the
 * fragment's fields have been cleared. Construction must happen on the UI thread, and unbind may
 * be called only once per binding.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.widget.layout.SettingBar;

/**
 * Holds the state for one binding between a single FragmentD and one layout; a new layout needs a
 * new instance of this class.
 */
public final class FragmentD_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value here means unbind has already run
   * and is how a second call is detected.
   */
  private FragmentD target;

  /**
   * Each View field below holds a view that got a click listener, kept here so unbind can remove
   * the listener even after the matching field on the fragment has been nulled.
   */
  private View headerImageView;

  private View titleView;

  private View layoutDzView;

  private View layoutYhqView;

  private View layoutZjView;

  private View layoutYeView;

  private View layoutOrderView;

  private View oneView;

  private View twoView;

  private View treView;

  private View fourView;

  private View meMenu1View;

  private View meMenu2View;

  private View meMenu3View;

  private View meMenu4View;

  private View meMenu5View;

  private View meMenu6View;

  private View meMenu7View;

  private View meMenu8View;

  private View meMenu9View;

  private View meMenu10View;

  private View meMenu11View;

  /**
   * The only clickable view with no matching fragment field, so this reference is the only way
   * unbind can reach it to clear its listener.
   */
  private View kefuView;

  /**
   * Expects source to be the root of a layout that contains every id looked up below; a missing id
   * or a view of the wrong class makes construction fail before the fragment is fully bound.
   */
  @UiThread
  public FragmentD_ViewBinding(final FragmentD target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, so it holds the current view only until the next
    // lookup replaces it.
    View view;
    // findRequiredView throws IllegalStateException when the id is not in the source tree, and the
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.headerImage, "field 'headerImage' and method 'onViewClicked'");
    // castView checks the view against the field's declared class and throws if it does not match,
    // so changing a layout widget's type requires changing the FragmentD field too.
    target.headerImage = Utils.castView(view, R.id.headerImage, "field 'headerImage'", ImageView.class);
    headerImageView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has reset
    // its shared enabled flag, so a fast double tap on any of these views reaches the fragment
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 23 click listeners in this constructor call the same handler, so onViewClicked must
        // tell the views apart by v, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Bound only as a field with no click listener, so there is nothing for unbind to detach and
    // it is not kept in a binding field.
    target.niceName = Utils.findRequiredViewAsType(source, R.id.niceName, "field 'niceName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", LinearLayout.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    // From here the bindings come in pairs: a TextView showing a value, then its enclosing
    // LinearLayout, which is the part that receives clicks.
    view = Utils.findRequiredView(source, R.id.layout_dz, "field 'layoutDz' and method 'onViewClicked'");
    target.layoutDz = Utils.castView(view, R.id.layout_dz, "field 'layoutDz'", LinearLayout.class);
    layoutDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_yhq, "field 'layoutYhq' and method 'onViewClicked'");
    target.layoutYhq = Utils.castView(view, R.id.layout_yhq, "field 'layoutYhq'", LinearLayout.class);
    layoutYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zj, "field 'layoutZj' and method 'onViewClicked'");
    target.layoutZj = Utils.castView(view, R.id.layout_zj, "field 'layoutZj'", LinearLayout.class);
    layoutZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ye, "field 'layoutYe' and method 'onViewClicked'");
    target.layoutYe = Utils.castView(view, R.id.layout_ye, "field 'layoutYe'", LinearLayout.class);
    layoutYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "field 'layoutOrder' and method 'onViewClicked'");
    // Unlike the LinearLayout rows above, this one is cast to SettingBar, so the layout must
    // declare that widget class under this id.
    target.layoutOrder = Utils.castView(view, R.id.layout_order, "field 'layoutOrder'", SettingBar.class);
    layoutOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four TextViews one, two, tre and four follow the same find, cast, store and listen
    // pattern, each calling the shared handler.
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", TextView.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", TextView.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tre, "field 'tre' and method 'onViewClicked'");
    target.tre = Utils.castView(view, R.id.tre, "field 'tre'", TextView.class);
    treView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.four, "field 'four' and method 'onViewClicked'");
    target.four = Utils.castView(view, R.id.four, "field 'four'", TextView.class);
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eleven meMenu rows are all cast to SettingBar and use the shared handler; adding a row
    // means adding a field, a lookup here and two clears in unbind.
    view = Utils.findRequiredView(source, R.id.me_menu1, "field 'meMenu1' and method 'onViewClicked'");
    target.meMenu1 = Utils.castView(view, R.id.me_menu1, "field 'meMenu1'", SettingBar.class);
    meMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu2, "field 'meMenu2' and method 'onViewClicked'");
    target.meMenu2 = Utils.castView(view, R.id.me_menu2, "field 'meMenu2'", SettingBar.class);
    meMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu3, "field 'meMenu3' and method 'onViewClicked'");
    target.meMenu3 = Utils.castView(view, R.id.me_menu3, "field 'meMenu3'", SettingBar.class);
    meMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu4, "field 'meMenu4' and method 'onViewClicked'");
    target.meMenu4 = Utils.castView(view, R.id.me_menu4, "field 'meMenu4'", SettingBar.class);
    meMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu5, "field 'meMenu5' and method 'onViewClicked'");
    target.meMenu5 = Utils.castView(view, R.id.me_menu5, "field 'meMenu5'", SettingBar.class);
    meMenu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu6, "field 'meMenu6' and method 'onViewClicked'");
    target.meMenu6 = Utils.castView(view, R.id.me_menu6, "field 'meMenu6'", SettingBar.class);
    meMenu6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu7, "field 'meMenu7' and method 'onViewClicked'");
    target.meMenu7 = Utils.castView(view, R.id.me_menu7, "field 'meMenu7'", SettingBar.class);
    meMenu7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu8, "field 'meMenu8' and method 'onViewClicked'");
    target.meMenu8 = Utils.castView(view, R.id.me_menu8, "field 'meMenu8'", SettingBar.class);
    meMenu8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu9, "field 'meMenu9' and method 'onViewClicked'");
    target.meMenu9 = Utils.castView(view, R.id.me_menu9, "field 'meMenu9'", SettingBar.class);
    meMenu9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu10, "field 'meMenu10' and method 'onViewClicked'");
    target.meMenu10 = Utils.castView(view, R.id.me_menu10, "field 'meMenu10'", SettingBar.class);
    meMenu10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_menu11, "field 'meMenu11' and method 'onViewClicked'");
    target.meMenu11 = Utils.castView(view, R.id.me_menu11, "field 'meMenu11'", SettingBar.class);
    meMenu11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only for its click listener; the description omits a field name because FragmentD
    // has no field for it.
    view = Utils.findRequiredView(source, R.id.me_kefu, "method 'onViewClicked'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled at once while the rest of the method still
    // reaches the fragment.
    FragmentD target = this.target;
    // A second call finds target already null and throws, so callers must make sure unbind runs
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 28 view fields on the fragment, both clickable and display-only, so the fragment
    // no longer holds the layout's views after unbinding.
    target.headerImage = null;
    target.niceName = null;
    target.tvLevel = null;
    target.title = null;
    target.tvDz = null;
    target.layoutDz = null;
    target.tvYhq = null;
    target.layoutYhq = null;
    target.tvZj = null;
    target.layoutZj = null;
    target.tvYe = null;
    target.layoutYe = null;
    target.layoutOrder = null;
    target.one = null;
    target.two = null;
    target.tre = null;
    target.four = null;
    target.meMenu1 = null;
    target.meMenu2 = null;
    target.meMenu3 = null;
    target.meMenu4 = null;
    target.meMenu5 = null;
    target.meMenu6 = null;
    target.meMenu7 = null;
    target.meMenu8 = null;
    target.meMenu9 = null;
    target.meMenu10 = null;
    target.meMenu11 = null;

    // The anonymous listeners capture the target parameter, so clearing each one removes the path
    // from the views back to the fragment; this relies on the binding's own View fields because
    // the fragment's fields are already null.
    headerImageView.setOnClickListener(null);
    headerImageView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    layoutDzView.setOnClickListener(null);
    layoutDzView = null;
    layoutYhqView.setOnClickListener(null);
    layoutYhqView = null;
    layoutZjView.setOnClickListener(null);
    layoutZjView = null;
    layoutYeView.setOnClickListener(null);
    layoutYeView = null;
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    treView.setOnClickListener(null);
    treView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    meMenu1View.setOnClickListener(null);
    meMenu1View = null;
    meMenu2View.setOnClickListener(null);
    meMenu2View = null;
    meMenu3View.setOnClickListener(null);
    meMenu3View = null;
    meMenu4View.setOnClickListener(null);
    meMenu4View = null;
    meMenu5View.setOnClickListener(null);
    meMenu5View = null;
    meMenu6View.setOnClickListener(null);
    meMenu6View = null;
    meMenu7View.setOnClickListener(null);
    meMenu7View = null;
    meMenu8View.setOnClickListener(null);
    meMenu8View = null;
    meMenu9View.setOnClickListener(null);
    meMenu9View = null;
    meMenu10View.setOnClickListener(null);
    meMenu10View = null;
    meMenu11View.setOnClickListener(null);
    meMenu11View = null;
    // The last view to clear; if a new clickable view is added in the constructor, its listener
    // must also be cleared and its field nulled here.
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
