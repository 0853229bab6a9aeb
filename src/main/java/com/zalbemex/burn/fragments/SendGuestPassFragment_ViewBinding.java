/*
 * Connects SendGuestPassFragment to its layout. It stores the toolbar, the contacts RecyclerView,
 * the search field, labels and background layouts into the fragment's fields. Two views respond to
 * clicks through debounced listeners: the back icon calls backNavigation and btn_refer calls
 * referFriends. Both views are kept here so unbind can detach their listeners after nulling the
 * fields. unbind throws if it has already run.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class SendGuestPassFragment_ViewBinding implements Unbinder {
  private SendGuestPassFragment target;

  /**
   * Only these two views carry listeners; btnReferView is the sole reference to btn_refer.
   */
  private View ivToolBackView;
  private View btnReferView;

  @UiThread
  public SendGuestPassFragment_ViewBinding(final SendGuestPassFragment target, View source) {
    this.target = target;

    View view;
    // Fetched once as a View and reused for both the typed field and the listener, so they refer
    // to the same object.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    ivToolBackView = view;
    // Debounced: after one click, further clicks on any debounced view are ignored until the main
    // thread runs the library's re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rv_contacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rv_contacts'", RecyclerView.class);
    // Type-checked as an EditText; a different widget under this id makes construction throw
    // IllegalStateException.
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.tv_no_contacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tv_no_contacts'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_guest_pass = Utils.findRequiredViewAsType(source, R.id.tv_guest_pass, "field 'tv_guest_pass'", TextView.class);
    target.tv_send_a_guest_pass = Utils.findRequiredViewAsType(source, R.id.tv_send_a_guest_pass, "field 'tv_send_a_guest_pass'", TextView.class);
    target.tv_you_have_sent_guest = Utils.findRequiredViewAsType(source, R.id.tv_you_have_sent_guest, "field 'tv_you_have_sent_guest'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    target.lly_bg_main = Utils.findRequiredViewAsType(source, R.id.lly_bg_main, "field 'lly_bg_main'", LinearLayout.class);
    target.lly_bg_second = Utils.findRequiredViewAsType(source, R.id.lly_bg_second, "field 'lly_bg_second'", LinearLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.img_contacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'img_contacts'", ImageView.class);
    // Bound for the listener only, with no fragment field, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_refer, "method 'referFriends'");
    btnReferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referFriends();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGuestPassFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tool_back = null;
    target.tv_toolbar_title = null;
    target.rv_contacts = null;
    target.edt_search = null;
    target.tv_no_contacts = null;
    target.tv_send = null;
    target.tv_guest_pass = null;
    target.tv_send_a_guest_pass = null;
    target.tv_you_have_sent_guest = null;
    target.llNumber = null;
    target.tv_this_month = null;
    target.lly_bg_main = null;
    target.lly_bg_second = null;
    target.ll_layout = null;
    target.img_contacts = null;

    // Listeners are cleared through the saved references, since the fragment's fields were nulled
    // above and btn_refer never had one.
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
    btnReferView.setOnClickListener(null);
    btnReferView = null;
  }
}
