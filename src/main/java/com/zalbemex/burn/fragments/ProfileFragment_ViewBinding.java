/*
 * Binds ProfileFragment's layout: finds the header, credit and points panels, tab headers, lists,
 * past-classes pane, fitness web view and tooltip container in source and stores each in the
 * fragment's matching field. It then attaches debounced click listeners that call the fragment's
 * navigation and menu methods. Two tab containers are bound for clicks only and get no field. The
 * constructor runs after the layout is inflated; unbind later nulls every field and detaches all
 * ten listeners, and a second unbind throws IllegalStateException.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.tooltip.ToolTipLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ProfileFragment_ViewBinding implements Unbinder{

    /**
     * Lookups run in layout order and stop at the first failure: a missing id or a view of another
     * type throws IllegalStateException whose message quotes the description string, and later
     * fields stay unset.
     */
    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tv_profile'", TextView.class);
        // A click on tv_menu calls callAccountDetailsLogOut. The view is kept in menuClick so
        // unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tv_menu' and method 'callAccountDetailsLogOut'");
        target.tv_menu = Utils.castView(view, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        menuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callAccountDetailsLogOut();
            }
        });
        // iv_profile_pic must be a CircularImageViewNew in the layout, since the lookup casts to
        // that class.
        target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircularImageViewNew.class);
        view = Utils.findRequiredView(source, R.id.txt_profile_camera, "field 'txt_profile_camera' and method 'navigateToCamera'");
        target.txt_profile_camera = Utils.castView(view, R.id.txt_profile_camera, "field 'txt_profile_camera'", TextView.class);
        cameraClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateToCamera();
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_no_of_credits = Utils.findRequiredViewAsType(source, R.id.tv_no_of_credits, "field 'tv_no_of_credits'", TextView.class);
        // ll_credits and ll_points are whole LinearLayout rows that take clicks, so a tap anywhere
        // in the row calls navigateCredits or navigatePoints.
        view = Utils.findRequiredView(source, R.id.ll_credits, "field 'll_credits' and method 'navigateCredits'");
        target.ll_credits = Utils.castView(view, R.id.ll_credits, "field 'll_credits'", LinearLayout.class);
        creditsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateCredits();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_more_credits, "field 'tv_buy_more_credits' and method 'navigateBuyMoreCredits'");
        target.tv_buy_more_credits = Utils.castView(view, R.id.tv_buy_more_credits, "field 'tv_buy_more_credits'", TextView.class);
        buyMoreCreditsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateBuyMoreCredits();
            }
        });
        target.tv_credits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tv_credits'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refer_a_friend, "field 'tv_refer_a_friend' and method 'navigateReferAFriend'");
        target.tv_refer_a_friend = Utils.castView(view, R.id.tv_refer_a_friend, "field 'tv_refer_a_friend'", TextView.class);
        referClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateReferAFriend();
            }
        });
        target.tv_no_of_points = Utils.findRequiredViewAsType(source, R.id.tv_no_of_points, "field 'tv_no_of_points'", TextView.class);
        target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_points, "field 'll_points' and method 'navigatePoints'");
        target.ll_points = Utils.castView(view, R.id.ll_points, "field 'll_points'", LinearLayout.class);
        pointsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigatePoints();
            }
        });
        target.tv_upcoming_classes = Utils.findRequiredViewAsType(source, R.id.tv_upcoming_classes, "field 'tv_upcoming_classes'", TextView.class);
        // The tab underline views are stored as plain View, so any view type works for these ids.
        target.view_upcoming_classes = Utils.findRequiredView(source, R.id.view_upcoming_classes, "field 'view_upcoming_classes'");
        target.tv_favorites = Utils.findRequiredViewAsType(source, R.id.tv_favorites, "field 'tv_favorites'", TextView.class);
        target.view_favorites = Utils.findRequiredView(source, R.id.view_favorites, "field 'view_favorites'");
        target.tv_fitness = Utils.findRequiredViewAsType(source, R.id.tv_fitness, "field 'tv_fitness'", TextView.class);
        target.view_fitness = Utils.findRequiredView(source, R.id.view_fitness, "field 'view_fitness'");
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        // list is cast to StickyListHeadersListView, so binding fails if the layout uses a plain
        // ListView for this id.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", StickyListHeadersListView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        // iv_no_data is cast to TextView, so the layout's view for that id must be a TextView or a
        // subclass.
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", TextView.class);
        target.ll_upcoming_class = Utils.findRequiredViewAsType(source, R.id.ll_upcoming_class, "field 'll_upcoming_class'", LinearLayout.class);
        target.ll_favorites = Utils.findRequiredViewAsType(source, R.id.ll_favorites, "field 'll_favorites'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_fitness, "field 'rl_fitness' and method 'navigateFitness'");
        target.rl_fitness = Utils.castView(view, R.id.rl_fitness, "field 'rl_fitness'", RelativeLayout.class);
        fitnessClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateFitness();
            }
        });
        // The layout id is pastClasses but the field is pastClassesLayout. The description string
        // names the field and the method rather than the id, so an error here reports
        // pastClassesLayout.
        view = Utils.findRequiredView(source, R.id.pastClasses, "field 'pastClassesLayout' and method 'showPastClasses'");
        target.pastClassesLayout = Utils.castView(view, R.id.pastClasses, "field 'pastClassesLayout'", RelativeLayout.class);
        pastClassesClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPastClasses();
            }
        });
        // pastClassesTextView and pastClassesHighlightView also use ids that differ from their
        // field names: pastClassesTab and viewPastClasses.
        target.pastClassesTextView = Utils.findRequiredViewAsType(source, R.id.pastClassesTab, "field 'pastClassesTextView'", TextView.class);
        target.pastClassesHighlightView = Utils.findRequiredView(source, R.id.viewPastClasses, "field 'pastClassesHighlightView'");
        // Only the field is stored; this binding sets no refresh listener on the layout.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.pastClassesRecyclerView = Utils.findRequiredViewAsType(source, R.id.pastClassesRecyclerView, "field 'pastClassesRecyclerView'", RecyclerView.class);
        target.pastClassesEmptyPlaceHolderView = Utils.findRequiredViewAsType(source, R.id.pastClassesEmptyPlaceHolderView, "field 'pastClassesEmptyPlaceHolderView'", LinearLayout.class);
        target.pastClassesEmptyPlaceHolderIcon = Utils.findRequiredViewAsType(source, R.id.pastClassesEmptyPlaceHolderIcon, "field 'pastClassesEmptyPlaceHolderIcon'", TextView.class);
        target.pastClassesEmptyPlaceHolderText = Utils.findRequiredViewAsType(source, R.id.pastClassesEmptyPlaceHolderText, "field 'pastClassesEmptyPlaceHolderText'", TextView.class);
        target.web_view_fitness = Utils.findRequiredViewAsType(source, R.id.web_view_fitness, "field 'web_view_fitness'", WebView.class);
        target.tooltip_container = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltip_container'", ToolTipLayout.class);
        // rl_upcoming_classes and rl_favorites have no field on the fragment, so the found view is
        // used only for its listener and kept in upcomingClassesClick or favoritesClick. unbind
        // clears those listeners but has no field to null.
        view = Utils.findRequiredView(source, R.id.rl_upcoming_classes, "method 'navigateUpcomingClasses'");
        upcomingClassesClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateUpcomingClasses();
            }
        });
        // Same click-only binding as above: no cast, because no field of a specific type receives
        // the view.
        view = Utils.findRequiredView(source, R.id.rl_favorites, "method 'navigateFavorites'");
        favoritesClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateFavorites();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target before clearing makes unbind one-shot; a second call finds null and
        // throws.
        ProfileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled so the fragment holds no views after
        // unbind. A field added to the constructor must be added here too, or the fragment keeps
        // that view.
        target.tv_profile = null;
        target.tv_menu = null;
        target.iv_profile_pic = null;
        target.txt_profile_camera = null;
        target.tv_name = null;
        target.tv_no_of_credits = null;
        target.ll_credits = null;
        target.tv_buy_more_credits = null;
        target.tv_credits = null;
        target.tv_refer_a_friend = null;
        target.tv_no_of_points = null;
        target.tv_points = null;
        target.ll_points = null;
        target.tv_upcoming_classes = null;
        target.view_upcoming_classes = null;
        target.tv_favorites = null;
        target.view_favorites = null;
        target.tv_fitness = null;
        target.view_fitness = null;
        target.img_bg = null;
        target.list = null;
        target.ll_no_data = null;
        target.tv_no_data = null;
        target.iv_no_data = null;
        target.ll_upcoming_class = null;
        target.ll_favorites = null;
        target.rl_fitness = null;
        target.pastClassesLayout = null;
        target.pastClassesTextView = null;
        target.pastClassesHighlightView = null;
        target.swipeRefreshLayout = null;
        target.pastClassesRecyclerView = null;
        target.pastClassesEmptyPlaceHolderView = null;
        target.pastClassesEmptyPlaceHolderIcon = null;
        target.pastClassesEmptyPlaceHolderText = null;
        target.web_view_fitness = null;
        target.tooltip_container = null;

        // Each listener captures target, so it is removed from its kept view to stop a surviving
        // view from holding or calling the fragment. These ten views are exactly those given
        // listeners in the constructor.
        menuClick.setOnClickListener(null);
        menuClick = null;
        cameraClick.setOnClickListener(null);
        cameraClick = null;
        creditsClick.setOnClickListener(null);
        creditsClick = null;
        buyMoreCreditsClick.setOnClickListener(null);
        buyMoreCreditsClick = null;
        referClick.setOnClickListener(null);
        referClick = null;
        pointsClick.setOnClickListener(null);
        pointsClick = null;
        fitnessClick.setOnClickListener(null);
        fitnessClick = null;
        pastClassesClick.setOnClickListener(null);
        pastClassesClick = null;
        upcomingClassesClick.setOnClickListener(null);
        upcomingClassesClick = null;
        favoritesClick.setOnClickListener(null);
        favoritesClick = null;
    }

    /**
     * Set by the constructor and cleared by unbind; after that it is null, and any further unbind
     * throws.
     */
    private ProfileFragment target;

    /**
     * One reference per view with a listener, used only by unbind. menuClick through
     * pastClassesClick are also held in fragment fields, while upcomingClassesClick and
     * favoritesClick are the only references to their views.
     */
    private View menuClick;
    private View cameraClick;
    private View creditsClick;
    private View buyMoreCreditsClick;
    private View referClick;
    private View pointsClick;
    private View fitnessClick;
    private View pastClassesClick;
    private View upcomingClassesClick;
    private View favoritesClick;
}
