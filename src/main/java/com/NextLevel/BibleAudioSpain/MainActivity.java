/*
 * Hosts a navigation drawer whose row clicks go through selectItem, which swaps the matching
 * fragment into content_frame, marks the row checked and closes the drawer.
 */
package com.NextLevel.BibleAudioSpain;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.DrawerListAdapter;
import app.ui.FacebookRatingFragment;
import app.ui.PageOneFragment;
import app.ui.StoreLinksFragment;
import app.ui.ViewPagerFragment;

public class MainActivity extends FragmentActivity {

	DrawerLayout drawerLayout;
	ListView drawerList;

	/**
	 * The drawer's rows follow drawer_titles, drawer_subtitles and the icons below, in the order of
	 * the cases in selectItem.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		// Icons match the title and subtitle arrays by index, so adding a row means extending all
		// three and the switch in selectItem.
		int[] icons = new int[] {R.drawable.ic_home, R.drawable.ic_bible, R.drawable.ic_music, R.drawable.ic_facebook};
		drawerList.setAdapter(new DrawerListAdapter(this, getResources().getStringArray(R.array.drawer_titles),
				getResources().getStringArray(R.array.drawer_subtitles), icons));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});
		// On a fresh start the home page is shown; after recreation the fragment manager restores
		// the fragment in content_frame, so it is not replaced again.
		if (savedInstanceState == null) {
			selectItem(0);
		}
	}

	private void selectItem(int position) {
		Fragment fragment;
		switch (position) {
		case 1:
			fragment = new ViewPagerFragment();
			break;
		case 2:
			fragment = new StoreLinksFragment();
			break;
		case 3:
			fragment = new FacebookRatingFragment();
			break;
		// Position 0 and any position without its own case show PageOneFragment.
		default:
			fragment = new PageOneFragment();
		}
		// commit is asynchronous: the new fragment is attached when the main looper runs the
		// transaction, not before this method returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		drawerList.setItemChecked(position, true);
		drawerLayout.closeDrawer(drawerList);
	}

}
