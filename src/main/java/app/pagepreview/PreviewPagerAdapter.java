package app.pagepreview;

import androidx.fragment.app.x_2;

import java.util.ArrayList;
import java.util.List;

import y6.d_2;

public final class PreviewPagerAdapter extends androidx.viewpager2.adapter.e_2 {
	/**
	 * Keeps the list passed in; later changes to it change the page count.
	 */
	public final List pages;

	public PreviewPagerAdapter(x_2 host, ArrayList arrayList) {
		super(host);
		// Rejects a null list at construction.
		d_2.h(arrayList, "list");
		pages = arrayList;
	}

	@Override
	public final int a() {
		return pages.size();
	}
}
