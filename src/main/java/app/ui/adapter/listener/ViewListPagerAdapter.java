/*
 * Pages through a list of prebuilt views. instantiateItem adds the view at a position to the
 * container and returns that same view as the page key, isViewFromObject matches the key by
 * identity, and destroyItem removes the view again.
 */
package app.ui.adapter.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    public List<View> views; // Tab页面列表

    public ViewListPagerAdapter(List<View> list) {
        this.views = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) { // 销毁Item
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() { // 获取Item数量
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) { // 实例化Item
        // addView throws IllegalStateException if the view already has a parent, so a view must be
        // removed before it is added again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) { // 判断是否由对象生成
        return view == object;
    }
}
