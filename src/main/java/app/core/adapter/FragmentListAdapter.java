/*
 * ViewPager2 adapter that pages through a fixed list of fragments: page i shows fragments.get(i),
 * and the page count is the list size. The list is kept by reference rather than copied, so later
 * changes the caller makes to it alter what the pages report.
 */
package app.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public FragmentListAdapter(FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        this.fragments = (List<Fragment>) fragments;
    }

    public Fragment createFragment(int index) {
        return fragments.get(index);
    }

    public int getItemCount() {
        return fragments.size();
    }
}
