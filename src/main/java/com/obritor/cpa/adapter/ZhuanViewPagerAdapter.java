/*
 * ViewPager adapter with one page per inner list of GameInfo. Each page's view comes from a new
 * GameListViewHolder, and the view itself serves as the page key. titles runs parallel to
 * gameLists and supplies the tab labels.
 */
package com.obritor.cpa.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.unscented.gastritis.object.index.bean.GameInfo;

import app.core.base.BasePresenter;
import app.core.cpa.base.BaseCpaViewHolder;
import app.core.cpa.ui.view.GameListViewHolder;

import java.util.List;

public class ZhuanViewPagerAdapter extends PagerAdapter {

    public List<List<GameInfo>> gameLists;
    public List<String> titles;

    public final Activity activity;

    public ZhuanViewPagerAdapter(Activity activity, List<List<GameInfo>> gameLists, List<String> titles) {
        this.activity = activity;
        this.gameLists = gameLists;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from gameLists alone, so titles needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return gameLists == null ? 0 : gameLists.size();

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives every page an empty label.
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new holder is built each time a page is created, from the activity, that page's
        // sublist and its index; the holder is not kept.
        BaseCpaViewHolder<BasePresenter> holder = new GameListViewHolder(activity, gameLists.get(position), position);
        container.addView(holder.getView());
        // Returning the view itself as the key is what lets isViewFromObject compare by identity.
        return holder.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so after notifyDataSetChanged all pages are
        // destroyed and rebuilt from the current lists.
        return POSITION_NONE;
    }
}
