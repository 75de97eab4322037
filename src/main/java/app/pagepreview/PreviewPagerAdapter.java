package app.pagepreview;

import androidx.fragment.app.x_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPagerAdapter extends androidx.viewpager2.adapter.e_2 {
	/**
	 * Keeps the list passed in; later changes to it change the page count.
	 */
	public final List pages;

	public PreviewPagerAdapter(x_2 host, ArrayList arrayList) {
		super(host);
		// Rejects a null list at construction.
		Intrinsics.checkNotNullParameter(arrayList, "list");
		pages = arrayList;
	}

	@Override
	public final int a() {
		return pages.size();
	}
}
