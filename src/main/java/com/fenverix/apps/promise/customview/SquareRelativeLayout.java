/*
 * RelativeLayout that measures itself with its width constraint in both dimensions, so it comes
 * out square whenever its width is exact. The constructors only forward to the matching superclass
 * ones.
 */
package com.fenverix.apps.promise.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

	public SquareRelativeLayout(Context context) {
		super(context);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The four-argument superclass constructor exists only from API 21.
	 */
	@TargetApi(21)
	public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing widthMeasureSpec twice gives the height the same mode and size as the width. For
		// example, an exact 300px width yields a 300px height, whatever height the parent offered.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
