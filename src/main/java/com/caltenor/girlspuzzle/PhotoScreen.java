/*
 * Shows every picture in JR.images in a grid and marks the locked ones from JR.islock, reading
 * both arrays at the same grid position. A tap on a locked entry only shows a toast. A tap on an
 * open one sends message 101 to MainActivity.handler, with the position in arg1, and closes the
 * chooser. Every grid position must have an islock entry, or the lookup fails.
 */
package com.caltenor.girlspuzzle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Picture chooser. Lists every picture with the lock mark on the locked ones; an open one becomes
 * the selected picture through MainActivity's handler.
 */
public class PhotoScreen extends Activity implements AdapterView.OnItemClickListener {

	JR jr = JR.getInstance();
	GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_screen);
		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new ImageAdapter());
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the exact text "1" blocks a picture; any other entry, such as "0", counts as open.
		if (jr.islock[position].equals("1")) {
			Toast.makeText(getApplicationContext(), "This picture is locked",
					Toast.LENGTH_SHORT).show();
		} else {
			// arg1 is the grid position, which is also the index into JR.images; finish returns to
			// the menu as soon as the message is queued.
			MainActivity.handler.obtainMessage(101, position, 0).sendToTarget();
			finish();
		}
	}

	class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return jr.images.length;
		}

		@Override
		public Object getItem(int position) {
			return jr.images[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Item views are recycled, so the image and the lock's visibility are both set on
			// every call; otherwise a reused view would keep the previous position's state.
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.image_list, parent, false);
			((ImageView) convertView.findViewById(R.id.image)).setImageResource(jr.images[position]);
			convertView.findViewById(R.id.lock).setVisibility(
					jr.islock[position].equals("1") ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
