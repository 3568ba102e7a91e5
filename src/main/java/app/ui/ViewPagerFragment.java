/*
 * Hosts a ViewPager whose two pages come from SectionsPagerAdapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.NextLevel.BibleAudioSpain.R;

public class ViewPagerFragment extends Fragment { 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.viewpager_main, container, false);
		ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
		// Uses the child fragment manager, so the page fragments belong to this fragment and
		// follow its lifecycle.
		viewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager()));
		return rootView;
		
	}

}
