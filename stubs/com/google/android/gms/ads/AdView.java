// Stand-in for the Google Mobile Ads SDK's banner: a loaded ad is a solid yellow bar, full width.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private AdSize size;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	public void setAdUnitId(String id) {
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.YELLOW);
		requestLayout();
	}

	public void destroy() {
		setBackground(null);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(MeasureSpec.getSize(widthSpec), getBackground() == null ? 0 : Math.round(size.height * density));
	}
}
