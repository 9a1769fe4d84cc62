/*
 * A dialog with a fixed title, its own layout and an OK button. It blurs the window behind it and
 * closes when that button is clicked.
 */
package com.galroza.badam_sati;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class MyDialog extends Dialog implements android.view.View.OnClickListener {

	// widgets
	private Button okButton;

	public MyDialog(Context context) {
		super(context);
		
		// set title
		setTitle(R.string.msg1Heading);
		// set dialog layout
		setContentView(R.layout.dialog1);
		okButton = (Button) findViewById(R.id.dialogOkButton);
		okButton.setOnClickListener(this);

        // blur whatever is behind the dialog
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

	}

	/**
	 * Only the OK button's ID leads to dismiss. Clicks from any other view reach the default
	 * branch and leave the dialog open.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialogOkButton:
			dismiss();
			break;

		default:
			break;
		}
	}

}
