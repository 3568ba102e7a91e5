/*
 * Feeds an expandable list from a list of CountryGroup objects: each group becomes a header row
 * showing its name, and each Country in it becomes a child row with its name and flag. Group and
 * child positions index straight into the lists held by the adapter, so the lists must not shrink
 * while the view shows them.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.NextLevel.BibleAudioSpain.R;

import java.util.ArrayList;

public class CountryListAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList<CountryGroup> groups;

	public CountryListAdapter(Context context, ArrayList<CountryGroup> groups) {
		this.context = context;
		this.groups = groups;
	}

	public Object getChild(int groupPosition, int childPosition) {
		ArrayList<Country> chList = groups.get(groupPosition).getCountries();
		return chList.get(childPosition);
	}

	/**
	 * Ids are the positions themselves, and getGroupId does the same for groups.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		Country country = (Country) getChild(groupPosition, childPosition);
		// A recycled row is reused as is and only its text and image are reset below; a new one is
		// inflated only when none is handed in.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.child_item, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.country_name);
		ImageView iv = (ImageView) convertView.findViewById(R.id.flag);
		tv.setText(country.getName());
		iv.setImageResource(country.getFlagResId());
		return convertView;
	}

	/**
	 * Throws if a group's country list was never set, since getCountries then returns null.
	 */
	public int getChildrenCount(int groupPosition) {
		ArrayList<Country> chList = groups.get(groupPosition).getCountries();
		return chList.size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Follows the same reuse pattern as getChildView, with only the group name to fill in.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		CountryGroup group = (CountryGroup) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater inf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inf.inflate(R.layout.group_item, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.group_name);
		tv.setText(group.getName());
		return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
