/*
 * Connects DetailPageActivity's view fields to views in its layout and routes clicks to its
 * handlers. The constructor looks up each id under the source view, casts it to the declared type
 * and assigns it onto the target. Six of those views, plus the source root itself, get click
 * listeners, and each listened view is also kept in a private field here. unbind reverses this: it
 * clears the target's fields and removes every listener it registered, so it may run only once,
 * after construction.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

public class DetailPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DetailPageActivity target;

  /**
   * Views that received a click listener are held here only so unbind can remove that listener
   * later. The activity's own fields are cleared separately.
   */
  private View linearCanShuView;

  private View jiaGuanZhuView;

  private View chaKanGengDuoView;

  private View shopDetailsView;

  private View buyView;

  private View keFuView;

  /**
   * The root view passed as source, kept because it also received a click listener.
   */
  private View viewSource;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public DetailPageActivity_ViewBinding(DetailPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailPageActivity_ViewBinding(final DetailPageActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopContent = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'shopContent'", TextView.class);
    target.shopMoney = Utils.findRequiredViewAsType(source, R.id.shop_money, "field 'shopMoney'", TextView.class);
    target.shopNumber = Utils.findRequiredViewAsType(source, R.id.shop_number, "field 'shopNumber'", TextView.class);
    // Views that are both fields and click targets are looked up once as a plain View and then
    // cast. The uncast reference is the one that gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.linear_can_shu, "field 'linearCanShu' and method 'onViewClicked'");
    target.linearCanShu = Utils.castView(view, R.id.linear_can_shu, "field 'linearCanShu'", RelativeLayout.class);
    linearCanShuView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap triggers onViewClicked once. The clicked view is passed so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
    target.dianPu = Utils.findRequiredViewAsType(source, R.id.dian_pu, "field 'dianPu'", TextView.class);
    target.guanZhu = Utils.findRequiredViewAsType(source, R.id.guan_zhu, "field 'guanZhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jia_guan_zhu, "field 'jiaGuanZhu' and method 'onViewClicked'");
    target.jiaGuanZhu = Utils.castView(view, R.id.jia_guan_zhu, "field 'jiaGuanZhu'", TextView.class);
    jiaGuanZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearPingLunNull = Utils.findRequiredViewAsType(source, R.id.linear_ping_lun_null, "field 'linearPingLunNull'", LinearLayout.class);
    target.pingjiaImage = Utils.findRequiredViewAsType(source, R.id.pingjia_image, "field 'pingjiaImage'", ImageView.class);
    target.pingLunName = Utils.findRequiredViewAsType(source, R.id.ping_lun_name, "field 'pingLunName'", TextView.class);
    target.pingLunTime = Utils.findRequiredViewAsType(source, R.id.ping_lun_time, "field 'pingLunTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cha_kan_geng_duo, "field 'chaKanGengDuo' and method 'onViewClicked'");
    target.chaKanGengDuo = Utils.castView(view, R.id.cha_kan_geng_duo, "field 'chaKanGengDuo'", TextView.class);
    chaKanGengDuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pingLunContent = Utils.findRequiredViewAsType(source, R.id.ping_lun_content, "field 'pingLunContent'", TextView.class);
    target.pinglunRecyclerView = Utils.findRequiredViewAsType(source, R.id.pinglun_recyclerView, "field 'pinglunRecyclerView'", RecyclerView.class);
    target.inarPingLin = Utils.findRequiredViewAsType(source, R.id.inar_ping_lin, "field 'inarPingLin'", LinearLayout.class);
    target.scro = Utils.findRequiredViewAsType(source, R.id.scro, "field 'scro'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.shop_details, "field 'shopDetails' and method 'onViewClicked'");
    target.shopDetails = Utils.castView(view, R.id.shop_details, "field 'shopDetails'", LinearLayout.class);
    shopDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.datailRecyclerView = Utils.findRequiredViewAsType(source, R.id.datail_recyclerView, "field 'datailRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ke_fu, "field 'keFu' and method 'onViewClicked'");
    target.keFu = Utils.castView(view, R.id.ke_fu, "field 'keFu'", TextView.class);
    keFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The source root itself also gets a listener, and it calls the no-argument onViewClicked
    // rather than the View overload. Taps handled by the root therefore reach a different handler
    // than the six child views.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailPageActivity target = this.target;
    // A second unbind finds target already null and throws, because the listener fields below were
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its view references once the layout is no longer in
    // use. Any code that touches them afterwards sees null.
    target.banner = null;
    target.shopName = null;
    target.shopContent = null;
    target.shopMoney = null;
    target.shopNumber = null;
    target.linearCanShu = null;
    target.shopImage = null;
    target.dianPu = null;
    target.guanZhu = null;
    target.jiaGuanZhu = null;
    target.linearPingLunNull = null;
    target.pingjiaImage = null;
    target.pingLunName = null;
    target.pingLunTime = null;
    target.chaKanGengDuo = null;
    target.pingLunContent = null;
    target.pinglunRecyclerView = null;
    target.inarPingLin = null;
    target.scro = null;
    target.shopDetails = null;
    target.buy = null;
    target.datailRecyclerView = null;
    target.keFu = null;
    target.titleBar = null;

    // The anonymous listeners capture target, so removing them from the views stops the views from
    // keeping the activity reachable. Each view field is then nulled as well.
    linearCanShuView.setOnClickListener(null);
    linearCanShuView = null;
    jiaGuanZhuView.setOnClickListener(null);
    jiaGuanZhuView = null;
    chaKanGengDuoView.setOnClickListener(null);
    chaKanGengDuoView = null;
    shopDetailsView.setOnClickListener(null);
    shopDetailsView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    keFuView.setOnClickListener(null);
    keFuView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
