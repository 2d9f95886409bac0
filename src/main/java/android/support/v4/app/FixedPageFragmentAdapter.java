package android.support.v4.app;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.android.bass.widget.pager.SelectedViewPager;

/**
 * FragmentPagerAdapter over a fixed set of {@link PagerFragment} pages. It keeps each page's
 * fragment, also the ones the FragmentManager restored, so the pager can reach them by position.
 */
public abstract class FixedPageFragmentAdapter extends FragmentPagerAdapter {

    private final SparseArray<PagerFragment> pages = new SparseArray<PagerFragment>();
    private SelectedViewPager pager;

    public FixedPageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public abstract PagerFragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof PagerFragment) {
            pages.put(position, (PagerFragment) item);
            ((PagerFragment) item).setPosition(position);
            if (pager != null && container == pager) {
                pager.onPageInstantiated(position);
            }
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page's fragment, or null while the pager has not made it.
     */
    public PagerFragment getPagerFragment(int position) {
        return pages.get(position);
    }

    public void setPager(SelectedViewPager pager) {
        this.pager = pager;
    }
}
