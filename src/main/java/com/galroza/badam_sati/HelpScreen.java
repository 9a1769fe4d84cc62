/*
 * Shows a help overlay whose labels point at views of the calling screen. The caller passes a
 * serialized list of ViewInfo under VIEW_ARRAY, each entry giving a view's x, y, width and height.
 * Once each label is laid out, it is moved in its AbsoluteLayout next to one entry: the
 * left-user-card label to index 0, card-played to 1, turn image to 2, not-turn image to 3 and pass
 * button to 4. The cancel button and back both close the screen with RESULT_OK.
 */
package com.galroza.badam_sati;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class HelpScreen extends Activity implements View.OnClickListener {

    public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
    public static final int ANDROID_BUILD_GINGERBREAD = 9;
    private ResizableImageView cancelImgBtn;

    private ArrayList<ViewInfo> viewArray;

    private TextView textLeftUserCard;
    private TextView textTurnImage;
    private TextView textCardPlayed;
    private TextView textNotTurmImage;
    private TextView textPassBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) {
            setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        setContentView(R.layout.help_screen);

        // Extras must be present and the list must hold at least five entries, or the layout
        // callbacks fail with an index error.
        viewArray = (ArrayList<ViewInfo>) getIntent().getExtras().getSerializable("VIEW_ARRAY");

        cancelImgBtn = (ResizableImageView) findViewById(R.id.cancelImgBtn);
        cancelImgBtn.setOnClickListener(this);

        textLeftUserCard = (TextView) findViewById(R.id.textLeftUserCard);
        textTurnImage = (TextView) findViewById(R.id.textTurnImage);
        textCardPlayed = (TextView) findViewById(R.id.textCardPlayed);
        textNotTurmImage = (TextView) findViewById(R.id.textNotTurmImage);
        textPassBtn = (TextView) findViewById(R.id.textPassBtn);

        // Each listener removes itself on its first call, so positions are computed once, after
        // the label has been measured; before layout, getWidth and getHeight return 0.
        textLeftUserCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                textLeftUserCard.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewHeight = textLeftUserCard.getHeight();
                int viewWidth = textLeftUserCard.getWidth();
                // Placed left of view 0 so the label's right edge meets it; y is view 0's top plus
                // half the height difference.
                AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT, viewArray.get(0).getX() - viewWidth,
                        viewArray.get(0).getY() + Math.abs((viewHeight - viewArray.get(0).getHeight()) / 2));
                // Example: entry 0 at x 400, y 200 with height 100 and a 150 by 40 label give x
                // 250 and y 200 + |(40 - 100) / 2| = 230.
                textLeftUserCard.setLayoutParams(params);
            }
        });

        textCardPlayed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                textCardPlayed.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewWidth = textCardPlayed.getWidth();
                // x = x1 - |(w1 - w) / 2| centres the label on entry 1 when the label is wider;
                // e.g. w1 100 and w 160 move it 30 to the left. It is top-aligned with entry 1.
                AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        viewArray.get(1).getX() - Math.abs((viewArray.get(1).getWidth() - viewWidth) / 2),
                        viewArray.get(1).getY());
                textCardPlayed.setLayoutParams(params);
            }
        });

        textPassBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                textPassBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewHeight = textPassBtn.getHeight();
                int viewWidth = textPassBtn.getWidth();
                // The label ends 30 pixels inside entry 4's left edge and is raised by the height
                // difference; e.g. heights 60 and 40 lift it by 20.
                AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT, viewArray.get(4).getX() - viewWidth + 30, viewArray
                                .get(4).getY() - Math.abs(viewHeight - viewArray.get(4).getHeight()));

                textPassBtn.setLayoutParams(params);
            }
        });

        textTurnImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                textTurnImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewHeight = textTurnImage.getHeight();
                int viewWidth = textTurnImage.getWidth();
                // The label sits directly above entry 2, its bottom on the entry's top, and is
                // shifted left by half the width difference; here abs is applied before halving.
                AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT, viewArray.get(2).getX()
                                - Math.abs(viewWidth - viewArray.get(2).getWidth()) / 2, viewArray.get(2).getY()
                                - viewHeight);
                textTurnImage.setLayoutParams(params);
            }
        });

        textNotTurmImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                textNotTurmImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewHeight = textNotTurmImage.getHeight();
                int viewWidth = textNotTurmImage.getWidth();
                // Left of entry 3, with its right edge on the entry's x, and raised by half the
                // height difference.
                AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT, viewArray.get(3).getX() - viewWidth,
                        viewArray.get(3).getY() - Math.abs(viewHeight - viewArray.get(3).getHeight()) / 2);
                textNotTurmImage.setLayoutParams(params);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.cancelImgBtn:
            setResult(RESULT_OK);
            finish();
            break;
        }
    }

    /**
     * Back returns RESULT_OK just like the cancel button, so the caller sees the same result
     * either way.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

}
