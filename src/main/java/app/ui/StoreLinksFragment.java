/*
 * Shows two buttons from the fragment2 layout: the first opens a music app listing on Amazon, and
 * the second opens a Play Store search for one publisher. Both helpers send an ACTION_VIEW intent
 * and show a Spanish toast when no installed app handles the URI.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.NextLevel.BibleAudioSpain.R;

public class StoreLinksFragment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment2, container, false);	
		
		Button btn1 = (Button) rootView.findViewById(R.id.button1);
		Button btn2 = (Button) rootView.findViewById(R.id.button2);
		
		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				openMp3OnAmazon();
			}
		});
		
		btn2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View s) {
				openPublisherOnPlayStore();
			}

		});
		
		return rootView;
	}
	
	/**
	 * Same URI and fallback as FacebookRatingFragment.openMp3OnAmazon.
	 */
	private void openMp3OnAmazon(){
		Uri uri = Uri
				.parse("amzn://apps/android?p=com.amazon.mp3&showAll=1");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), "incapaz de encontrar amazon app",
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Same URI and fallback as FacebookRatingFragment.openPublisherOnPlayStore.
	 */
	private void openPublisherOnPlayStore() {
		Uri uri = Uri.parse("market://search?q=pub:Example  Studio");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(),
					"incapaz de encontrar play store app",
					Toast.LENGTH_LONG).show();
		}
	}

}
