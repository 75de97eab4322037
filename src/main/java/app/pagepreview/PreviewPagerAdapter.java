/*
 * Supplies ViewPager2 with one PagePreviewFragment per media item in the given list. Each fragment
 * gets the item's uri and video flag in its arguments, under the keys that the fragment's setUp
 * reads back.
 */
package app.pagepreview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.gallery.MediaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPagerAdapter extends FragmentStateAdapter {
	public final List pages;

	public PreviewPagerAdapter(FragmentActivity host, ArrayList arrayList) {
		super(host);
		Intrinsics.checkNotNullParameter(arrayList, "list");
		// The list reference is kept as given, so later changes to that list change the page count
		// and the items that are created.
		pages = arrayList;
	}

	@Override
	public final int getItemCount() {
		return pages.size();
	}

	/** One page per item: the item's uri and whether it is a video. */
	@Override
	public final Fragment createFragment(int position) {
		MediaItem item = (MediaItem) pages.get(position);
		Bundle arguments = new Bundle();
		// These two keys must match the ones PagePreviewFragment.setUp reads, or the page loads
		// nothing.
		arguments.putParcelable("extra_uri", item.uri);
		arguments.putBoolean("extra_video", item.isVideo.get());
		PagePreviewFragment fragment = new PagePreviewFragment();
		fragment.setArguments(arguments);
		return fragment;
	}
}
