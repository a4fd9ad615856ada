/*
 * Feeds a ViewPager one page per slide. Each page is an item_slider binding whose view model wraps
 * that slide, the shared interactor and the context. Pages are created on demand and removed when
 * the pager drops them, and the root view itself serves as the page key.
 */
package com.ralvirix.mitelefe.sections.container.hero_sliders;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.databinding.ItemSliderBinding;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderChildModel;

import java.util.List;

/**
 * Pages of a hero slider: one item_slider page per child, bound to a HeroSliderChildViewModel
 * whose tap goes to the interactor.
 */
public class SliderAdapter extends PagerAdapter {

    private final Context context;
    private final List<HeroSliderChildModel.Children> children;
    private final HeroSliderInteractor interactor;

    public SliderAdapter(Context context, List<HeroSliderChildModel.Children> children, HeroSliderInteractor interactor) {
        this.context = context;
        this.children = children;
        this.interactor = interactor;
    }

    @Override
    public int getCount() {
        // The list is required to be non-null; its size is the page count.
        return children.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity test works because instantiateItem returns the root view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ItemSliderBinding binding = ItemSliderBinding.inflate(LayoutInflater.from(context), container, false);
        binding.setViewModel(new HeroSliderChildViewModel(children.get(position), interactor, context));
        // Bindings are applied at once, so the page shows its data as soon as it is added rather
        // than after the next frame.
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
