/*
 * Adapts three parallel arrays of titles, subtitles and icon resource ids into navigation drawer
 * rows, where row i takes element i of each array.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.NextLevel.BibleAudioSpain.CustomTextView;
import com.NextLevel.BibleAudioSpain.R;

public class DrawerListAdapter extends BaseAdapter {
	
	Context context;
	
	String[] titles;
	String[] subtitles;
	
	int[] icons;
	
	LayoutInflater inflater;
	
	public DrawerListAdapter(Context context, String[] titles, String[] subtitles, int[] icons){
		this.context = context;
		this.titles = titles;
		this.subtitles = subtitles;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		// The count comes from titles alone, so subtitles and icons need at least as many entries
		// or getView throws ArrayIndexOutOfBoundsException.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A fresh row is inflated on every call; convertView is not reused.
		View itemView = inflater.inflate(R.layout.drawer_list_item, parent,false);
		
		// The casts require these views in drawer_list_item to be CustomTextView, or a
		// ClassCastException follows.
		TextView txt_title = (CustomTextView) itemView.findViewById(R.id.title);
		TextView txt_subtitle = (CustomTextView) itemView.findViewById(R.id.subtitle);
		ImageView imgIcon = (ImageView) itemView.findViewById(R.id.icon);
		
		txt_title.setText(titles[position]);
		txt_subtitle.setText(subtitles[position]);
		imgIcon.setImageResource(icons[position]);
		
		return itemView;
	}

}
