/*
 * Pages a list of BaseFragments by hand. Each fragment is added to the FragmentManager without a
 * container when its page is first shown, and its view is then attached to or detached from the
 * pager container directly. The fragment's view itself is the page key, compared by identity in
 * isViewFromObject. Titles come from an optional list.
 */
package com.bradano.thirtyminTechnician.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.bradano.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<BaseFragment> fragments;
    //必需的变量
    private FragmentManager manager;

    /**
     * Empty by default, so getPageTitle returns "" when no titles were passed.
     */
    private List<String> title = new ArrayList<>();

    public ViewPagerAdapter(List<BaseFragment> fragments, FragmentManager manager) {
        this.fragments = fragments;
        this.manager = manager;
    }

    public ViewPagerAdapter(List<BaseFragment> fragments, FragmentManager manager, List<String> title) {
        this.fragments = fragments;
        this.manager = manager;
        this.title = title;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment f = fragments.get(position);
        if (!f.isAdded()) {//如果fragment没有添加才添加，不然会重复添加，浪费内存空间
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(f, f.getClass().getName());
            transaction.commitAllowingStateLoss();
            // Runs the add at once so the fragment's view exists before getView is read below;
            // commitAllowingStateLoss lets the add run even after state is saved.
            manager.executePendingTransactions();
        }

        // Only a view without a parent is added, since adding a view that already has one throws;
        // a null view attaches nothing and null becomes the page key.
        if (f.getView() != null && f.getView().getParent() == null) {
            container.addView(f.getView());//添加page的view内
        }
        return f.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).getView());//移除不用的page的view
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String string = "";
        if (title.size() > 0) {
            //避免报错
            string = title.get(position % title.size());
        }
        return string;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
