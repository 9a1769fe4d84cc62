package com.galroza.badam_sati;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
	
	private float heightPercent; // how much of height in % we should use (given by user)
	private float widthPercent;	 // how much of width in % we should use (given by user)
	private Context mContext;
	
	private float cardType=0;
	
	public ResizableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
		
		// get attributes set by user
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom);
		
		try {
			// A missing value stays 0.
			heightPercent = a.getFloat(R.styleable.custom_heightPercent, 0);
			widthPercent = a.getFloat(R.styleable.custom_widthPercent, 0);
		} catch (Exception e) {
			e.printStackTrace();
			heightPercent = 0;
			widthPercent = 0;
		}
		
		try {
			cardType = a.getInteger(R.styleable.custom_cardType, 0);
		} catch (Exception e) {
			e.printStackTrace();
			cardType = 0;
		}
		
		a.recycle();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// mContext must be an Activity or this cast throws.
		Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
		
		int displayWidth = display.getWidth();	// total width we have to use
		int displayHeight = display.getHeight(); // total height we have to use
		
		// The percent is applied before dividing: 1080 wide at 50 gives 540.
		int width = (int)(displayWidth * widthPercent / 100);
		int height = (int)(displayHeight * heightPercent / 100);		
		
		// A zero percent passes that axis's incoming spec through unchanged. Card type 1 makes the
		// view square by height and type 2 square by width, both only when both percents are set.
		if (heightPercent==0 && widthPercent==0) {
			super.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		} else if( heightPercent==0) {
			setMeasuredDimension(width, heightMeasureSpec);
		} else if( widthPercent==0) {
			setMeasuredDimension(widthMeasureSpec, height);
		}else if( cardType==1) {
			setMeasuredDimension(height, height);
		}else if( cardType==2) {
			setMeasuredDimension(width, width);
		} else { 
			setMeasuredDimension(width, height);
		}
	}
	
}
