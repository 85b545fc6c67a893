package com.evratra.keyboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Where HomeScreen's back leads: Exit closes the whole app, HomeScreen included.
 */
public class AppsClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apps);

		// The layout must hold a view with id exit, or this call throws a NullPointerException
		// when the screen opens.
		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finishAffinity();
			}
		});
	}
}
