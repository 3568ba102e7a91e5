/*
 * Shows the fragment1 layout and nothing more; the view is inflated without attaching it to the
 * container, because the fragment manager adds it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.NextLevel.BibleAudioSpain.R;

public class PageOneFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment1, container, false);		
		return rootView;
	}

}
